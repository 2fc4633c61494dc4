/*
 * Holds one process-wide ILoadPlugin that the plugin screens read. setILoadPlugin must be called
 * before those screens open, because getLoadPlugin returns null until then.
 */
package com.jalnolin.plugin;

public class LoadPluginUtil {

    private volatile static LoadPluginUtil singleton;
    private ILoadPlugin loadPlugin = null;
    private LoadPluginUtil(){ }

    public static LoadPluginUtil getInstance(){
        // Double-checked locking: the second check inside the lock stops two threads from both
        // constructing, and volatile publishes the finished instance.
        if (singleton == null) {
            synchronized (LoadPluginUtil.class) {
                if (singleton == null) {
                    singleton = new LoadPluginUtil();
                }
            }
        }
        return singleton;
    }

    public ILoadPlugin getLoadPlugin() {
        return loadPlugin;
    }

    public void setILoadPlugin(ILoadPlugin loadPlugin) {
       this.loadPlugin = loadPlugin;
    }
}

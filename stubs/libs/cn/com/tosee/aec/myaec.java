// Stand-in for the cn.com.tosee native echo canceller (a native codec, not served): a plain pass-through
// that keeps the reference count the talk-back threads use, and hands the microphone frame on unchanged.
package cn.com.tosee.aec;

public class myaec {
    private static myaec instance;
    private int refs;

    public static synchronized myaec getInstance() {
        if (instance == null) {
            instance = new myaec();
        }
        return instance;
    }

    public synchronized void init() {
    }

    public synchronized void addref() {
        refs++;
    }

    public synchronized void release() {
        if (refs > 0) {
            refs--;
        }
    }

    /** Far-end frames are what the native canceller subtracts; the pass-through has no use for them. */
    public void PutFarend(short[] farend) {
    }

    public void AudioProcess(short[] mic, short[] out) {
        System.arraycopy(mic, 0, out, 0, Math.min(mic.length, out.length));
    }
}

// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): a map of values handed to JavaScript.
package com.facebook.react.bridge;

public interface WritableMap {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);
}

// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): a JavaScript callback.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}

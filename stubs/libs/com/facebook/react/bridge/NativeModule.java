// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): a module the JavaScript side could call.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}

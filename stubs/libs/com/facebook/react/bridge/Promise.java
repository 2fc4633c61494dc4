// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): a JavaScript promise to settle.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}

// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): the lifecycle state of a React instance.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE, BEFORE_RESUME, RESUMED
}

// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): the layout node of a native view.
package com.facebook.react.uimanager;

public class ReactShadowNode<T extends ReactShadowNode> {
}

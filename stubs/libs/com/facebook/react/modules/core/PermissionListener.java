// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): told permission results.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

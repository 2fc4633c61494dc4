// Stand-in for the Baidu location SDK (GPS, not served): told each new position fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

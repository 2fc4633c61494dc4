/*
 * Converts points between WGS84, GCJ02 and BD09. WGS84 to BD09 and back each go through GCJ02 in
 * two steps. The GCJ02 offset comes from delta, which scales the sine series of transformLat and
 * transformLng by radii built from A and EE. Points outside the rectangle in outOfChina pass the
 * GCJ02 step unchanged, while the BD09 step is applied to every point.
 */
package com.jalnolin.common.utils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

/**
 * 坐标系转换: WGS84 (服务器保存的 GPS 坐标)、GCJ02 (国测局)、BD09 (百度地图).
 * 中国境外的坐标不做偏移.
 */
public class CoordTransform {

    /**
     * Scale for the small BD09 radius and angle terms in gcj02tobd09 and bd09togcj02.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /**
     * A and EE act in delta as the ellipsoid's semi-major axis in metres and its squared
     * eccentricity.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static LatLng wgs84tobd09(double lat, double lng) {
        LatLng gcj = wgs84togcj02(lat, lng);
        return gcj02tobd09(gcj.latitude, gcj.longitude);
    }

    /**
     * The reverse of wgs84tobd09, but gcj02towgs84 is only approximate, so a round trip need not
     * return the exact starting point.
     */
    public static LatLng bd09towgs84(double lat, double lng) {
        LatLng gcj = bd09togcj02(lat, lng);
        return gcj02towgs84(gcj.latitude, gcj.longitude);
    }

    /**
     * 百度定位结果 (BD09) 的位置; 没有定位结果时为 null
     */
    public static LatLng toLatLng(BDLocation location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static LatLng wgs84togcj02(double lat, double lng) {
        // Outside the rectangle the point comes back as given, so wgs84togcj02 changes nothing
        // there.
        if (outOfChina(lat, lng)) {
            return new LatLng(lat, lng);
        }
        double[] d = delta(lat, lng);
        return new LatLng(lat + d[0], lng + d[1]);
    }

    static LatLng gcj02towgs84(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new LatLng(lat, lng);
        }
        // delta is taken at the GCJ02 point, not at the unknown WGS84 one, so the result is off by
        // the small change of the offset across that shift.
        double[] d = delta(lat, lng);
        return new LatLng(lat - d[0], lng - d[1]);
    }

    static LatLng gcj02tobd09(double lat, double lng) {
        // In polar form about the origin, the radius grows and the angle turns by tiny terms that
        // depend on latitude and longitude, and then a fixed 0.006 degrees of latitude and 0.0065
        // of longitude are added.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    static LatLng bd09togcj02(double lat, double lng) {
        // Undoes gcj02tobd09 by removing the fixed shift first and then the radius and angle
        // terms; those terms are taken at the BD09 point, so this is an approximation too.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * GCJ02 相对 WGS84 的偏移 {纬度, 经度}
     */
    private static double[] delta(double lat, double lng) {
        // Both series get their inputs relative to longitude 105 and latitude 35, so x is a
        // longitude difference and y a latitude difference.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the series values into degrees: latitude is divided by the meridian radius built
        // from A and EE, longitude by the parallel radius (that radius times cos latitude), and
        // both are multiplied by 180/π.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    private static boolean outOfChina(double lat, double lng) {
        // A plain rectangle test, so every point inside these bounds is shifted, whatever country
        // it lies in.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}

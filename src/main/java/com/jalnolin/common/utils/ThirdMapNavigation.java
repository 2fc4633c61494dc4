/*
 * Hands navigation to one destination off to whichever of three external map apps is installed.
 * navDialog probes each app's package through checkMapAppsIsExist. If none is present it shows a
 * confirmation dialog saying so; otherwise it shows a list dialog with one DialogItem per
 * installed app. The picked item's id (1, 2 or 3) routes to BaiduMapNav, GaodeMapNav or TxmapNav.
 * Each of these builds a URI in that app's own scheme from the same lat, lng and name and starts
 * it as an activity.
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.common.model.DialogItem;

import java.util.ArrayList;
import java.util.List;

public class ThirdMapNavigation {

    /**
     * Query fragment that begins with '&', so it only works appended after a URI that already has
     * a '?' query; BaiduMapNav is the builder that appends it.
     */
    private static final String TARGET_SRC = "&src=com.jalnolin.application";

    /**
     * 判断是否存在该拦截包名
     */
    public static boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;

        try {
            // getPackageInfo throws when the package is not installed, so any exception counts as
            // absence; flags 0 requests no extra package details.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo == null ? false : true;
    }


    /**
     * lat and lng reach the chosen builder unchanged, and name is concatenated into its URI as the
     * destination label.
     */
    public static void navDialog(final FragmentManager fragmentManager, final Context context, final double lat, final double lng, final String name) {
        boolean baiduMapExist = checkMapAppsIsExist(context, "com.baidu.BaiduMap");
        boolean gaodeMapExist = checkMapAppsIsExist(context, "com.autonavi.minimap");
        boolean txMapExist = checkMapAppsIsExist(context, "com.tencent.map");

        // The user is told no app is installed only when all three probes fail; the dialog's
        // result is not used to do anything further.
        if (!baiduMapExist && !gaodeMapExist && !txMapExist) {
            String msg = "手机未安装 百度|高德|腾讯 地图";
            Rx.confirmationDialog(fragmentManager, msg)
                    .subscribe(new SimpleSubscriber<Boolean>(ThirdMapNavigation.class) {
                @Override
                public void onNext(Boolean aBoolean) {

                }
            });
        } else {
            // The ids 1, 2 and 3 set here must match the checks in onNext below. The list follows
            // probe order, so with only the second and third apps installed it holds ids 2 and 3.
            List<DialogItem> dialogItemList = new ArrayList<>();
            if (baiduMapExist) {
                DialogItem baiduItem = new DialogItem(1L, "百度地图导航");
                dialogItemList.add(baiduItem);
            }
            if (gaodeMapExist) {
                DialogItem gaodeItem = new DialogItem(2L, "高德地图导航");
                dialogItemList.add(gaodeItem);
            }
            if (txMapExist) {
                DialogItem TxItem = new DialogItem(3L, "腾讯地图导航");
                dialogItemList.add(TxItem);
            }
            Rx.listDialog(context, "导航", dialogItemList)
                    .subscribe(new SimpleSubscriber<DialogItem>(ThirdMapNavigation.class) {
                @Override
                public void onNext(DialogItem dialogItem) {
                    // An id outside 1 to 3 matches no branch, and nothing is launched.
                    if (dialogItem.id == 1) {
                        BaiduMapNav.navToBaiduMap(context, lat, lng, name);
                    } else if (dialogItem.id == 2) {
                        GaodeMapNav.navToGaodeMap(context, lat, lng, name);
                    } else if (dialogItem.id == 3) {
                        TxmapNav.navToTxMap(context, lat, lng, name);
                    }
                }
            });

        }

    }

    /**
     * 百度地图导航
     */
    static class BaiduMapNav {
        private static final String BAIDU_PKG = "com.baidu.BaiduMap";
        private static final String BAIDU_HEAD = "baidumap://map/direction?region=0";
        private static final String BAIDU_ORIGIN = "&origin=";
        private static final String BAIDU_DESTINATION = "&destination=";

        private static final String BAIDU_MODE = "&mode=driving";
        private static final String CODE_TYPE = "&coord_type=bd09ll";
        private static final String CODE_TYPE_84 = "&coord_type=wgs84";

        public static void navToBaiduMap(Context context, double lat, double lng, String name) {

            Intent intent = new Intent();
            // Example: lat 30.5, lng 114.3 and name Park give a destination of
            // name:Park|latlng:30.5,114.3 followed by &coord_type=wgs84&mode=driving and
            // TARGET_SRC. The coordinates go in unconverted, labelled as wgs84.
            intent.setData(Uri.parse(BAIDU_HEAD + BAIDU_DESTINATION + ("name:" + name + "|latlng:" + lat + "," + lng) + CODE_TYPE_84 + BAIDU_MODE + TARGET_SRC));
            context.startActivity(intent);

        }

    }

    /**
     * 高德地图导航
     */
    static class GaodeMapNav {
        /**
         * 高德地图的包名
         */
        private static final String GAODE_PKG = "com.autonavi.minimap";

        private static final String GAODE_HEAD = "amapuri://route/plan/?sourceApplication=com.jalnolin.application";

        private static final String GAODE_SNAME = "&sname=";
        private static final String GAODE_SLAT = "&slat=";
        private static final String GAODE_SLON = "&slon=";

        private static final String GAODE_DNAME = "&dname=";
        private static final String GAODE_DLAT = "&dlat=";
        private static final String GAODE_DLON = "&dlon=";

        private static final String GAODE_MODE = "&dev=1&t=0";

        public static void navToGaodeMap(Context context, double lat, double lng, String name) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            //跳转的包名
            intent.setPackage(GAODE_PKG);
            // setPackage above restricts resolution to that one app, so no other handler of the
            // scheme is picked.
            intent.addCategory("android.intent.category.DEFAULT");
            // The destination goes in dlat, dlon and dname in that order, with GAODE_MODE last;
            // lat and lng are sent unconverted.
            intent.setData(Uri.parse(GAODE_HEAD + GAODE_DLAT + lat + GAODE_DLON + lng + GAODE_DNAME + name + GAODE_MODE));
            context.startActivity(intent);
        }

    }

    /**
     * 腾讯地图导航
     */
    static class TxmapNav {
        private static final String TX_PKG = "com.tencent.map";


        private static final String TX_HEAD = "qqmap://map/routeplan?type=drive";
        private static final String TX_FROM = "&from=";
        private static final String TX_FROMCOORD = "&fromcoord=";
        private static final String TX_TO = "&to=";

        private static final String TX_TOCOORD = "&tocoord=";
        private static final String TX_END = "&policy=0&referer=com.jalnolin.application";

        public static void navToTxMap(Context context, double lat, double lng, String name) {
            // Unlike the other two builders, this one passes lat and lng through
            // CoordTransform.wgs84togcj02 and puts the returned latitude and longitude, in that
            // order, into tocoord.
            LatLng result = CoordTransform.wgs84togcj02(lat, lng);

            Intent intent = new Intent();
            intent.setData(
                    Uri.parse(TX_HEAD + TX_TO + name + TX_TOCOORD + result.latitude + ","
                            + result.longitude + TX_END));
            context.startActivity(intent);
        }

    }

}

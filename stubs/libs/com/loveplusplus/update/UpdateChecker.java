// Stand-in for loveplusplus UpdateChecker as this app changed it (no published artifact has it): the members the
// user component injects (API URL, user context, badge manager) and the two checks. The code names no update
// service and the backend has none, so no newer version is ever found: checkForUpdate changes nothing and
// checkForDialog says that no update could be found.
package com.loveplusplus.update;

import android.app.Activity;
import android.widget.Toast;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.model.UserContext;

import javax.inject.Inject;

public class UpdateChecker {
    @Inject
    String mApiUrl;

    @Inject
    UserContext mUserContext;

    @Inject
    BadgeNumberManager mBadgeNumberManager;

    public static void checkForUpdate(Activity activity) {
    }

    public static void checkForDialog(Activity activity) {
        Toast.makeText(activity, "没有找到可用的更新", Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for loveplusplus UpdateChecker as this app changed it (no published artifact has it): the members the
// user component injects (API URL, user context, badge manager) and the two checks. Each asks the platform
// (main?act=app_version_info for the app's package and the user) for the app's newest version and compares it with the
// installed versionName. When it is newer, checkForDialog shows the update dialog (its button hands the download URL to
// the browser) and checkForUpdate sets the new-version badge (type 0x40001) and posts UpdateNewVersion; otherwise
// checkForDialog says that no update could be found.
package com.loveplusplus.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnolin.application.app.MainApplication;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.event.UpdateNewVersion;
import com.jalnolin.common.model.BadgeNumber;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateChecker {
    @Inject
    String mApiUrl;

    @Inject
    UserContext mUserContext;

    @Inject
    BadgeNumberManager mBadgeNumberManager;

    public static void checkForUpdate(Activity activity) {
        check(activity, false);
    }

    public static void checkForDialog(Activity activity) {
        check(activity, true);
    }

    private static void check(final Activity activity, final boolean dialog) {
        final UpdateChecker checker = new UpdateChecker();
        ((MainApplication) activity.getApplication()).appComponent().userManager().getUserComponent().inject(checker);
        Observable.fromCallable(new Callable<JsonObject>() {
            @Override
            public JsonObject call() throws Exception {
                JsonObject newest = checker.newest(activity.getPackageName());
                String installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                if (newest == null || !newer(newest.get("version").getAsString(), installed)) {
                    return null;
                }
                if (!dialog) {
                    checker.mBadgeNumberManager.updateBadgeNumber(new BadgeNumber().setType(BadgeNumber.TYPE_SETTING_UPDATE)
                            .setCount(1).setDisplayMode(BadgeNumber.DISPLAY_MODE_ON_PARENT_DOT)).toBlocking().single();
                    RxBus.getDefault().post(new UpdateNewVersion());
                }
                return newest;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonObject>(UpdateChecker.class) {
                    @Override
                    public void onNext(JsonObject newest) {
                        if (!dialog) {
                            return;
                        }
                        if (newest == null) {
                            Toast.makeText(activity, "没有找到可用的更新", Toast.LENGTH_SHORT).show();
                        } else {
                            checker.showDialog(activity, newest);
                        }
                    }
                });
    }

    /** The platform's record of the app's newest version ("version", "descr", "url" on the server), or null. */
    private JsonObject newest(String packageName) throws Exception {
        HttpUrl url = HttpUrl.parse(mApiUrl + "main").newBuilder()
                .addQueryParameter("act", "app_version_info")
                .addQueryParameter("package", packageName)
                .addQueryParameter("user", String.valueOf(mUserContext.id))
                .build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JsonElement data = new JsonParser().parse(response.body().string()).getAsJsonObject().get("data");
            return data == null || data.isJsonNull() ? null : data.getAsJsonObject();
        }
    }

    private void showDialog(final Activity activity, JsonObject newest) {
        final String download = HttpUrl.parse(mApiUrl).resolve("/" + newest.get("url").getAsString()).toString();
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + newest.get("version").getAsString())
                .setMessage(newest.get("descr").getAsString())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** True when version a is above b, compared number by number ("1.9.9.16" is above "1.9.9.15"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}

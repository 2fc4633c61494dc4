/*
 * Builds the settings About screen: it shows the app name with its version and wires each row's
 * clicks to an update check, a browser download guide, an intro screen, in-app release notes, a QR
 * popup and a clear-data-and-restart flow. Injected managers feed two background queries, one for
 * the update badge dot and one for whether release notes are shown, and their results reach the
 * views on the main thread. An event bus subscription reruns the badge query on each new-version
 * event and is released in onDestroy. onUserComponentSetup must have filled the injected fields
 * before onCreateImpl reads them.
 */
package com.jalnolin.application.settings.about;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.app.intro.AppIntroActivity;
import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.event.UpdateNewVersion;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.utils.DataClearManager;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.QrPopupWindow;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.loveplusplus.update.DownloadService;
import com.loveplusplus.update.UpdateChecker;

import java.io.File;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AboutActivity extends BaseUserActivity {

    /**
     * Injected static-resources host; appDownloadGuideUrl assigns it to its host only inside its
     * operator check.
     */
    @ServerUrl("res")
    @Inject
    String mStaticUrl;
    @Inject
    ActivityManager mActivityManager;
    @Inject
    UserCompanyManager mUserCompanyManager;
    @Inject
    PermissionsController permissionsController;

    @Inject
    UserManager userManager;

    @Inject
    BadgeNumberManager badgeNumberManager;

    /**
     * Base host for the release notes and download guide URLs; it is static so
     * getAppDownloadGuideUrl can build a URL without an activity instance.
     */
    final static String mResUrl = "http://static.example/";

    @Nullable
    @BindView(R.id.about_version)
    TextView mVersinon;
    @Nullable
    @BindView(R.id.about_check_updata)
    LinearLayout mCheckUpadta;
    @Nullable
    @BindView(R.id.download_browser)
    LinearLayout download_browser;
    @Nullable
    @BindView(R.id.tv_check_version)
    TextView tv_check_version;
    @Nullable
    @BindView(R.id.about_new_features_introduced)
    TextView mNewFratures;
    @Nullable
    @BindView(R.id.about_new_features_release_notes)
    TextView mReleaseNotes;
    @Nullable
    @BindView(R.id.clear_application_user_data)
    TextView mClearApplicationUserData;
    @Nullable
    @BindView(R.id.qr_code)
    TextView qrCode;

    @Nullable
    @BindView(R.id.divider_relsease_notes)
    View divider_relsease_notes;

    Bitmap qrBitmap;

    /**
     * Event bus subscription for new-version events, kept so onDestroy can unsubscribe it.
     */
    private Subscription mSettingSubscrition;

    private File file;

    @Override
    protected void onSetupActionBar(){
        // Enables the up arrow and sets the About title; nothing happens when the theme provides
        // no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.setting_about));
        }
    }

    /**
     * Release notes page on mResUrl, tagged with the same version string the screen shows, so the
     * query ends in version=1.9.9.15.
     */
    private String appReleaseNotesUrl() {
        return mResUrl + "mobile/operator/android/release-notes.html?version=1.9.9.15";
    }

    /**
     * Builds the download guide URL from a host, the version and a scheme parameter; the result
     * feeds both the browser intent and the QR popup.
     */
    private String appDownloadGuideUrl() {
        String host = mResUrl;
        if ("hefei".equals("operator") || "zxdgj".equals("operator")) {
            host = mStaticUrl;
        }
        return host + "mobile/app_download_guide.html?version=1.9.9.15" +
                "&scheme=" + "operator";
    }

    /**
     * Same path and parameters as appDownloadGuideUrl, but the host is always mResUrl and no
     * activity instance is needed.
     */
    public static String getAppDownloadGuideUrl() {
        return mResUrl + "mobile/app_download_guide.html?version=1.9.9.15" +
                "&scheme=" + "operator";
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settint_about);
        mVersinon.setText(String.format("%s%s",getString(R.string.application_name), "1.9.9.15"));
        // Sets the badge once at start; the subscription below refreshes it on each
        // UpdateNewVersion event.
        getUpdateBadge();
        mSettingSubscrition = RxBus.getDefault().toObservable(UpdateNewVersion.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<UpdateNewVersion>(mLogger) {
                    @Override
                    public void onNext(UpdateNewVersion updateNewVersion) {
                        getUpdateBadge();
                    }
                });
        // Reads the current company id, asks the permissions controller on an IO thread whether
        // release notes may be shown for it, then switches to the main thread to toggle the views.
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return permissionsController.showReleaseNotes(company);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a non-null true shows the notes row and its divider; null or false
                        // hides both together, so the divider never shows without the row.
                        if (aBoolean != null && aBoolean) {
                            mReleaseNotes.setVisibility(View.VISIBLE);
                            divider_relsease_notes.setVisibility(View.VISIBLE);
                        } else {
                            mReleaseNotes.setVisibility(View.GONE);
                            divider_relsease_notes.setVisibility(View.GONE);
                        }
                    }
                });
        RxView.clicks(mCheckUpadta).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Writes 0 under notify_date before opening the update check dialog.
                SharePreferenceUtil.saveInteger(getApplication(),"notify_date",0);
                UpdateChecker.checkForDialog(AboutActivity.this);
            }
        });
        RxView.clicks(download_browser).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A VIEW intent with the guide URL lets any app that handles web links, typically
                // a browser, open the page.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(appDownloadGuideUrl());
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        RxView.clicks(mNewFratures).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(AboutActivity.this, AppIntroActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(mReleaseNotes).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens release notes in the in-app web view, passing the URL and the row
                        // title as extras.
                        Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                        intent.putExtra("url", appReleaseNotesUrl());
                        intent.putExtra("name", getString(R.string.about_new_features_release_notes));
                        startActivity(intent);
                    }
                });
        // Created once with the download guide URL and reused on every click; showCenterView is
        // given the version text as its anchor view.
        final QrPopupWindow qrPopupWindow = new QrPopupWindow(this, appDownloadGuideUrl());
        RxView.clicks(qrCode).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        qrPopupWindow.showCenterView(mVersinon);
                    }
                });
        // Each click opens a confirmation dialog; flatMap turns the answer into the Boolean
        // handled below, and only a true answer proceeds.
        RxView.clicks(mClearApplicationUserData).subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        return Rx.confirmationDialog(getSupportFragmentManager(), "确认清除缓存并退出？");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger){
                    @Override
                    public void onNext(Boolean confirm) {
                        if (confirm) {
                            // kill app while clear cache
                            try {
                                // Services are stopped and surrounding processes killed before the
                                // data is cleared; the launch intent is started before killMyself,
                                // and CLEAR_TOP with CLEAR_TASK drops the current back stack so
                                // the app reopens in a fresh task.
                                Intent intent = new Intent(AboutActivity.this, CoreService.class);
                                stopService(intent);

                                Intent intent2 = new Intent(AboutActivity.this, DownloadService.class);
                                stopService(intent2);

                                Utils.killProcessesAround(AboutActivity.this);
                                DataClearManager.cleanApplicationData(getBaseContext());
                                Intent mStartActivity = getBaseContext().getPackageManager()
                                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mStartActivity);
                                finish();
                                Utils.killMyself();
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Reads the badge count for one badge type on an IO thread; a positive count such as 2 puts a
     * dot drawable at the end of the check-version text, while 0 or less removes all compound
     * drawables.
     */
    private void getUpdateBadge() {
        badgeNumberManager.getBadgeNumberByType(262145).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                    @Override
                    public void onNext(Integer integer) {
                        if(integer>0){
                            tv_check_version.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getApplication(),R.drawable.badge_dot),null);
                        }else {
                            tv_check_version.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Injection runs only for a non-null component; otherwise every @Inject field stays unset.
        if (userComponent != null) {
            userComponent.inject(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the event bus subscription is released here; the isUnsubscribed check avoids
        // unsubscribing twice.
        if (mSettingSubscrition!= null && !mSettingSubscrition.isUnsubscribed())
            mSettingSubscrition.unsubscribe();
    }
}

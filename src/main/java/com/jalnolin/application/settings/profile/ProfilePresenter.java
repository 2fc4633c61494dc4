/*
 * Drives the profile settings screen: it fills the view from the stored SysUser, shows the user's
 * role names for the current company as one comma-joined string, persists a changed name, logs out
 * and closes the session, and turns a UCrop result into an uploaded avatar. The cached user in
 * UserDataStore is the shared state. setNickName and the upload callback change that object in
 * place and write it back, and save sends the same stored object to SysManRepository. Work is done
 * with RxJava on background schedulers, and results are delivered to the view on the Android main
 * thread.
 */
package com.jalnolin.application.settings.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ProfilePresenter implements ProfileContract.Presenter {

    private Logger mLogger = Logger.getLogger(getClass());

    private final ProfileContract.View mView;
    private final QiniuService mQiniuService;
    private final UserDataStore mUserDataStore;
    private final FragmentManager mFragmentManager;
    private final UserManager mUserManager;
    private final SysManRepository mSysManRepository;
    private final MainRepository mMainRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final AuthRepository mAuthRepository;
    private final long mUserId;
    private final int mAppType;

    /**
     * Set to true when an avatar upload completes; nothing in this class resets it.
     */
    boolean mImageChange = false;

    @Inject
    ProfilePresenter(ProfileContract.View view,
                     QiniuService qiniuService,
                     FragmentManager fragmentManager,
                     UserDataStore userDataStore,
                     UserManager userManager,
                     @UserId long userId,
                     @AppType int appType,
                     SysManRepository sysManRepository,
                     UserCompanyManager userCompanyManager,
                     AuthRepository authRepository,
                     MainRepository mainRepository) {
        this.mView = view;
        this.mQiniuService = qiniuService;
        this.mFragmentManager = fragmentManager;
        this.mUserDataStore = userDataStore;
        this.mUserManager = userManager;
        this.mSysManRepository = sysManRepository;
        this.mMainRepository = mainRepository;
        this.mUserCompanyManager = userCompanyManager;
        this.mAuthRepository = authRepository;
        this.mUserId = userId;
        this.mAppType = appType;
    }

    @SuppressWarnings("unused")
    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        if(mView != null){
            SysUser mMe = mUserDataStore.getUser();
            // With no stored user, the screen sends the user to login and skips the role lookup
            // entirely.
            if (mMe == null) {
                mView.startLogin();
                return;
            }
            mView.setAvatarImageKey(mMe.imgurl);
            mView.setPhone(mMe.phone);
            mView.setNickName(mMe.name);

            // Runs asynchronously; the role text reaches the view later through showRoles.
            getRoles();
        }
    }

    @Override
    public void save() {
        // Sends the stored user rather than reading the name from the view, so it relies on
        // setNickName having already written the new name into the store.
        if (mView.getNameChaged()) {
            SysUser mMe = mUserDataStore.getUser();
            mSysManRepository.updateUser(mMe).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean) {
                    String text = "保存个人信息" + (aBoolean ? "成功" : "失败");
                    mLogger.debug(text);
                    // Only a failure is shown to the user; a success is just logged.
                    if (!aBoolean) {
                        mView.toast(text);
                    }
                }
            });
        }
    }

    @Override
    public void loadImageInto(Context context, String imageKey, ImageView imageView) {
        this.mQiniuService.loadImage(imageKey, imageView);
    }

    @Override
    public void setNickName(String name) {
        // Mutates the cached user and writes it back, so a later save uploads the new name.
        SysUser mMe = mUserDataStore.getUser();
        mMe.name = name;
        mUserDataStore.updateUser(mMe);
        mView.setNickName(name);
    }

    public void getRoles() {
        if(mView != null){
            // Resolves the current company id, fetches this user's roles for that company and app
            // type, joins their names, and delivers the text on the main thread.
            mUserCompanyManager.currentCompanyId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Long, Observable<List<RoleBean>>>() {
                        @Override
                        public Observable<List<RoleBean>> call(Long company) {
                            return mAuthRepository.roleOfUser(mAppType, mUserId, company);
                        }
                    })
                    .flatMap(new Func1<List<RoleBean>, Observable<String>>() {
                        @Override
                        public Observable<String> call(List<RoleBean> roleBeen) {
                            // Each name is prefixed with a comma, and the leading comma is then
                            // cut: roles "A" and "B" build ",A,B", which becomes "A,B". A null or
                            // empty list yields "".
                            StringBuffer roleStr = new StringBuffer();

                            if (roleBeen != null && roleBeen.size() > 0) {
                                for (RoleBean item : roleBeen) {
                                    roleStr.append(",").append(item.name);
                                }
                            }

                            if (roleStr.length() > 0) {
                                return Observable.just(roleStr.toString().substring(1));
                            }
                            return Observable.just(roleStr.toString());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<String>(mLogger) {
                        @Override
                        public void onNext(String s) {
                            // The view may be gone by the time the async chain finishes, hence the
                            // check here.
                            if (null != mView)
                            mView.showRoles(s);
                        }
                    });

        }
    }

    @Override
    public void removeAccount() {
            // Logout runs on the io scheduler and its result is ignored.
            mMainRepository.logout().subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {

                        @Override
                        public void onNext(Boolean aBoolean) {
                        }
                    });

        // Runs right after subscribing, without waiting for logout to finish.
        mUserManager.closeUserSession();
    }

    public void handleCropResult(Intent data) throws IOException {
        final Uri croppedFileUri = UCrop.getOutput(data);

        if (croppedFileUri != null) {
            mLogger.debug(croppedFileUri.toString());
            // Copy the cropped image into the public downloads directory before uploading it
            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath();
            // The millisecond timestamp prefix keeps repeated crops with the same name apart: time
            // 12345 and segment "crop.jpg" give "12345_crop.jpg".
            String filename = String.format(Locale.US, "%d_%s",
                    Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());
            File file = new File(downloadsDirectoryPath, filename);

            // Opens the URI's path directly, so the crop output must be a local file path.
            // Both streams are closed before the upload, so the copy is complete and released
            // before the uploader reads it.
            try (FileInputStream inputStream = new FileInputStream(new File(croppedFileUri.getPath()));
                 FileOutputStream outputStream = new FileOutputStream(file)) {
                FileChannel inChannel = inputStream.getChannel();
                FileChannel outChannel = outputStream.getChannel();

                // Copies the whole source file in one channel transfer, starting at offset 0.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            }

            // The callback stores the returned key as the user's image key, marks the image as
            // changed, persists the user, and shows the new avatar.
            this.mQiniuService.upload(file, this.mFragmentManager, new QiniuService.CompleteHandler() {
                @Override
                public void onComplete(File file, String key) {
                    SysUser mMe = mUserDataStore.getUser();
                    mMe.imgurl = key;
                    ProfilePresenter.this.mImageChange = true;
                    ProfilePresenter.this.mUserDataStore.updateUser(mMe);
                    ProfilePresenter.this.mView.setAvatarImageKey(key);
                }
            });
        }else {
            // A missing crop output only produces a toast; nothing is copied or uploaded.
            mView.toast(R.string.toast_cannot_retrieve_cropped_image);
        }
    }
}

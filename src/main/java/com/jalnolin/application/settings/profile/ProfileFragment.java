/*
 * Shows the user's avatar, nickname, phone and roles, and turns row taps into other screens. The
 * avatar row opens an image selector once storage permission is granted, the nickname row starts
 * ProfileNameActivity, and the password row starts the authenticator in mode 1. Data arrives from
 * the presenter through the View methods, and edits go back through setNickName and removeAccount.
 * The displayed nickname is also kept as the TextView's tag so that a returned name can be
 * compared with it, and a phone equal to a fixed literal disables the edit rows.
 */
package com.jalnolin.application.settings.profile;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.apache.log4j.Logger;

public class ProfileFragment extends Fragment implements ProfileContract.View {

    private final Logger mLogger = Logger.getLogger(getClass());

    private ProfileContract.Presenter mPresenter;

    /**
     * Set only in setPhone. Once it is true, the edit rows are disabled and getNameChaged returns
     * false.
     */
    private boolean isVisitor = false;

    /**
     * True when the last name returned from ProfileNameActivity differs from the tag stored by
     * setNickName.
     */
    private boolean isNameChanged = false;

    /**
     * Every bound view is optional and stays null if the layout has no such id.
     */
    @Nullable
    @BindView(R.id.avatar)
    AvatarImageView mIvAvatar;

    @Nullable
    @BindView(R.id.username)
    TextView mTvUserName;

    @Nullable
    @BindView(R.id.nickname)
    TextView mTvNickName;

    @Nullable
    @BindView(R.id.profile_item_change_pwd)
    LinearLayout profile_item_change_pwd;

    @Nullable
    @BindView(R.id.img_change_pwd)
    ImageView img_change_pwd;

    @Nullable
    @BindView(R.id.profile_item_nickname)
    LinearLayout profile_item_nickname;

    @Nullable
    @BindView(R.id.profile_item_avatar)
    LinearLayout profile_item_avatar;

    @Nullable
    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @Nullable
    @BindView(R.id.img_nickname)
    ImageView img_nickname;
    @Nullable
    @BindView(R.id.tv_roles)
    TextView tvRoles;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void setPresenter(ProfileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * start() runs again on each resume, including after returning from the name or password
     * screens, so setPresenter must be called before the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound only here, after inflation, so the View methods that touch them need the
        // view to exist first.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.profile_item_avatar)
    @Optional
    public void onChangeAvatar() {
        // The selector opens only when the permission request emits true; a denial emits false and
        // nothing happens. The selector is opened on the activity, so
        // ProfileActivity.onActivityResult handles its result, not this fragment.
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ImageConfig imageConfig
                                    = new ImageConfig.Builder(new PicassoLoader())
                                    .titleBgColor(getResources().getColor(com.jalnolin.application.R.color.colorPrimary))
                                    .titleSubmitTextColor(getResources().getColor(com.jalnolin.application.R.color.colorPrimary))
                                    .titleTextColor(getResources().getColor(com.jalnolin.application.R.color.white))
                                    .singleSelect()
                                    .showCamera()
                                    .build();
                            ImageSelector.open(getActivity(), imageConfig);
                        }
                    }
                });
    }

    @OnClick(R.id.profile_item_nickname)
    @Optional
    public void onChangeNickName() {
        Intent intent = new Intent(getContext(), ProfileNameActivity.class);
        // The result comes back to onActivityResult below, carrying the nickname extra.
        startActivityForResult(intent, RequestCodes.NICK_NAME);
    }

    @OnClick(R.id.profile_item_change_pwd)
    @Optional
    public void onChangePassword() {
        Intent intent = new Intent(getContext(), AuthenticatorActivityV2.class);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, RequestCodes.CHANGE_PASSWORD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the nickname request that carries data is handled, and ProfileNameActivity attaches
        // data only together with RESULT_OK. The check compares against the tag: with tag "Ann", a
        // returned "Ann" gives false and a returned "Anna" gives true.
        if (RequestCodes.NICK_NAME == requestCode && data != null) {
            String name = data.getStringExtra("nickname");
            isNameChanged = !mTvNickName.getTag().equals(name);
            mPresenter.setNickName(name);
        }
    }

    private void startCropActivity(@NonNull Uri uri) {
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), ".png")));
        uCrop.start(getActivity());
    }

    @Optional
    @OnClick(R.id.btn_log_out)
    void onLogOutClick() {
        // The account is removed and the activity finished only when the dialog emits true.
        Rx.confirmationDialog(getActivity().getSupportFragmentManager(), "确认退出登录")
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mPresenter.removeAccount();
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void setAvatarImageKey(String imageKey) {
        // Loading is delegated to the presenter, which receives the context and the target view.
        mPresenter.loadImageInto(getContext(), imageKey, mIvAvatar);
    }

    @Override
    public void setNickName(String nickName) {
        try {
            mTvNickName.setText(nickName);
            // This tag is what onActivityResult compares a returned name against.
            mTvNickName.setTag(nickName);
            // Names longer than two characters show only their last two in the avatar. For
            // example, "Alice" (length 5) gives substring(3, 5) = "ce". Names of two or fewer
            // characters are shown whole, and the full name is the colour seed either way.
            if (nickName.length() > 2) {
                mIvAvatar.setTextAndColor(nickName.substring(nickName.length() - 2, nickName.length()), mIvAvatar.getColorBySeed(nickName));
            } else {
                mIvAvatar.setTextAndColor(nickName, mIvAvatar.getColorBySeed(nickName));
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void setPhone(String phone) {
        mTvUserName.setText(phone);
        // For any other phone isVisitor stays false. On a match, the three edit rows are disabled
        // and their trailing icons are hidden.
        isVisitor = phone.equals("00000000000");
        if (isVisitor) {
            profile_item_change_pwd.setEnabled(false);
            img_change_pwd.setVisibility(View.GONE);
            profile_item_nickname.setEnabled(false);
            img_nickname.setVisibility(View.GONE);
            profile_item_avatar.setEnabled(false);
            img_avatar.setVisibility(View.GONE);
        }
    }

    @Override
    public void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(@StringRes int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean getNameChaged() {
        // A visitor never reports a changed name, even when isNameChanged was set.
        return !isVisitor && isNameChanged;
    }

    @Override
    public void startLogin() {
        // Unlike onLogOutClick, any emission from this single-button dialog removes the account
        // and finishes the activity; the emitted value is not checked.
        Rx.confirmationSingleDialog(getChildFragmentManager(), "登陆异常",getString(R.string.confirm))
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mPresenter.removeAccount();
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void showRoles(String roleStr) {
        // A null role string leaves tvRoles as it was.
        if (roleStr != null) {
            tvRoles.setText(roleStr);
        }
    }
}

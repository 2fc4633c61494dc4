/*
 * Binds ProfileFragment's views after ButterKnife.bind. It looks up each id in the inflated view,
 * assigns the optional fields and attaches click listeners that call the fragment's handlers. The
 * clickable views are kept in fields so that unbind can remove their listeners, and unbind also
 * nulls every bound field on the fragment. Every id is optional, so a missing view leaves its
 * field null and gets no listener.
 */
package com.jalnolin.application.settings.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.jalnolin.application.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The first unbind clears this, and a second unbind finds it null and throws.
   */
  private ProfileFragment target;

  /**
   * These are held only so unbind can detach their listeners. The log-out view has no matching
   * field on the fragment.
   */
  private View changePwdView;
  private View nicknameView;
  private View avatarView;
  private View logOutView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable row, so the same looked-up view both fills the field through
    // castView and receives the listener.
    View view;
    target.mIvAvatar = Utils.findOptionalViewAsType(source, R.id.avatar, "field 'mIvAvatar'", AvatarImageView.class);
    target.mTvUserName = Utils.findOptionalViewAsType(source, R.id.username, "field 'mTvUserName'", TextView.class);
    target.mTvNickName = Utils.findOptionalViewAsType(source, R.id.nickname, "field 'mTvNickName'", TextView.class);
    view = source.findViewById(R.id.profile_item_change_pwd);
    target.profile_item_change_pwd = Utils.castView(view, R.id.profile_item_change_pwd, "field 'profile_item_change_pwd'", LinearLayout.class);
    if (view != null) {
      changePwdView = view;
      // DebouncingOnClickListener ignores further clicks on such listeners until the re-enable
      // posted by the first click has run on the main thread, so a quick double tap does not start
      // two screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangePassword();
        }
      });
    }
    target.img_change_pwd = Utils.findOptionalViewAsType(source, R.id.img_change_pwd, "field 'img_change_pwd'", ImageView.class);
    view = source.findViewById(R.id.profile_item_nickname);
    target.profile_item_nickname = Utils.castView(view, R.id.profile_item_nickname, "field 'profile_item_nickname'", LinearLayout.class);
    if (view != null) {
      nicknameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeNickName();
        }
      });
    }
    view = source.findViewById(R.id.profile_item_avatar);
    target.profile_item_avatar = Utils.castView(view, R.id.profile_item_avatar, "field 'profile_item_avatar'", LinearLayout.class);
    if (view != null) {
      avatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeAvatar();
        }
      });
    }
    target.img_avatar = Utils.findOptionalViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.img_nickname = Utils.findOptionalViewAsType(source, R.id.img_nickname, "field 'img_nickname'", ImageView.class);
    target.tvRoles = Utils.findOptionalViewAsType(source, R.id.tv_roles, "field 'tvRoles'", TextView.class);
    // btn_log_out only receives a listener; no fragment field is bound to it.
    view = source.findViewById(R.id.btn_log_out);
    if (view != null) {
      logOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLogOutClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvNickName = null;
    target.profile_item_change_pwd = null;
    target.img_change_pwd = null;
    target.profile_item_nickname = null;
    target.profile_item_avatar = null;
    target.img_avatar = null;
    target.img_nickname = null;
    target.tvRoles = null;

    // The listeners capture the fragment, so removing them stops these views from referencing it
    // after unbind.
    if (changePwdView != null) {
      changePwdView.setOnClickListener(null);
      changePwdView = null;
    }
    if (nicknameView != null) {
      nicknameView.setOnClickListener(null);
      nicknameView = null;
    }
    if (avatarView != null) {
      avatarView.setOnClickListener(null);
      avatarView = null;
    }
    if (logOutView != null) {
      logOutView.setOnClickListener(null);
      logOutView = null;
    }
  }
}

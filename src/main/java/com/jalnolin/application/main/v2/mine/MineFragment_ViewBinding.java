/*
 * Links a MineFragment's view fields to the views under a given root and sends clicks on six of
 * them to the fragment's handler methods; unbind undoes all of this. Every lookup is optional: an
 * id missing from the layout leaves its field null and attaches no listener. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeated clicks. The view fields keep each view
 * that was given a listener, so unbind can remove exactly those.
 */
package com.jalnolin.application.main.v2.mine;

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
import com.jalnolin.common.widget.CommToolbar;
import com.jalnolin.common.widget.MyExpandableListView;

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MineFragment target;

    /**
     * Each of the seven views that received a listener is kept here; the value stays null if the
     * view was absent.
     */
    private View view2131296885;
    private View view2131297866;
    private View view2131296893;
    private View view2131298239;
    private View view2131297307;
    private View view2131297342;
    private View view2131296675;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // A missing view yields null; a view of the wrong type fails with an exception that names
        // the field.
        target.mCommToolbar = Utils.findOptionalViewAsType(source, R.id.comm_toolbar, "field 'mCommToolbar'", CommToolbar.class);
        target.userIvAvatar = Utils.findOptionalViewAsType(source, R.id.user_avatar, "field 'userIvAvatar'", AvatarImageView.class);
        target.mUserName = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.expandableListView = Utils.findOptionalViewAsType(source, R.id.companies, "field 'expandableListView'", MyExpandableListView.class);
        target.mCompaniesContainerView = Utils.findOptionalViewAsType(source, R.id.companies_container_view, "field 'mCompaniesContainerView'", LinearLayout.class);
        // One lookup serves both the field and the listener, so the two always refer to the same
        // view.
        view = source.findViewById(R.id.feedback);
        target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", LinearLayout.class);
        if (view != null) {
            view2131296885 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.feedback();
                }
            });
        }
        view = source.findViewById(R.id.setting);
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", LinearLayout.class);
        if (view != null) {
            view2131297866 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.setting();
                }
            });
        }
        view = source.findViewById(R.id.file_manager);
        target.file_manager = Utils.castView(view, R.id.file_manager, "field 'file_manager'", TextView.class);
        if (view != null) {
            view2131296893 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.setFile_manager();
                }
            });
        }
        view = source.findViewById(R.id.tv_customer_service);
        target.tv_customer_service = Utils.castView(view, R.id.tv_customer_service, "field 'tv_customer_service'", LinearLayout.class);
        if (view != null) {
            view2131298239 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // Unlike the other handlers, clickCustomerService receives the clicked view.
                    target.clickCustomerService(clickedView);
                }
            });
        }
        target.tv_user_phone = Utils.findOptionalViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        view = source.findViewById(R.id.linear_layout_head);
        target.linear_layout_head = Utils.castView(view, R.id.linear_layout_head, "field 'linear_layout_head'", LinearLayout.class);
        if (view != null) {
            view2131297307 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.userInfo();
                }
            });
        }
        target.admin = Utils.findOptionalViewAsType(source, R.id.admin, "field 'admin'", TextView.class);
        target.roles = Utils.findOptionalViewAsType(source, R.id.roles, "field 'roles'", TextView.class);
        target.tv_setting = Utils.findOptionalViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
        target.img_badge_dot = Utils.findOptionalViewAsType(source, R.id.img_badge_dot, "field 'img_badge_dot'", ImageView.class);
        target.tvServiceTel = Utils.findOptionalViewAsType(source, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
        target.companyAvatar = Utils.findOptionalViewAsType(source, R.id.company_avatar, "field 'companyAvatar'", AvatarImageView.class);
        view = source.findViewById(R.id.linear_qr);
        target.linear_qr = Utils.castView(view, R.id.linear_qr, "field 'linear_qr'", LinearLayout.class);
        if (view != null) {
            view2131297342 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.clickLinearQr();
                }
            });
        }
        // create_company has no field in the fragment; it only gets a click listener.
        view = source.findViewById(R.id.create_company);
        if (view != null) {
            view2131296675 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.createCompany();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind fails here instead of clearing an already-released binding again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later or repeated call fails at the check above.
        this.target = null;

        // Dropping every view reference lets the fragment outlive its views without holding them.
        target.mCommToolbar = null;
        target.userIvAvatar = null;
        target.mUserName = null;
        target.expandableListView = null;
        target.mCompaniesContainerView = null;
        target.feedback = null;
        target.setting = null;
        target.file_manager = null;
        target.tv_customer_service = null;
        target.tv_user_phone = null;
        target.linear_layout_head = null;
        target.admin = null;
        target.roles = null;
        target.tv_setting = null;
        target.img_badge_dot = null;
        target.tvServiceTel = null;
        target.companyAvatar = null;
        target.linear_qr = null;

        // Removing each listener breaks the link from the view back to the fragment; each field is
        // then cleared so this block runs only once per view.
        if (view2131296885 != null) {
            view2131296885.setOnClickListener(null);
            view2131296885 = null;
        }
        if (view2131297866 != null) {
            view2131297866.setOnClickListener(null);
            view2131297866 = null;
        }
        if (view2131296893 != null) {
            view2131296893.setOnClickListener(null);
            view2131296893 = null;
        }
        if (view2131298239 != null) {
            view2131298239.setOnClickListener(null);
            view2131298239 = null;
        }
        if (view2131297307 != null) {
            view2131297307.setOnClickListener(null);
            view2131297307 = null;
        }
        if (view2131297342 != null) {
            view2131297342.setOnClickListener(null);
            view2131297342 = null;
        }
        // Same release for create_company, which was bound only for its click.
        if(view2131296675 != null){
            view2131296675.setOnClickListener(null);
            view2131296675 = null;
        }
    }
}

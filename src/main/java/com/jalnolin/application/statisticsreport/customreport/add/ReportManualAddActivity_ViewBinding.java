/*
 * Connects ReportManualAddActivity's @BindView fields and @OnClick methods to the views under a
 * root view, and undoes that in unbind. The constructor looks up each view by id and casts it to
 * the field's type. For the six clickable views it also installs a debouncing listener that calls
 * the matching handler. Those views are kept in fields so unbind can remove the listeners. unbind
 * clears the target and all these fields, and a second call throws.
 */
package com.jalnolin.application.statisticsreport.customreport.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;

public class ReportManualAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared.
     */
    private ReportManualAddActivity target;

    /**
     * The six fields below keep the views for type, object type, type name, document, cancel and
     * submit, in that order, so their listeners can be removed later.
     */
    private View view2131298521;
    private View view2131298391;
    private View view2131298522;
    private View view2131298280;
    private View view2131298201;
    private View view2131298485;

    @UiThread
    public ReportManualAddActivity_ViewBinding(ReportManualAddActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportManualAddActivity_ViewBinding(final ReportManualAddActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is absent or the view has another
        // type. The quoted text names the field in that message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvName'", TextInputView2.class);
        // The view is looked up once and then cast, so the same object serves both as the field
        // and as the listener host.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'clickTvType'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextItemViewLeft.class);
        view2131298521 = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
        // call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTvType();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_obj_type, "field 'tvObjType' and method 'clickObjType'");
        target.tvObjType = Utils.castView(view, R.id.tv_obj_type, "field 'tvObjType'", TextItemViewLeft.class);
        view2131298391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickObjType();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName' and method 'clickTypeName'");
        target.tvTypeName = Utils.castView(view, R.id.tv_type_name, "field 'tvTypeName'", TextItemViewLeft.class);
        view2131298522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTypeName();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_doc, "field 'docView' and method 'clickTvDoc'");
        target.docView = Utils.castView(view, R.id.tv_doc, "field 'docView'", TextItemViewLeft.class);
        view2131298280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTvDoc();
            }
        });
        // tvName, tv_ym and tvM have no click handler, so only the field is set and no view is
        // kept for them.
        target.tv_ym = Utils.findRequiredViewAsType(source, R.id.tv_ym, "field 'tv_ym'", TextInputView2.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'clickCancle'");
        target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
        view2131298201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancle();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'clickSubmitName'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view2131298485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSubmitName();
            }
        });
        target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextInputView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportManualAddActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.tvName = null;
        target.tvType = null;
        target.tvObjType = null;
        target.tvTypeName = null;
        target.docView = null;
        target.tv_ym = null;
        target.tv_cancle = null;
        target.tv_submit = null;
        target.tvM = null;

        // Removing each listener drops the view's reference to the handler, which in turn holds
        // the activity.
        view2131298521.setOnClickListener(null);
        view2131298521 = null;
        view2131298391.setOnClickListener(null);
        view2131298391 = null;
        view2131298522.setOnClickListener(null);
        view2131298522 = null;
        view2131298280.setOnClickListener(null);
        view2131298280 = null;
        view2131298201.setOnClickListener(null);
        view2131298201 = null;
        view2131298485.setOnClickListener(null);
        view2131298485 = null;
    }
}

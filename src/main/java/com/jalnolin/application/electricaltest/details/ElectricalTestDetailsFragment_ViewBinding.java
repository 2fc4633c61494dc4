/*
 * Binds the fragment's optional views and forwards clicks to its handlers, then undoes both in
 * unbind. Views missing from the layout are left null and get no listener. The two clickable views
 * are kept in fields so unbind can detach their listeners.
 */
package com.jalnolin.application.electricaltest.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.listView.FullListView;

public class ElectricalTestDetailsFragment_ViewBinding implements Unbinder {

    private ElectricalTestDetailsFragment target;

    /**
     * Holds the create-work-order view so unbind can remove its listener.
     */
    private View view2131298233;
    /**
     * Holds the dispose view so unbind can remove its listener.
     */
    private View view2131298274;

    @UiThread
    public ElectricalTestDetailsFragment_ViewBinding(final ElectricalTestDetailsFragment target, View source) {
        this.target = target;
        target.stationName = Utils.findOptionalViewAsType(source, R.id.stationName, "field 'stationName'", TextView
                .class);
        target.tvDetele = Utils.findOptionalViewAsType(source, R.id.tv_detele, "field 'tvDetele'", TextView.class);
        target.lvInfo = Utils.findOptionalViewAsType(source, R.id.lv_info, "field 'lvInfo'",FullListView.class);
        target.lvHistory = Utils.findOptionalViewAsType(source, R.id.lv_defecthistory, "field 'lvHistory'",ProcessListView.class);
        target.imgStatus = Utils.findOptionalViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);

        View view;
        // findViewById is used here because the view is needed both as a field and as a click
        // target; castView passes null through when the id is absent.
        view = source.findViewById(R.id.tv_create_work_order);
        target.tvCreateWorkOrder = Utils.castView(view, R.id.tv_create_work_order, "field 'tvCreateWorkOrder'", TextView.class);
        if (view != null) {
            view2131298233 = view;
            // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a
            // double tap cannot launch the builder twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.createWorkOrder(p0);
                }
            });
        }

        view = source.findViewById(R.id.tv_dispose);
        target.tvDispose = Utils.castView(view, R.id.tv_dispose, "field 'tvDispose'", TextView.class);
        if (view != null) {
            view2131298274 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.disposeView(p0);
                }
            });
        }

        target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field" +
                " 'linearLayoutFoot'", LinearLayout.class);
        target.linearFoot = Utils.findOptionalViewAsType(source, R.id.linear_foot, "field 'linearFoot'",LinearLayout.class);
        target.tv_empty = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'tv_empty'",TextView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        ElectricalTestDetailsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stationName = null;
        target.tvDetele = null;
        target.lvInfo = null;
        target.lvHistory = null;
        target.imgStatus = null;
        target.tvCreateWorkOrder = null;
        target.tvDispose = null;
        target.linearLayoutFoot = null;
        target.linearFoot = null;
        target.tv_empty = null;

        // Listeners are removed because they capture the fragment; views outliving it would
        // otherwise keep it in memory.
        if (view2131298233 != null) {
            view2131298233.setOnClickListener(null);
            view2131298233 = null;
        }
        if (view2131298274 != null) {
            view2131298274.setOnClickListener(null);
            view2131298274 = null;
        }
    }
}

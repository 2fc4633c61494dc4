/*
 * Connects an EditElecTestFragment to its layout through ButterKnife. The constructor looks up
 * each view by id in the source view and stores it in a fragment field. Seven of those views also
 * get a click listener that forwards to a fragment method. Each clickable view is kept in a field
 * here so unbind can later detach its listener. unbind reverses the constructor and may run only
 * once after binding, because a second call throws.
 */
package com.jalnolin.application.electricaltest.editelectest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.docview.DocView;

public class EditElecTestFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind tells that the
   * bindings were already released.
   */
  private EditElecTestFragment target;

  /**
   * Holds the work-order code view only while its click listener is installed, so unbind can
   * remove that listener. The six view fields below follow the same rule for their own views.
   */
  private View viewWorkOrderCode;

  private View viewDateStart;

  private View viewDateEnd;

  private View viewDelete;

  private View viewSubmit;

  private View viewSave;

  private View viewUploadReport;

  /**
   * Marked to run on the UI thread. The local view is reused for each clickable lookup: it is
   * found once with findViewById, cast with a type check that names the field if the type is
   * wrong, and only then given a listener.
   */
  @UiThread
  public EditElecTestFragment_ViewBinding(final EditElecTestFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_work_order_code);
    target.tvWorkOrderCode = Utils.castView(view, R.id.tv_work_order_code, "field 'tvWorkOrderCode'", TextView.class);
    // A null lookup result means the id is not in this layout. No listener is set and the listener
    // field stays null, and unbind checks for that.
    if (view != null) {
      viewWorkOrderCode = view;
      // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
      // handled, so a fast double tap reaches clickWorkOrder once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickWorkOrder(p0);
        }
      });
    }
    // An optional lookup gives null instead of failing when the layout lacks the id, so the
    // fragment has to null-check fields bound this way.
    target.imgWorkOrder = Utils.findOptionalViewAsType(source, R.id.img_work_order, "field 'imgWorkOrder'", ImageView.class);
    view = source.findViewById(R.id.tv_date_start);
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    if (view != null) {
      viewDateStart = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickDateStart(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_date_end);
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    if (view != null) {
      viewDateEnd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickDateStart(p0);
        }
      });
    }
    // These four optional fields get no listener, so unbind only has to null them.
    target.docView = Utils.findOptionalViewAsType(source, R.id.doc_view, "field 'docView'", DocView.class);
    target.tvCreateUser = Utils.findOptionalViewAsType(source, R.id.tv_create_user, "field 'tvCreateUser'", TextView.class);
    target.tvCreateDate = Utils.findOptionalViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextClock.class);
    view = source.findViewById(R.id.tv_delete);
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    if (view != null) {
      viewDelete = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickCancle(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_submit);
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    if (view != null) {
      viewSubmit = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickSubmit(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_save);
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    if (view != null) {
      viewSave = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickSave(p0);
        }
      });
    }
    target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field 'linearLayoutFoot'", LinearLayout.class);
    target.linearFoot = Utils.findOptionalViewAsType(source, R.id.linear_foot, "field 'linearFoot'", LinearLayout.class);
    view = source.findViewById(R.id.tv_upload_report);
    target.tvUploadReport = Utils.castView(view, R.id.tv_upload_report, "field 'tvUploadReport'", TextView.class);
    if (view != null) {
      viewUploadReport = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickUploadReport(p0);
        }
      });
    }
    target.tv_station = Utils.findOptionalViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.linear_layout_img_work = Utils.findOptionalViewAsType(source, R.id.linear_layout_img_work, "field 'linear_layout_img_work'", LinearLayout.class);
    target.lv_defecthistory = Utils.findOptionalViewAsType(source, R.id.lv_defecthistory, "field 'lv_defecthistory'", ProcessListView.class);
  }

  /**
   * target is cleared before any other step, so a second call finds null and throws
   * IllegalStateException instead of running the cleanup again.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditElecTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding its old views once its
    // view hierarchy is gone while the fragment object lives on.
    target.tvWorkOrderCode = null;
    target.imgWorkOrder = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.docView = null;
    target.tvCreateUser = null;
    target.tvCreateDate = null;
    target.tvDelete = null;
    target.tvSubmit = null;
    target.tvSave = null;
    target.linearLayoutFoot = null;
    target.linearFoot = null;
    target.tvUploadReport = null;
    target.tv_station = null;
    target.linear_layout_img_work = null;
    target.lv_defecthistory = null;

    // Each anonymous listener captures the fragment, so removing it stops a view that outlives
    // this binding from calling back into the fragment. Nulling the field then releases the view
    // from this object.
    if (viewWorkOrderCode != null) {
      viewWorkOrderCode.setOnClickListener(null);
      viewWorkOrderCode = null;
    }
    if (viewDateStart != null) {
      viewDateStart.setOnClickListener(null);
      viewDateStart = null;
    }
    if (viewDateEnd != null) {
      viewDateEnd.setOnClickListener(null);
      viewDateEnd = null;
    }
    if (viewDelete != null) {
      viewDelete.setOnClickListener(null);
      viewDelete = null;
    }
    if (viewSubmit != null) {
      viewSubmit.setOnClickListener(null);
      viewSubmit = null;
    }
    if (viewSave != null) {
      viewSave.setOnClickListener(null);
      viewSave = null;
    }
    if (viewUploadReport != null) {
      viewUploadReport.setOnClickListener(null);
      viewUploadReport = null;
    }
  }
}

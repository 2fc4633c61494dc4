/*
 * Binds OperTicketAddFragment's ticket-entry views from a root view supplied by the caller and
 * sends clicks on eleven of them to the fragment's handlers. Views that only display or take input
 * use optional lookups and stay null when the layout lacks their id. Clickable views use required
 * lookups; each is cast into its field, kept privately, and given a debouncing listener. Both
 * create-time views share one handler, onClickCommandDate, and unbind() nulls all twenty-two
 * fields, detaches the eleven listeners, and refuses to run twice.
 */
package com.jalnolin.application.operticket.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;

public final class OperTicketAddFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() nulls it so a repeat call can be detected.
   */
  private OperTicketAddFragment target;

  /**
   * Clickable views are kept so unbind() can clear their listeners, each of which captures target.
   */
  private View view2131298394;

  private View view2131298427;

  private View view2131298395;

  private View view2131298488;

  private View view2131298285;

  private View view2131298188;

  private View view2131296641;

  private View view2131296645;

  private View view2131298199;

  private View view2131298014;

  private View view2131298231;

  @UiThread
  public OperTicketAddFragment_ViewBinding(final OperTicketAddFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup: a missing id leaves the field null, so fragment code that reads tvCode or
    // tvWorkrder must handle null when the layout omits those ids.
    target.tvCode = Utils.findOptionalViewAsType(source, R.id.tv_code, "field 'tvCode'", TextItemViewLeft.class);
    target.tvWorkrder = Utils.findOptionalViewAsType(source, R.id.tv_work_order, "field 'tvWorkrder'", TextItemViewLeft.class);
    // The error text of this required lookup names only the click method; the call throws if
    // tv_oper_type is absent, and castView throws separately if the view is not a
    // TextItemViewLeft.
    view = Utils.findRequiredView(source, R.id.tv_oper_type, "method 'onClickOperType'");
    target.tvOperType = Utils.castView(view, R.id.tv_oper_type, "field 'tvOperType'", TextItemViewLeft.class);
    view2131298394 = view;
    // Debounced, so quick repeat taps do not call onClickOperType again before the listener
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOperType();
      }
    });
    // The command and receive users are typed-in fields with no listener, unlike the operator,
    // supervisor and duty user rows below, which forward clicks.
    target.etCommandUser = Utils.findOptionalViewAsType(source, R.id.et_command_user, "field 'etCommandUser'", TextInputView2.class);
    target.etReceiveUser = Utils.findOptionalViewAsType(source, R.id.et_receive_user, "field 'etReceiveUser'", TextInputView2.class);
    view = Utils.findRequiredView(source, R.id.tv_proc_date, "method 'onClickTvProcDate'");
    target.tvProcDate = Utils.castView(view, R.id.tv_proc_date, "field 'tvProcDate'", TextItemViewLeft.class);
    view2131298427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvProcDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oper_user, "method 'onClickTvOperUser'");
    target.tvOperUser = Utils.castView(view, R.id.tv_oper_user, "field 'tvOperUser'", TextItemViewLeft.class);
    view2131298395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvOperUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_superview_user, "method 'onClickTvSuperViewUser'");
    target.tvSuperviewUser = Utils.castView(view, R.id.tv_superview_user, "field 'tvSuperviewUser'", TextItemViewLeft.class);
    view2131298488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvSuperViewUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duty_user, "method 'onClickTvDutyUser'");
    target.tvDutyUser = Utils.castView(view, R.id.tv_duty_user, "field 'tvDutyUser'", TextItemViewLeft.class);
    view2131298285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvDutyUser();
      }
    });
    // linearSteps is optional and has no listener; the clickable control is tv_add below, stored
    // in the field also named tv_add.
    target.linearSteps = Utils.findOptionalViewAsType(source, R.id.linear_steps, "field 'linearSteps'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickTvAdd'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131298188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTvAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back, "method 'commonBack'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", TextView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonBack();
      }
    });
    // The delete, start and end buttons are bound optionally and get no listener here, so this
    // binding provides no click handling for them.
    target.commonDelete = Utils.findOptionalViewAsType(source, R.id.common_delete, "field 'commonDelete'", TextView.class);
    target.commonStartBtn = Utils.findOptionalViewAsType(source, R.id.common_start_btn, "field 'commonStartBtn'", TextView.class);
    target.commonEndBtn = Utils.findOptionalViewAsType(source, R.id.common_end_btn, "field 'commonEndBtn'", TextView.class);
    // Save and back are the only common footer controls that get a listener from this binding.
    view = Utils.findRequiredView(source, R.id.common_save, "method 'clickOommonSave'");
    target.commonSave = Utils.castView(view, R.id.common_save, "field 'commonSave'", TextView.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOommonSave();
      }
    });
    target.etRemark = Utils.findOptionalViewAsType(source, R.id.et_remark, "field 'etRemark'", TextInputView2.class);
    target.etTaskContent = Utils.findOptionalViewAsType(source, R.id.et_task_content, "field 'etTaskContent'", TextInputView2.class);
    // mScrollView is optional, so it is null when the layout has no scroll_view.
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_station, "method 'onclickBindStation'");
    target.tvBindStation = Utils.castView(view, R.id.tv_bind_station, "field 'tvBindStation'", TextItemViewLeft.class);
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBindStation();
      }
    });
    // tc_create_time and tv_create_time are different widgets, a TextClock and a TextView, that
    // both call onClickCommandDate; each still needs its own kept reference and listener so both
    // can be detached.
    view = Utils.findRequiredView(source, R.id.tc_create_time, "method 'onClickCommandDate'");
    target.tcCreateTime = Utils.castView(view, R.id.tc_create_time, "field 'tcCreateTime'", TextClock.class);
    view2131298014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommandDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_time, "method 'onClickCommandDate'");
    target.tvCreateTime = Utils.castView(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view2131298231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommandDate();
      }
    });
  }

  @Override
  public void unbind() {
    OperTicketAddFragment target = this.target;
    // Nulling target before touching the fields makes a second call throw IllegalStateException
    // instead of clearing fields on a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Optional fields are nulled as well; for ones that were never found this only assigns null
    // again.
    target.tvCode = null;
    target.tvWorkrder = null;
    target.tvOperType = null;
    target.etCommandUser = null;
    target.etReceiveUser = null;
    target.tvProcDate = null;
    target.tvOperUser = null;
    target.tvSuperviewUser = null;
    target.tvDutyUser = null;
    target.linearSteps = null;
    target.tv_add = null;
    target.commonBack = null;
    target.commonDelete = null;
    target.commonStartBtn = null;
    target.commonEndBtn = null;
    target.commonSave = null;
    target.etRemark = null;
    target.etTaskContent = null;
    target.mScrollView = null;
    target.tvBindStation = null;
    target.tcCreateTime = null;
    target.tvCreateTime = null;

    // Each kept view is non-null here, because its required lookup would otherwise have thrown in
    // the constructor; clearing its listener drops the captured fragment reference.
    view2131298394.setOnClickListener(null);
    view2131298394 = null;
    view2131298427.setOnClickListener(null);
    view2131298427 = null;
    view2131298395.setOnClickListener(null);
    view2131298395 = null;
    view2131298488.setOnClickListener(null);
    view2131298488 = null;
    view2131298285.setOnClickListener(null);
    view2131298285 = null;
    view2131298188.setOnClickListener(null);
    view2131298188 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
  }
}

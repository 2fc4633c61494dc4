/*
 * Connects an OperTicketInfoFragment to its view tree. The constructor looks up each view by id
 * under source and stores it in the fragment's fields. It attaches debounced click listeners that
 * forward taps to the fragment's handler methods. Every lookup tolerates a missing id, so a layout
 * that has only some of these views still binds. Views that got a listener are also kept here so
 * unbind can detach them. unbind may run only once; afterwards the fragment's view fields are null
 * and none of these listeners holds the fragment.
 */
package com.jalnolin.application.operticket.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.listView.FullListView;

public final class OperTicketInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private OperTicketInfoFragment target;

  /**
   * This field and the six below hold only views that received a click listener, so unbind can
   * remove it; each stays null when its id is absent from the layout.
   */
  private View tvOperUserView;

  private View tvSuperviewUserView;

  private View commonCreateOrderView;

  private View commonStartBtnView;

  private View commonSaveView;

  private View commonBackView;

  private View tvDeleteView;

  /**
   * Touches views and sets listeners, so it must run on the main thread; source is the view tree
   * searched for every id below.
   */
  @UiThread
  public OperTicketInfoFragment_ViewBinding(final OperTicketInfoFragment target, View source) {
    this.target = target;

    // Optional lookups: a missing id leaves the field null instead of throwing, so code using
    // these fields must allow for null.
    target.stationName = Utils.findOptionalViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.lvInfo = Utils.findOptionalViewAsType(source, R.id.lv_info, "field 'lvInfo'", FullListView.class);
    View view;
    // Clickable views are fetched with findViewById directly so one View can be cast into the
    // field and also get a listener; findViewById returns null for an absent id, and the if block
    // below then attaches and stores nothing.
    view = source.findViewById(R.id.tv_oper_user);
    target.tvOperUser = Utils.castView(view, R.id.tv_oper_user, "field 'tvOperUser'", TextItemViewLeft.class);
    if (view != null) {
      tvOperUserView = view;
      // DebouncingOnClickListener filters out taps arriving in quick succession, so a fast double
      // tap does not run onClickTvOperUser twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickTvOperUser();
        }
      });
    }
    view = source.findViewById(R.id.tv_superview_user);
    target.tvSuperviewUser = Utils.castView(view, R.id.tv_superview_user, "field 'tvSuperviewUser'", TextItemViewLeft.class);
    if (view != null) {
      tvSuperviewUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickTvSuperViewUser();
        }
      });
    }
    target.linearSteps = Utils.findOptionalViewAsType(source, R.id.linear_steps, "field 'linearSteps'", LinearLayout.class);
    target.etRemark = Utils.findOptionalViewAsType(source, R.id.et_remark, "field 'etRemark'", TextInputView2.class);
    target.tcOpenTicketTime = Utils.findOptionalViewAsType(source, R.id.tc_open_ticket_time, "field 'tcOpenTicketTime'", TextClock.class);
    target.tvOpenTicketTime = Utils.findOptionalViewAsType(source, R.id.tv_open_ticket_time, "field 'tvOpenTicketTime'", TextView.class);
    target.tvOpenTicketUser = Utils.findOptionalViewAsType(source, R.id.tv_open_ticket_user, "field 'tvOpenTicketUser'", TextItemViewLeft.class);
    view = source.findViewById(R.id.common_create_order);
    target.commonCreateOrder = Utils.castView(view, R.id.common_create_order, "field 'commonCreateOrder'", TextView.class);
    if (view != null) {
      commonCreateOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickCreateWorkOrder();
        }
      });
    }
    // commonDelete gets a field binding only; no click listener is attached to it here, and the
    // same holds for commonEndBtn below.
    target.commonDelete = Utils.findOptionalViewAsType(source, R.id.common_delete, "field 'commonDelete'", TextView.class);
    view = source.findViewById(R.id.common_start_btn);
    target.commonStartBtn = Utils.castView(view, R.id.common_start_btn, "field 'commonStartBtn'", TextView.class);
    if (view != null) {
      commonStartBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickStart();
        }
      });
    }
    target.commonEndBtn = Utils.findOptionalViewAsType(source, R.id.common_end_btn, "field 'commonEndBtn'", TextView.class);
    view = source.findViewById(R.id.common_save);
    target.commonSave = Utils.castView(view, R.id.common_save, "field 'commonSave'", TextView.class);
    if (view != null) {
      commonSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickSave();
        }
      });
    }
    target.linearOpenTicketTime = Utils.findOptionalViewAsType(source, R.id.linear_open_ticket_time, "field 'linearOpenTicketTime'", LinearLayout.class);
    view = source.findViewById(R.id.common_back);
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", TextView.class);
    if (view != null) {
      commonBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every back click runs both handlers, onClickeBack first and then onClickCommonBack;
          // changing the order changes which handler's effects happen first.
          target.onClickeBack();
          target.onClickCommonBack();
        }
      });
    }
    view = source.findViewById(R.id.tv_detele);
    // The layout id tv_detele is what feeds tvDelete and the onClickTvDelete handler.
    target.tvDelete = Utils.castView(view, R.id.tv_detele, "field 'tvDelete'", TextView.class);
    if (view != null) {
      tvDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickTvDelete();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and the field cleared before any other work, so a repeated
    // call throws IllegalStateException instead of clearing fields twice.
    OperTicketInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so afterwards the fragment holds no references to these views and
    // any code reading them sees null.
    target.stationName = null;
    target.lvInfo = null;
    target.tvOperUser = null;
    target.tvSuperviewUser = null;
    target.linearSteps = null;
    target.etRemark = null;
    target.tcOpenTicketTime = null;
    target.tvOpenTicketTime = null;
    target.tvOpenTicketUser = null;
    target.commonCreateOrder = null;
    target.commonDelete = null;
    target.commonStartBtn = null;
    target.commonEndBtn = null;
    target.commonSave = null;
    target.linearOpenTicketTime = null;
    target.commonBack = null;
    target.tvDelete = null;

    // Each listener is an anonymous class that captures the fragment, so removing it from the view
    // drops that reference; the null checks skip ids that were absent from the layout.
    if (tvOperUserView != null) {
      tvOperUserView.setOnClickListener(null);
      tvOperUserView = null;
    }
    if (tvSuperviewUserView != null) {
      tvSuperviewUserView.setOnClickListener(null);
      tvSuperviewUserView = null;
    }
    if (commonCreateOrderView != null) {
      commonCreateOrderView.setOnClickListener(null);
      commonCreateOrderView = null;
    }
    if (commonStartBtnView != null) {
      commonStartBtnView.setOnClickListener(null);
      commonStartBtnView = null;
    }
    if (commonSaveView != null) {
      commonSaveView.setOnClickListener(null);
      commonSaveView = null;
    }
    if (commonBackView != null) {
      commonBackView.setOnClickListener(null);
      commonBackView = null;
    }
    if (tvDeleteView != null) {
      tvDeleteView.setOnClickListener(null);
      tvDeleteView = null;
    }
  }
}

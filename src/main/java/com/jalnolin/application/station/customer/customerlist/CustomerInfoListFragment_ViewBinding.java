/*
 * Connects CustomerInfoListFragment to its inflated layout. The constructor looks up the refresh
 * layout and the list view, both of which may be absent, and wires the create button's click to
 * createCustomer; unbind undoes all of this. An instance can be unbound only once.
 */
package com.jalnolin.application.station.customer.customerlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class CustomerInfoListFragment_ViewBinding implements Unbinder {
  private CustomerInfoListFragment target;

  private View view2131296673;

  @UiThread
  public CustomerInfoListFragment_ViewBinding(final CustomerInfoListFragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mListView = Utils.findOptionalViewAsType(source, R.id.mlistview, "field 'mListView'", ListView.class);
    // The button is optional. When the layout lacks it, no listener is set and the stored view
    // stays null, so unbind skips it.
    view = source.findViewById(R.id.createCustomer);
    if (view != null) {
      view2131296673 = view;
      // ButterKnife's debouncing listener drops clicks that arrive too soon after an accepted one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.createCustomer();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoListFragment target = this.target;
    // A second unbind fails here instead of clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mListView = null;

    if (view2131296673 != null) {
      view2131296673.setOnClickListener(null);
      view2131296673 = null;
    }
  }
}

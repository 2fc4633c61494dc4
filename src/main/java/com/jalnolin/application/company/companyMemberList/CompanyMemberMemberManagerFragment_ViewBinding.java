/*
 * Binds the optional RecyclerView recycler_company from a fragment's view into
 * CompanyMemberMemberManagerFragment.mRecyclerView, and clears it again on unbind. A layout
 * without that view leaves the field null. Calling unbind a second time throws
 * IllegalStateException because the target has already been dropped.
 */
package com.jalnolin.application.company.companyMemberList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class CompanyMemberMemberManagerFragment_ViewBinding implements Unbinder {
  private CompanyMemberMemberManagerFragment target;

  @UiThread
  public CompanyMemberMemberManagerFragment_ViewBinding(CompanyMemberMemberManagerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_company, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMemberMemberManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

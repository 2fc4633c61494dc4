/*
 * Wires the views of a company-structure screen to the fields and click handlers of a
 * CompanyStructureFragment, and later undoes that wiring. The constructor looks up each view in
 * the given root view and stores it on the fragment. For six clickable rows it also attaches a
 * listener that calls a fragment method and keeps the view in a private field. unbind must run
 * once, after construction, to clear the fragment's fields and detach those listeners.
 */
package com.jalnolin.application.company.companyStructure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class CompanyStructureFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind so a second unbind call can be
   * detected.
   */
  private CompanyStructureFragment target;

  /**
   * Holds the clicked view only if it was found, so unbind knows which listener to remove.
   */
  private View view2131296422;

  private View view2131296431;

  private View view2131297792;

  private View view2131296429;

  private View view2131296418;

  private View view2131296427;

  @UiThread
  public CompanyStructureFragment_ViewBinding(final CompanyStructureFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mRecyclerView'", RecyclerView.class);
    target.company_manager_layout = Utils.findOptionalViewAsType(source, R.id.company_manager_layout, "field 'company_manager_layout'", LinearLayout.class);
    view = source.findViewById(R.id.add_member);
    target.add_member = Utils.castView(view, R.id.add_member, "field 'add_member'", LinearLayout.class);
    // The listener is attached only when the row exists in this layout; otherwise the tracking
    // field stays null and unbind skips it.
    if (view != null) {
      view2131296422 = view;
      // The anonymous listener captures the final target parameter, so it keeps the fragment
      // reachable until unbind detaches it. Being debounced, a quick double tap runs setAddMember
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setAddMember();
        }
      });
    }
    view = source.findViewById(R.id.add_team);
    target.add_team = Utils.castView(view, R.id.add_team, "field 'add_team'", LinearLayout.class);
    if (view != null) {
      view2131296431 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addTeam();
        }
      });
    }
    view = source.findViewById(R.id.roles_manager);
    target.roles_manager = Utils.castView(view, R.id.roles_manager, "field 'roles_manager'", LinearLayout.class);
    if (view != null) {
      view2131297792 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.managerRole();
        }
      });
    }
    view = source.findViewById(R.id.add_child_company);
    target.add_child_company = Utils.castView(view, R.id.add_child_company, "field 'add_child_company'", LinearLayout.class);
    if (view != null) {
      view2131296418 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addChildCompany();
        }
      });
    }
    view = source.findViewById(R.id.add_structure_setting);
    target.add_structure_setting = Utils.castView(view, R.id.add_structure_setting, "field 'add_structure_setting'", LinearLayout.class);
    if (view != null) {
      view2131296429 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setting();
        }
      });
    }
    // This text view and the one at the end are plain lookups with no click handling, so they have
    // no tracking field.
    target.add_structure_setting_text = Utils.findOptionalViewAsType(source, R.id.add_structure_setting_text, "field 'add_structure_setting_text'", TextView.class);
    view = source.findViewById(R.id.add_station_to_team);
    target.add_station_to_team = Utils.castView(view, R.id.add_station_to_team, "field 'add_station_to_team'", LinearLayout.class);
    if (view != null) {
      view2131296427 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setAdd_station_to_team();
        }
      });
    }
    target.add_station_to_team_text = Utils.findOptionalViewAsType(source, R.id.add_station_to_team_text, "field 'add_station_to_team_text'", TextView.class);
  }

  /**
   * Callers must invoke this exactly once; subclasses overriding it must call super because of
   * CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyStructureFragment target = this.target;
    // The target is read into a local first so that a second call finds null here and throws,
    // rather than silently clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the fragment from holding views of a layout that may be
    // destroyed.
    target.mRecyclerView = null;
    target.company_manager_layout = null;
    target.add_member = null;
    target.add_team = null;
    target.roles_manager = null;
    target.add_child_company = null;
    target.add_structure_setting = null;
    target.add_structure_setting_text = null;
    target.add_station_to_team = null;
    target.add_station_to_team_text = null;

    // Removing each listener drops the captured fragment reference from the view; the field is
    // then nulled so nothing here keeps the view alive.
    if (view2131296422 != null) {
      view2131296422.setOnClickListener(null);
      view2131296422 = null;
    }
    if (view2131296431 != null) {
      view2131296431.setOnClickListener(null);
      view2131296431 = null;
    }
    if (view2131297792 != null) {
      view2131297792.setOnClickListener(null);
      view2131297792 = null;
    }
    if (view2131296418 != null) {
      view2131296418.setOnClickListener(null);
      view2131296418 = null;
    }
    if (view2131296429 != null) {
      view2131296429.setOnClickListener(null);
      view2131296429 = null;
    }
    if (view2131296427 != null) {
      view2131296427.setOnClickListener(null);
      view2131296427 = null;
    }
  }
}

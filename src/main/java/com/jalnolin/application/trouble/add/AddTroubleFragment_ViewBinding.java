/*
 * Connects the views of an inflated trouble-entry layout to the fields of an AddTroubleFragment,
 * sends their clicks to its handler methods, and undoes both on unbind. The constructor looks up
 * each view by id under the given root. Views without a handler are only looked up and may stay
 * null. Clickable views are also kept in this object's own fields. unbind() clears the fragment's
 * fields and detaches every listener it set, and it may be called only once per binding.
 */
package com.jalnolin.application.trouble.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.CustomInfoView;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.TextItemViewLeft;

public class AddTroubleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind() sets it to null, and that is how a second unbind()
   * call is detected.
   */
  private AddTroubleFragment target;

  /**
   * References to the views that received a click listener, kept only so unbind() can remove those
   * listeners. Each stays null when its id is absent from the layout.
   */
  private View troubleTypeView;
  private View troubleSubstationView;
  private View deviceTypeView;
  private View deviceDevView;
  private View troubleDescView;
  private View sourceView;
  private View defectFindDateView;
  private View defectFindTimeView;
  private View defectFindUserView;
  private View defectRegDateView;
  private View defectRegTimeView;
  private View defectRegUserView;
  private View submitView;
  private View saveView;
  private View deleteView;
  private View imgContactView;

  /**
   * Must run on the main thread. source is the root of the fragment's inflated layout, and every
   * lookup searches under it, so views outside that tree are never bound.
   */
  @UiThread
  public AddTroubleFragment_ViewBinding(final AddTroubleFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the id is missing, so fields
    // such as toolbar can be null and the fragment must check them before use.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Clickable views are found with findViewById first, so the raw View can be tested for null
    // and kept for unbind(). castView then gives it the type of the fragment field.
    view = source.findViewById(R.id.trouble_type);
    target.troubleType = Utils.castView(view, R.id.trouble_type, "field 'troubleType'", TextItemViewLeft.class);
    // The listener is installed only when the layout contains the id, so a layout without this row
    // has no click handling for it.
    if (view != null) {
      troubleTypeView = view;
      // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
      // handled, so a quick double tap calls clickTroubleType once. The same pattern repeats for
      // each clickable row below.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickTroubleType(p0);
        }
      });
    }
    view = source.findViewById(R.id.trouble_substation);
    target.troubleSubstation = Utils.castView(view, R.id.trouble_substation, "field 'troubleSubstation'", TextItemViewLeft.class);
    if (view != null) {
      troubleSubstationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifySubstation(p0);
        }
      });
    }
    view = source.findViewById(R.id.device_type);
    target.deviceType = Utils.castView(view, R.id.device_type, "field 'deviceType'", TextItemViewLeft.class);
    if (view != null) {
      deviceTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifyDeviceType(p0);
        }
      });
    }
    view = source.findViewById(R.id.device_dev);
    target.deviceDev = Utils.castView(view, R.id.device_dev, "field 'deviceDev'", TextItemViewLeft.class);
    if (view != null) {
      deviceDevView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifyDeviceDev(p0);
        }
      });
    }
    view = source.findViewById(R.id.trouble_desc);
    target.troubleDesc = Utils.castView(view, R.id.trouble_desc, "field 'troubleDesc'", TextItemViewLeft.class);
    if (view != null) {
      troubleDescView = view;
      // Clicks on the trouble description row go to modifyDeviceDes. Renaming either side must
      // keep this pairing.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifyDeviceDes(p0);
        }
      });
    }
    // Not clickable, so it is looked up as optional and gets no listener.
    target.otherMessage = Utils.findOptionalViewAsType(source, R.id.other_message, "field 'otherMessage'", EditText.class);
    target.photosGrid = Utils.findOptionalViewAsType(source, R.id.photos, "field 'photosGrid'", PhotoGridView.class);
    view = source.findViewById(R.id.source);
    target.source = Utils.castView(view, R.id.source, "field 'source'", TextItemViewLeft.class);
    if (view != null) {
      sourceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifySource(p0);
        }
      });
    }
    view = source.findViewById(R.id.defect_find_date);
    target.defectFindDate = Utils.castView(view, R.id.defect_find_date, "field 'defectFindDate'", TextView.class);
    if (view != null) {
      defectFindDateView = view;
      // The date, time and user handlers take no argument, so the clicked view is dropped here.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_defect_find_date();
        }
      });
    }
    view = source.findViewById(R.id.defect_find_time);
    target.defectFindTime = Utils.castView(view, R.id.defect_find_time, "field 'defectFindTime'", TextView.class);
    if (view != null) {
      defectFindTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_defect_find_time();
        }
      });
    }
    // Optional container layouts with no listener. The find and registration date and time rows
    // they hold are bound on their own, above and below.
    target.defectFindDateTimeLayout = Utils.findOptionalViewAsType(source, R.id.defect_find_date_time_layout, "field 'defectFindDateTimeLayout'", LinearLayout.class);
    view = source.findViewById(R.id.defect_find_user);
    target.defectFindUser = Utils.castView(view, R.id.defect_find_user, "field 'defectFindUser'", TextItemViewLeft.class);
    if (view != null) {
      defectFindUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_find_user();
        }
      });
    }
    view = source.findViewById(R.id.defect_reg_date);
    target.defectRegDate = Utils.castView(view, R.id.defect_reg_date, "field 'defectRegDate'", TextView.class);
    if (view != null) {
      defectRegDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_reg_date();
        }
      });
    }
    view = source.findViewById(R.id.defect_reg_time);
    target.defectRegTime = Utils.castView(view, R.id.defect_reg_time, "field 'defectRegTime'", TextView.class);
    if (view != null) {
      defectRegTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_reg_time();
        }
      });
    }
    target.defectLoggedDateTimeLayout = Utils.findOptionalViewAsType(source, R.id.defect_logged_date_time_layout, "field 'defectLoggedDateTimeLayout'", LinearLayout.class);
    view = source.findViewById(R.id.defect_reg_user);
    target.defectRegUser = Utils.castView(view, R.id.defect_reg_user, "field 'defectRegUser'", TextItemViewLeft.class);
    if (view != null) {
      defectRegUserView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_reg_user();
        }
      });
    }
    // Submit, save and delete are bound like the rows above, and each handler receives the clicked
    // view.
    view = source.findViewById(R.id.submit);
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    if (view != null) {
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submitView(p0);
        }
      });
    }
    view = source.findViewById(R.id.save);
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    if (view != null) {
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.saveView(p0);
        }
      });
    }
    // The del id fills the field del, but its view is kept in deleteView, the name unbind() uses
    // to detach it.
    view = source.findViewById(R.id.del);
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    if (view != null) {
      deleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteView(p0);
        }
      });
    }
    target.editLayout = Utils.findOptionalViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkin_checkbox, "field 'checkBox'", CheckBox.class);
    target.linearPhone = Utils.findOptionalViewAsType(source, R.id.linear_phone, "field 'linearPhone'", RelativeLayout.class);
    target.editPhone = Utils.findOptionalViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = source.findViewById(R.id.img_contact);
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    if (view != null) {
      imgContactView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgContact();
        }
      });
    }
    target.tvPhoneName = Utils.findOptionalViewAsType(source, R.id.tv_phone_explain, "field 'tvPhoneName'", TextView.class);
    target.customInfo = Utils.findOptionalViewAsType(source, R.id.customer_info, "field 'customInfo'", CustomInfoView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTroubleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so this object no longer holds the fragment once
    // unbind() returns.
    this.target = null;

    // Releasing the fragment's view fields lets the view tree be garbage-collected even while the
    // fragment instance is still alive.
    target.toolbar = null;
    target.troubleType = null;
    target.troubleSubstation = null;
    target.deviceType = null;
    target.deviceDev = null;
    target.troubleDesc = null;
    target.otherMessage = null;
    target.photosGrid = null;
    target.source = null;
    target.defectFindDate = null;
    target.defectFindTime = null;
    target.defectFindDateTimeLayout = null;
    target.defectFindUser = null;
    target.defectRegDate = null;
    target.defectRegTime = null;
    target.defectLoggedDateTimeLayout = null;
    target.defectRegUser = null;
    target.submit = null;
    target.save = null;
    target.del = null;
    target.editLayout = null;
    target.checkBox = null;
    target.linearPhone = null;
    target.editPhone = null;
    target.imgContact = null;
    target.tvPhoneName = null;
    target.customInfo = null;
    target.scrollView = null;

    // Each anonymous listener captures the constructor's target, so removing the listener is what
    // stops the view from holding a reference to the fragment. The null check skips ids the layout
    // lacked.
    if (troubleTypeView != null) {
      troubleTypeView.setOnClickListener(null);
      troubleTypeView = null;
    }
    if (troubleSubstationView != null) {
      troubleSubstationView.setOnClickListener(null);
      troubleSubstationView = null;
    }
    if (deviceTypeView != null) {
      deviceTypeView.setOnClickListener(null);
      deviceTypeView = null;
    }
    if (deviceDevView != null) {
      deviceDevView.setOnClickListener(null);
      deviceDevView = null;
    }
    if (troubleDescView != null) {
      troubleDescView.setOnClickListener(null);
      troubleDescView = null;
    }
    if (sourceView != null) {
      sourceView.setOnClickListener(null);
      sourceView = null;
    }
    if (defectFindDateView != null) {
      defectFindDateView.setOnClickListener(null);
      defectFindDateView = null;
    }
    if (defectFindTimeView != null) {
      defectFindTimeView.setOnClickListener(null);
      defectFindTimeView = null;
    }
    if (defectFindUserView != null) {
      defectFindUserView.setOnClickListener(null);
      defectFindUserView = null;
    }
    if (defectRegDateView != null) {
      defectRegDateView.setOnClickListener(null);
      defectRegDateView = null;
    }
    if (defectRegTimeView != null) {
      defectRegTimeView.setOnClickListener(null);
      defectRegTimeView = null;
    }
    if (defectRegUserView != null) {
      defectRegUserView.setOnClickListener(null);
      defectRegUserView = null;
    }
    if (submitView != null) {
      submitView.setOnClickListener(null);
      submitView = null;
    }
    if (saveView != null) {
      saveView.setOnClickListener(null);
      saveView = null;
    }
    if (deleteView != null) {
      deleteView.setOnClickListener(null);
      deleteView = null;
    }
    if (imgContactView != null) {
      imgContactView.setOnClickListener(null);
      imgContactView = null;
    }
  }
}

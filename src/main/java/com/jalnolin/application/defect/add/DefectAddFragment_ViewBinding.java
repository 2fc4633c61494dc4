/*
 * Connects a DefectAddFragment to its layout. The constructor finds each view by id under the root
 * and stores it in the fragment's field. For clickable rows and buttons it also attaches a
 * debouncing listener that calls one fragment method; for example, tapping defect_substation runs
 * set_substation(). Each view that received a listener is kept in a private field, so unbind() can
 * null every fragment field and then detach exactly those listeners. Every lookup is optional: a
 * missing id leaves the field null and attaches no listener.
 */
package com.jalnolin.application.defect.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.TextItemViewLeft;

public class DefectAddFragment_ViewBinding implements Unbinder {
  private DefectAddFragment target;

  /**
   * These fields each hold one view that received a click listener, so unbind() can detach it. A
   * field stays null when its view was absent at bind time.
   */
  private View view2131296334;

  private View view2131296336;

  private View view2131296341;

  private View view2131296346;

  private View view2131296359;

  private View view2131296361;

  private View view2131296367;

  private View view2131296375;

  private View view2131296376;

  private View view2131296371;

  private View view2131296379;

  private View view2131296380;

  private View view2131297958;

  private View view2131296681;

  private View view2131296731;

  private View view2131296693;

  /**
   * Must run on the UI thread while the views exist. The final target is captured by every
   * listener, so the views keep a reference to the fragment until unbind() removes the listeners.
   */
  @UiThread
  public DefectAddFragment_ViewBinding(final DefectAddFragment target, View source) {
    this.target = target;

    target.add_defect_toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'add_defect_toolbar'", Toolbar.class);
    // Reused for each clickable lookup: it holds the raw result of findViewById until it is cast
    // and, if present, wired.
    View view;
    view = source.findViewById(R.id.defect_substation);
    // castView passes a null view through as null, but throws if a view exists with a different
    // type than expected.
    target.defect_substation = Utils.castView(view, R.id.defect_substation, "field 'defect_substation'", TextItemViewLeft.class);
    // Only a view that was actually found gets a listener and is remembered; otherwise its
    // remembered field stays null and unbind() skips it.
    if (view != null) {
      view2131296334 = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
      // debounced view, until the main thread runs the re-enable step it posts, so a quick double
      // tap triggers only one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_substation();
        }
      });
    }
    view = source.findViewById(R.id.defect_dev);
    target.defect_dev = Utils.castView(view, R.id.defect_dev, "field 'defect_dev'", TextItemViewLeft.class);
    if (view != null) {
      view2131296336 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_device();
        }
      });
    }
    view = source.findViewById(R.id.defect_part);
    target.defect_part = Utils.castView(view, R.id.defect_part, "field 'defect_part'", TextItemViewLeft.class);
    if (view != null) {
      view2131296341 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_device_part();
        }
      });
    }
    view = source.findViewById(R.id.defect_desc);
    target.defect_desc = Utils.castView(view, R.id.defect_desc, "field 'defect_desc'", TextItemViewLeft.class);
    if (view != null) {
      view2131296346 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_defect_desc();
        }
      });
    }
    // The severity RadioGroup is bound as a field only; its selection is read by the fragment, not
    // reported through a listener here.
    target.defect_degree = Utils.findOptionalViewAsType(source, R.id.defect_degree, "field 'defect_degree'", RadioGroup.class);
    view = source.findViewById(R.id.defect_type);
    target.defect_type = Utils.castView(view, R.id.defect_type, "field 'defect_type'", TextItemViewLeft.class);
    if (view != null) {
      view2131296359 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_type();
        }
      });
    }
    view = source.findViewById(R.id.defect_source);
    target.defect_source = Utils.castView(view, R.id.defect_source, "field 'defect_source'", TextItemViewLeft.class);
    if (view != null) {
      view2131296361 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_defect_source();
        }
      });
    }
    // The date and time entries are plain TextViews, unlike the TextItemViewLeft rows, so the
    // layout must use a TextView or a subclass of it for these ids.
    view = source.findViewById(R.id.defect_find_date);
    target.defect_find_date = Utils.castView(view, R.id.defect_find_date, "field 'defect_find_date'", TextView.class);
    if (view != null) {
      view2131296367 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_defect_find_date();
        }
      });
    }
    view = source.findViewById(R.id.defect_find_time);
    target.defect_find_time = Utils.castView(view, R.id.defect_find_time, "field 'defect_find_time'", TextView.class);
    if (view != null) {
      view2131296375 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_defect_find_time();
        }
      });
    }
    view = source.findViewById(R.id.defect_find_user);
    target.defect_find_user = Utils.castView(view, R.id.defect_find_user, "field 'defect_find_user'", TextItemViewLeft.class);
    if (view != null) {
      view2131296376 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_find_user();
        }
      });
    }
    // Registration date, time and user follow the same find, cast and optional-listener pattern as
    // the finding date, time and user above.
    view = source.findViewById(R.id.defect_reg_date);
    target.defect_reg_date = Utils.castView(view, R.id.defect_reg_date, "field 'defect_reg_date'", TextView.class);
    if (view != null) {
      view2131296371 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_reg_date();
        }
      });
    }
    view = source.findViewById(R.id.defect_reg_time);
    target.defect_reg_time = Utils.castView(view, R.id.defect_reg_time, "field 'defect_reg_time'", TextView.class);
    if (view != null) {
      view2131296379 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_reg_time();
        }
      });
    }
    view = source.findViewById(R.id.defect_reg_user);
    target.defect_reg_user = Utils.castView(view, R.id.defect_reg_user, "field 'defect_reg_user'", TextItemViewLeft.class);
    if (view != null) {
      view2131296380 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.set_reg_user();
        }
      });
    }
    // Free-text message and photo grid are bound without listeners; the fragment reads them
    // directly.
    target.defect_other_message = Utils.findOptionalViewAsType(source, R.id.defect_other_message, "field 'defect_other_message'", EditText.class);
    target.defect_photos = Utils.findOptionalViewAsType(source, R.id.defect_photos, "field 'defect_photos'", PhotoGridView.class);
    // The submit, save and delete buttons each call their own fragment method; which of them a
    // layout contains decides which actions are reachable.
    view = source.findViewById(R.id.submit);
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    if (view != null) {
      view2131297958 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setSubmit();
        }
      });
    }
    // edit_layout is bound with no listener.
    target.edit_layout = Utils.findOptionalViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
    view = source.findViewById(R.id.save);
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    if (view != null) {
      view2131296681 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save();
        }
      });
    }
    view = source.findViewById(R.id.del);
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    if (view != null) {
      view2131296731 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.del();
        }
      });
    }
    // The checkbox, phone row and phone input are plain optional fields with no listeners.
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkin_checkbox, "field 'checkBox'", CheckBox.class);
    target.linearPhone = Utils.findOptionalViewAsType(source, R.id.linear_phone, "field 'linearPhone'", RelativeLayout.class);
    target.editPhone = Utils.findOptionalViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // The contact icon is the only view in the phone section that gets a click handler; it calls
    // imgContact().
    view = source.findViewById(R.id.img_contact);
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    if (view != null) {
      view2131296693 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgContact();
        }
      });
    }
    // Last optional lookup; no listener is attached, so nothing for it is remembered for unbind().
    target.tvPhoneName = Utils.findOptionalViewAsType(source, R.id.tv_phone_explain, "field 'tvPhoneName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the target first makes any later unbind() throw, so this cleanup runs
    // at most once.
    DefectAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including optional ones that were never found, so the fragment
    // keeps no views after its layout is torn down.
    target.add_defect_toolbar = null;
    target.defect_substation = null;
    target.defect_dev = null;
    target.defect_part = null;
    target.defect_desc = null;
    target.defect_degree = null;
    target.defect_type = null;
    target.defect_source = null;
    target.defect_find_date = null;
    target.defect_find_time = null;
    target.defect_find_user = null;
    target.defect_reg_date = null;
    target.defect_reg_time = null;
    target.defect_reg_user = null;
    target.defect_other_message = null;
    target.defect_photos = null;
    target.submit = null;
    target.edit_layout = null;
    target.save = null;
    target.del = null;
    target.checkBox = null;
    target.linearPhone = null;
    target.editPhone = null;
    target.imgContact = null;
    target.tvPhoneName = null;

    // Detaching each listener releases the captured fragment reference held by the view; the null
    // guards skip views that were not found when binding.
    if (view2131296334 != null) {
      view2131296334.setOnClickListener(null);
      view2131296334 = null;
    }
    if (view2131296336 != null) {
      view2131296336.setOnClickListener(null);
      view2131296336 = null;
    }
    if (view2131296341 != null) {
      view2131296341.setOnClickListener(null);
      view2131296341 = null;
    }
    if (view2131296346 != null) {
      view2131296346.setOnClickListener(null);
      view2131296346 = null;
    }
    if (view2131296359 != null) {
      view2131296359.setOnClickListener(null);
      view2131296359 = null;
    }
    if (view2131296361 != null) {
      view2131296361.setOnClickListener(null);
      view2131296361 = null;
    }
    if (view2131296367 != null) {
      view2131296367.setOnClickListener(null);
      view2131296367 = null;
    }
    if (view2131296375 != null) {
      view2131296375.setOnClickListener(null);
      view2131296375 = null;
    }
    if (view2131296376 != null) {
      view2131296376.setOnClickListener(null);
      view2131296376 = null;
    }
    if (view2131296371 != null) {
      view2131296371.setOnClickListener(null);
      view2131296371 = null;
    }
    if (view2131296379 != null) {
      view2131296379.setOnClickListener(null);
      view2131296379 = null;
    }
    if (view2131296380 != null) {
      view2131296380.setOnClickListener(null);
      view2131296380 = null;
    }
    // The submit, save and delete buttons are detached the same way as the rows above.
    if (view2131297958 != null) {
      view2131297958.setOnClickListener(null);
      view2131297958 = null;
    }
    if (view2131296681 != null) {
      view2131296681.setOnClickListener(null);
      view2131296681 = null;
    }
    if (view2131296731 != null) {
      view2131296731.setOnClickListener(null);
      view2131296731 = null;
    }
    // The contact icon's listener is the last one removed; afterwards no remembered view refers
    // back to the fragment.
    if (view2131296693 != null) {
      view2131296693.setOnClickListener(null);
      view2131296693 = null;
    }
  }
}

/*
 * Drives the electrical test record form on top of one presenter. onViewCreated takes the
 * presenter's Container and fills its station and record from the launching intent. In view mode
 * it asks the presenter for permissions before enabling editing. The Container is the state both
 * sides share: the date pickers and the document view write into its record. Save and delete hand
 * the work to the presenter, and ResultSubscriber turns its Boolean result into a toast and, on
 * success, a finished activity.
 */
package com.jalnolin.application.electricaltest.editelectest;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.jalnolin.application.R;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.docview.DocView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The form of one electrical test record: its dates and its report documents. A new record is submitted; an
 * opened one is read-only until the user, if allowed, saves a change or deletes it. The caller learns of a
 * change through the "has_changed" extra.
 */
public class EditElecTestFragment extends MvpFragment<MvpView, EditElecTestPresenter> {
    @Nullable
    @BindView(R.id.tv_work_order_code)
    TextView tvWorkOrderCode;
    @Nullable
    @BindView(R.id.img_work_order)
    ImageView imgWorkOrder;
    @Nullable
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @Nullable
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @Nullable
    @BindView(R.id.doc_view)
    DocView docView;
    @Nullable
    @BindView(R.id.tv_create_user)
    TextView tvCreateUser;
    @Nullable
    @BindView(R.id.tv_create_date)
    TextClock tvCreateDate;
    @Nullable
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @Nullable
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @Nullable
    @BindView(R.id.tv_save)
    TextView tvSave;
    @Nullable
    @BindView(R.id.linear_layout_foot)
    LinearLayout linearLayoutFoot;
    @Nullable
    @BindView(R.id.linear_foot)
    LinearLayout linearFoot;
    @Nullable
    @BindView(R.id.tv_upload_report)
    TextView tvUploadReport;
    @Nullable
    @BindView(R.id.tv_station)
    TextView tv_station;
    @Nullable
    @BindView(R.id.linear_layout_img_work)
    LinearLayout linear_layout_img_work;
    @Nullable
    @BindView(R.id.lv_defecthistory)
    ProcessListView lv_defecthistory;

    /**
     * The same object the presenter reads on save, so the edits made here are what get sent.
     */
    private Container mContainer;
    private EditElecTestActivity.ViewMode mViewMode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_elec_test, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run first: Mosby's MvpFragment creates the presenter in super.onViewCreated, and
        // the lines below use it.
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        mContainer = presenter.getContainer();
        mViewMode = EditElecTestActivity.ViewMode.of(intent.getIntExtra("view_mode", 0));
        // Null when the record was opened rather than added. The presenter then leaves the
        // record's station id as it came.
        mContainer.station = intent.getParcelableExtra("station");
        ElecTest elecTest = intent.getParcelableExtra("electest");
        // Without an "electest" extra the Container's fresh record stays in place, which is the
        // add case.
        if (elecTest != null) {
            mContainer.elecTest = elecTest;
        }
        if (mContainer.station != null) {
            tv_station.setText(mContainer.station.name);
        }
        docView.initEdit(this, presenter.getQiniu());
        docView.loadDoc(presenter.getQiniu(), mContainer.elecTest.doc_url, mContainer.elecTest.doc_name);
        tvWorkOrderCode.setText(mContainer.elecTest.work_order_code);
        // The work order row shows only for records linked to a work order id above 0.
        linear_layout_img_work.setVisibility(mContainer.elecTest.work_order > 0 ? View.VISIBLE : View.GONE);
        showDates();
        // View mode starts read-only, and editing waits for the permission result below.
        setEditable(mViewMode == EditElecTestActivity.ViewMode.SUBMIT);
        if (mViewMode == EditElecTestActivity.ViewMode.CHECK) {
            presenter.loadPermissions().subscribe(new SimpleSubscriber<Container>(getClass()) {
                @Override
                public void onNext(Container container) {
                    setEditable(container.canUpd);
                    // Set after setEditable because setEditable always hides delete. Swapping
                    // these two lines would hide the button from users who may delete.
                    tvDelete.setVisibility(container.canDel ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    private void setEditable(boolean editable) {
        // Buttons by case: adding shows submit and never save. Viewing with update rights shows
        // save. Viewing without them shows neither. Delete stays hidden until the caller decides.
        boolean adding = mViewMode == EditElecTestActivity.ViewMode.SUBMIT;
        tvDateStart.setEnabled(editable);
        tvDateEnd.setEnabled(editable);
        docView.setEdit(editable);
        tvUploadReport.setVisibility(editable ? View.VISIBLE : View.GONE);
        tvSubmit.setVisibility(adding ? View.VISIBLE : View.GONE);
        tvSave.setVisibility(!adding && editable ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(View.GONE);
    }

    private void showDates() {
        // Record dates are seconds since the epoch, so each is multiplied by 1000L into
        // milliseconds (86400 becomes 86400000). Zero or below means unset and shows empty text.
        // Formatting uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        ElecTest record = mContainer.elecTest;
        tvDateStart.setText(record.start_date > 0 ? format.format(new Date(record.start_date * 1000L)) : "");
        tvDateEnd.setText(record.end_date > 0 ? format.format(new Date(record.end_date * 1000L)) : "");
    }

    @Optional
    @OnClick(R.id.tv_work_order_code)
    void clickWorkOrder(View view) {
        // Opens the linked work order's details with task_type 5 as given. Records without a work
        // order id above 0 ignore the tap.
        if (mContainer.elecTest.work_order > 0) {
            Intent intent = new Intent(getActivity(), WorkOrderDetatilsActivity.class);
            intent.putExtra("id", mContainer.elecTest.work_order);
            intent.putExtra("task_type", 5);
            startActivity(intent);
        }
    }

    /** Picks the start or the end date (the view says which), in seconds at the day's start. */
    @Optional
    @OnClick({R.id.tv_date_start, R.id.tv_date_end})
    void clickDateStart(final View view) {
        // One handler serves both date fields. The tapped view's id picks which record field is
        // read and written.
        final boolean start = view.getId() == R.id.tv_date_start;
        long current = start ? mContainer.elecTest.start_date : mContainer.elecTest.end_date;
        Calendar calendar = Calendar.getInstance();
        // An unset date opens the picker on today.
        if (current > 0) {
            calendar.setTimeInMillis(current * 1000L);
        }
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes the time fields, so the stored value is local midnight of the
                // picked day. The month is the zero-based value the picker supplies, as Calendar
                // expects.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                // With the time fields cleared, the division loses nothing, e.g. 86400000 ms gives
                // 86400 s.
                long seconds = picked.getTimeInMillis() / 1000;
                if (start) {
                    mContainer.elecTest.start_date = seconds;
                } else {
                    mContainer.elecTest.end_date = seconds;
                }
                // Redraws both texts from the Container so the field shows what was stored.
                showDates();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Optional
    @OnClick(R.id.tv_upload_report)
    void clickUploadReport(View view) {
        // The chosen file comes back through onActivityResult, which hands it to the DocView for
        // upload.
        DocView.skipToChooseFile(this);
    }

    @Optional
    @OnClick(R.id.tv_delete)
    void clickCancle(View view) {
        // The delete result goes through the same subscriber as saving, so a success also sets
        // "has_changed" and closes the form.
        presenter.delete().subscribe(new ResultSubscriber());
    }

    @Optional
    @OnClick(R.id.tv_submit)
    void clickSubmit(View view) {
        save();
    }

    @Optional
    @OnClick(R.id.tv_save)
    void clickSave(View view) {
        save();
    }

    /**
     * Shared by submit and save. The presenter decides between add and update from the record id.
     */
    private void save() {
        ElecTest record = mContainer.elecTest;
        // Checks run in order: first both dates must be set, then every document must have
        // finished uploading. Either failure shows a toast and sends nothing.
        if (record.start_date <= 0 || record.end_date <= 0) {
            Toast.makeText(getContext(), R.string.electest_choose_dates, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!docView.isAllComplete()) {
            Toast.makeText(getContext(), R.string.electest_uploading, Toast.LENGTH_SHORT).show();
            return;
        }
        // Copies the uploaded document's url and name into the record just before sending, because
        // the presenter sends the record as it stands.
        SparseArray<String> doc = docView.getDoc();
        record.doc_url = doc.get(DocView.DOC_KEY);
        record.doc_name = doc.get(DocView.DOC_NAME);
        presenter.save().subscribe(new ResultSubscriber());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            DocView.onResultData(requestCode, data, presenter.getQiniu(), this, docView);
        }
    }

    @Override
    public EditElecTestPresenter createPresenter() {
        // Requires the host to be EditElecTestActivity with its component already built in
        // onUserComponentSetup.
        return ((EditElecTestActivity) getActivity()).getComponent().presenter();
    }

    /** Hands "has_changed" back and closes on success; says so on failure. */
    private class ResultSubscriber extends SimpleSubscriber<Boolean> {
        ResultSubscriber() {
            super(EditElecTestFragment.class);
        }

        @Override
        public void onNext(Boolean ok) {
            // The result may arrive after the fragment has left its activity, in which case
            // nothing is shown or set.
            if (getActivity() == null) {
                return;
            }
            // A null result counts as failure.
            if (ok != null && ok) {
                Toast.makeText(getContext(), R.string.save_success, Toast.LENGTH_SHORT).show();
                // Marks the change for the launching screen, then closes the form.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("has_changed", true));
                getActivity().finish();
            } else {
                Toast.makeText(getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

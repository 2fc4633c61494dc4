/*
 * Runs the defect work order builder page. onViewCreatedOrder picks one of three strategies from
 * the edit flag and the create mode; the strategy sets up the page and later chooses how the
 * presenter loads. The defects live in mContainer.beanList, which the list adapter shares, so each
 * add or remove is followed by notifyDataSetChanged. Defects come in from the defect picker, whose
 * result is appended in onActivityResult, and leave through each row's remove button. This page
 * turns submit and save on only while the list is non-empty.
 */
package com.jalnolin.application.workorder.workorderbuilder.defect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.defectdetails.DefectDetatilsActivity;
import com.jalnolin.application.workorder.defectselect.DefectSelectActivity;
import com.jalnolin.application.workorder.defectselect.DefectSelectFragment;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuildStatus;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.ArrayList;

/**
 * Builder page for defect work orders: edit (task type 1), new for the defect passed in
 * ("order_data", create mode 1) or new with defects picked here (2).
 */
public class DefectBuilderOrderFragment extends WorkOrderBuilderFragment<DefectBuilderContainer, DefectBuilderOrderView, DefectBuilderOrderPresenter>
        implements DefectBuilderOrderView {

    /**
     * Lets onActivityResult tell the defect picker's answer apart from other results.
     */
    private static final int REQUEST_SELECT = 10057;

    /**
     * Strategy for one page mode: initView runs when the view is created, and loadData runs when
     * the page loads.
     */
    interface DefectBuildStatus extends WorkOrderBuildStatus {
    }

    /**
     * Set once in onViewCreatedOrder and dereferenced by loadData, so that method must have run
     * first.
     */
    private DefectBuildStatus viewControl;
    /**
     * Created in initviewDefect; setChildData and onActivityResult dereference it.
     */
    private CommonAdapter<DefectBean> defectAdapter;

    @Override
    protected void onViewCreatedOrder(View view, Bundle savedInstanceState) {
        // The edit flag wins over the create mode. Any other create mode, including a missing
        // extra (-1), falls through to AddNoData.
        if (mEdit) {
            viewControl = new EditView();
        } else if (getActivity().getIntent().getIntExtra(CREATE_MODE, -1) == MODE_DEFECT_WITH_DATA) {
            viewControl = new AddWithData();
        } else {
            viewControl = new AddNoData();
        }
        viewControl.initView();
    }

    private class EditView implements DefectBuildStatus {
        @Override
        public void initView() {
            // The order's existing defects come from the intent and are added to the list the
            // adapter shows; a missing extra leaves the list empty.
            @SuppressWarnings("unchecked")
            ArrayList<DefectBean> defects = (ArrayList<DefectBean>) getActivity().getIntent().getSerializableExtra("work_order_records");
            if (defects != null) {
                mContainer.beanList.addAll(defects);
            }
            initviewDefect();
        }

        @Override
        public void loadData() {
            // 1 is the defect task type, the one named in the class comment.
            presenter.procOptions(1);
        }
    }

    private class AddWithData implements DefectBuildStatus {
        @Override
        public void initView() {
            layoutCheckin.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            initviewDefect();
        }

        @Override
        public void loadData() {
            // The cast throws ClassCastException if the extra is not a DefectBean; a missing extra
            // reaches the presenter as null.
            presenter.loadDataWithData((DefectBean) getActivity().getIntent().getSerializableExtra("order_data"));
        }
    }

    private class AddNoData implements DefectBuildStatus {
        @Override
        public void initView() {
            layoutCheckin.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            // Submit starts off because no defect is picked yet; clickTeamWithEnable or a picker
            // result turns it back on.
            tvSubmit.setEnabled(false);
            initviewDefect();
        }

        @Override
        public void loadData() {
            presenter.loadDataNoData();
        }
    }

    private void initviewDefect() {
        linear_layout_trouble.setVisibility(View.VISIBLE);
        tvDefectRecord.setText(getString(R.string.workorder_builder_defect_record));
        // In edit mode records can't be added, and convert also hides each row's remove button, so
        // the edited order's defects stay fixed.
        tvAddDefect.setVisibility(mEdit ? View.GONE : View.VISIBLE);
        listDefectRecord.setEmptyView(tvEmptyView);
        // The adapter wraps beanList itself rather than a copy, so changing the list and calling
        // notifyDataSetChanged is enough to redraw.
        listDefectRecord.setAdapter(defectAdapter = new CommonAdapter<DefectBean>(getActivity(), R.layout.workorder_builder_item, mContainer.beanList) {
            @Override
            protected void convert(ViewHolder holder, final DefectBean item, int position) {
                holder.setVisible(R.id.event_detail, mEdit ? View.GONE : View.VISIBLE);
                holder.setVisible(R.id.defect_level, View.GONE);
                holder.setText(R.id.text2_time, item.station_name);
                holder.setText(R.id.text3, item.infoDisplay);
                // Tapping a row opens that defect's details by its id.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DefectDetatilsActivity.class);
                        intent.putExtra("defect_id", item.id);
                        startActivity(intent);
                    }
                });
                // event_detail acts as the remove button. List.remove(Object) drops the first
                // element that equals this item.
                holder.setOnClickListener(R.id.event_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContainer.beanList.remove(item);
                        notifyDataSetChanged();
                        // Removing the last defect turns submit and save off, because an order
                        // needs at least one defect.
                        if (mContainer.beanList.isEmpty()) {
                            tvSubmit.setEnabled(false);
                            tvSave.setEnabled(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public DefectBuilderOrderPresenter createPresenter() {
        // The presenter comes from the hosting builder activity's component, so that activity must
        // be a WorkOrderBuilderActivity.
        return WorkOrderBuilderActivity.getActivity(getActivity()).getComponent().defectBuildOrderPresenter();
    }

    @Override
    protected void setChildData() {
        defectAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        viewControl.loadData();
    }

    @Override
    protected void onClickDisposeIdea() {
        disposeIdeaCommon();
    }

    @Override
    protected void clickTeamWithEnable() {
        // With a team chosen, submit and save follow the list. For example, an empty list leaves
        // both disabled, and one defect enables both.
        boolean any = !mContainer.beanList.isEmpty();
        tvSubmit.setEnabled(any);
        tvSave.setEnabled(any);
    }

    @Override
    protected boolean onClickSaveView() {
        // Returns true for the empty case, which the toast reports to the user.
        if (mContainer.beanList.isEmpty()) {
            Toast.makeText(getContext(), R.string.work_order_task_record_is_empty, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void addNewRecord() {
        Intent intent = new Intent(getActivity(), DefectSelectActivity.class);
        // The ids already in the form go to the picker. The cast to int keeps only the low 32
        // bits, so each id must fit in an int.
        ArrayList<Integer> ids = new ArrayList<>();
        for (DefectBean defect : mContainer.beanList) {
            ids.add((int) defect.id);
        }
        intent.putIntegerArrayListExtra(DefectSelectFragment.DEFECT_ID, ids);
        startActivityForResult(intent, REQUEST_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed answer to this page's own request is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT) {
            @SuppressWarnings("unchecked")
            ArrayList<DefectBean> defects = (ArrayList<DefectBean>) data.getSerializableExtra(DefectSelectFragment.DATA);
            if (defects != null) {
                // Picked defects are appended, not merged, so a defect picked twice appears twice.
                mContainer.beanList.addAll(defects);
                // The first defect sets the work content only while no defectbean is known. For
                // example, AddNoData starts empty; picking A then B calls getWorkContent(A).
                if (mContainer.defectbean == null && !mContainer.beanList.isEmpty()) {
                    presenter.getWorkContent(mContainer.beanList.get(0));
                }
                defectAdapter.notifyDataSetChanged();
                // All three conditions are needed to enable the buttons. If one fails, the buttons
                // keep whatever state they had, and nothing here disables them.
                if (!mContainer.beanList.isEmpty() && !TextUtils.isEmpty(mContainer.workOrder.proc_user) && mContainer.workOrder.proc_team > 0) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                }
            }
        }
    }
}

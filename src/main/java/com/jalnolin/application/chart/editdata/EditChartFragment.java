/*
 * Reads the items, display ratio and ids from the launching activity's intent and builds one list
 * row per item. Edits in each row are written into a string array at the row's index. On save,
 * that array is compared with a snapshot taken at load. Changed rows are parsed, divided by the
 * ratio and sent to the presenter. The presenter answers through saved, which closes the screen
 * with RESULT_OK, or saveFailed, which shows a toast and leaves it open.
 */
package com.jalnolin.application.chart.editdata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.model.HisDataItem;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per value of the chart, its time and an editable value (shown with the display ratio);
 * saving sends only the values that were changed.
 */
public class EditChartFragment extends MvpFragment<EditChartView, EditChartPresenter> implements EditChartView {

    @Nullable
    @BindView(R.id.list_bar_details)
    ListView list_bar_details;
    @Nullable
    @BindView(R.id.ll_save)
    LinearLayout ll_save;

    /**
     * mItems, mTexts and mOriginalTexts share indexes: position i in each refers to the same item.
     */
    private ArrayList<HisDataItem> mItems;
    private String[] mTexts;
    /**
     * Snapshot of the texts at load time. A row counts as changed only when its current text
     * differs from this string.
     */
    private String[] mOriginalTexts;
    /**
     * Factor between stored and displayed values. It is never 0 once onViewCreated has run.
     */
    private double mRatio;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_chart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        // A missing extra becomes an empty list, so both arrays have length 0 and save finishes
        // without calling the presenter.
        mItems = intent.getParcelableArrayListExtra("data");
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        // Read from the "rato" key with a default of 1. A 0 is replaced by 1 so the division in
        // clickSave never divides by zero.
        mRatio = intent.getDoubleExtra("rato", 1);
        if (mRatio == 0) {
            mRatio = 1;
        }
        mTexts = new String[mItems.size()];
        for (int i = 0; i < mItems.size(); i++) {
            // format always uses two decimals in US locale, so 12.5 shows as "12.50" on any device
            // locale.
            mTexts[i] = format(mItems.get(i).getDisplayVaule(mRatio));
        }
        // Copied before any row exists, so the snapshot cannot pick up edits.
        mOriginalTexts = mTexts.clone();
        list_bar_details.setAdapter(new ArrayAdapter<HisDataItem>(getContext(), R.layout.item_edit_chart, mItems) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // convertView is ignored and a new row is inflated on every call. Each EditText
                // therefore carries only the watcher for its own position.
                View row = LayoutInflater.from(getContext()).inflate(R.layout.item_edit_chart, parent, false);
                // The time column prints ymd, a space, and hms zero-padded to six digits, so hms
                // 93005 shows as "093005".
                HisDataItem item = getItem(position);
                ((TextView) row.findViewById(R.id.tv_time)).setText(String.format(Locale.US, "%d %06d", item.ymd, item.hms));
                EditText value = (EditText) row.findViewById(R.id.et_value);
                // Rows are filled from mTexts rather than from the item, so an edit survives the
                // row scrolling out of view and back.
                value.setText(mTexts[position]);
                // Added after setText, so filling the row does not pass through the watcher.
                value.addTextChangedListener(new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(android.text.Editable s) {
                        // Keeps mTexts current on every keystroke. clickSave reads this array, not
                        // the views.
                        mTexts[position] = s.toString();
                    }
                });
                return row;
            }
        });
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    @Override
    public EditChartPresenter createPresenter() {
        return ((EditChartActivity) getActivity()).getComponent().presenter();
    }

    @Optional
    @OnClick(R.id.tv_cancle)
    public void clickCancle(View view) {
        getActivity().finish();
    }

    @Optional
    @OnClick(R.id.tv_save)
    public void clickSave(View view) {
        List<HisDataItem> changed = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            HisDataItem item = mItems.get(i);
            // The comparison is on text, so changing "12.50" to "12.5" counts as a change even
            // though the number is the same.
            if (!mTexts[i].equals(mOriginalTexts[i])) {
                try {
                    // Converts back by dividing by the ratio: with ratio 10, an entry of "25" is
                    // stored as 2.5. setValue is called on the item from mItems itself.
                    item.setValue((float) (Float.parseFloat(mTexts[i]) / mRatio));
                } catch (NumberFormatException e) {
                    // The first unparsable text stops the whole save with a toast. Items updated
                    // earlier in the loop keep their new values, but nothing is sent.
                    Toast.makeText(getContext(), R.string.check_input, Toast.LENGTH_SHORT).show();
                    return;
                }
                changed.add(item);
            }
        }
        // With no changed rows the screen closes without calling the presenter and without setting
        // a result.
        if (changed.isEmpty()) {
            getActivity().finish();
            return;
        }
        Intent intent = getActivity().getIntent();
        // "dafid" defaults to 500, which the presenter sends through the analog update. The flag,
        // device id and workspace default to 0.
        presenter.save(intent.getShortExtra("dafid", (short) 500), intent.getIntExtra("FLAG", 0),
                intent.getLongExtra("device_id", 0), intent.getIntExtra("work_space", 0), changed);
    }

    @Override
    public void saved() {
        Toast.makeText(getContext(), R.string.save_success, Toast.LENGTH_SHORT).show();
        // The result is set only here. Cancel and the no-change path finish without one.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void saveFailed() {
        // The screen stays open with the edited texts, and mOriginalTexts is unchanged, so another
        // save sends the same rows again.
        Toast.makeText(getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
    }
}

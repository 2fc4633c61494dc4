/*
 * Keeps its own copy of the team list and shows it in a spinner-style widget. Each entry becomes
 * one plain text row, and the entry's id serves as the row id.
 */
package com.jalnolin.application.statisticsreport.operationstatistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnolin.common.model.CompanyStructure;

import java.util.ArrayList;
import java.util.List;

/**
 * The team chooser of the operation statistics: one line per team of the company.
 */
public class SpAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CompanyStructure.Bean> mData = new ArrayList<>();

    public SpAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through it skip the change
     * notification that setData sends.
     */
    public List<CompanyStructure.Bean> getData() {
        return mData;
    }

    /**
     * Copies the entries into the owned list, so later edits to the caller's list do not reach the
     * adapter. Passing null simply empties the adapter.
     */
    public void setData(List<CompanyStructure.Bean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CompanyStructure.Bean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView, which is what the built-in
        // dropdown item layout inflates to; anything else is replaced by a fresh inflation.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        view.setText(mData.get(position).getName());
        return view;
    }
}

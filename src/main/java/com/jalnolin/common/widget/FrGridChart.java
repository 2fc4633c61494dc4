/*
 * Shows a GridData as a table in a RecyclerView grid, one cell per adapter position, filled row by
 * row. The adapter maps each flat position to a row and a column through the data's colNum. The
 * view feeds that mapping into the layout manager's span lookup so a cell can be wider than one
 * column. setColNum sets the layout's column count separately from the data's colNum.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.common.chart.chartdatas.GridData;

/**
 * A table chart: the cells of a GridData laid out row by row in colNum columns.
 */
public class FrGridChart extends RecyclerView {
    private final GridLayoutManager mLayoutManager;
    private FrGridChartAdapter mAdapter;

    public FrGridChart(Context context) {
        this(context, null);
    }

    public FrGridChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The grid starts with one column until setColNum is called.
        mLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(mLayoutManager);
    }

    public void setColNum(int colNum) {
        // A count below 1 becomes 1, since the layout manager needs at least one span.
        mLayoutManager.setSpanCount(Math.max(1, colNum));
    }

    public void clear() {
        // Clearing drops the adapter's data rather than the adapter, so a later setData fills the
        // same grid again.
        if (mAdapter != null) mAdapter.setData(null);
    }

    public void setFrGridChartAdapter(final FrGridChartAdapter adapter) {
        mAdapter = adapter;
        // Each position is turned into a row and a column and passed to the adapter, so it decides
        // span width from the same cell coordinates and view type it uses for binding.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int row = adapter.rowOf(position);
                int col = adapter.colOf(position);
                return adapter.getSpanCount(row, col, adapter.getViewType(row, col));
            }
        });
        setAdapter(adapter);
    }

    public static class FrGridChartViewHolder extends RecyclerView.ViewHolder {
        public FrGridChartViewHolder(View itemView) {
            super(itemView);
        }

        public View getContentView() {
            return itemView;
        }
    }

    /**
     * Makes and fills the cells; datas is the table shown.
     */
    public abstract static class FrGridChartAdapter extends RecyclerView.Adapter<FrGridChartViewHolder> {
        /**
         * Both rowOf and colOf read its column count, so it must be set before the grid lays out
         * any cell.
         */
        protected GridData datas;

        public void setData(GridData datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        /**
         * With colNum 3, position 7 gives row 7 / 3 = 2. A colNum of 0 counts as 1, so each
         * position becomes its own row.
         */
        int rowOf(int position) {
            return position / Math.max(1, datas.getColNum());
        }

        /**
         * With colNum 3, position 7 gives column 7 % 3 = 1.
         */
        int colOf(int position) {
            return position % Math.max(1, datas.getColNum());
        }

        @Override
        public int getItemViewType(int position) {
            return getViewType(rowOf(position), colOf(position));
        }

        @Override
        public FrGridChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrGridChartViewHolder(getCell(parent, viewType));
        }

        @Override
        public void onBindViewHolder(FrGridChartViewHolder holder, int position) {
            fillCell(holder, rowOf(position), colOf(position));
        }

        public abstract int getViewType(int row, int col);

        public abstract int getSpanCount(int row, int col, int viewType);

        public abstract void fillCell(FrGridChartViewHolder holder, int row, int col);

        public abstract View getCell(ViewGroup parent, int viewType);
    }
}

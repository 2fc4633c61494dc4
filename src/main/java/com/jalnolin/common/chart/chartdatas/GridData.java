/*
 * Keeps table cells row by row with a fixed column count and a parallel list of cell colours.
 */
package com.jalnolin.common.chart.chartdatas;

import java.util.List;

/**
 * 表格图表的数据: 按行保存的单元格文字和颜色 (如 "#FF0000", 没有颜色时为 null)
 */
public class GridData {

    private final int colNum;
    private final List<String[]> rows;
    private final List<String[]> colors;

    public GridData(int colNum, List<String[]> rows, List<String[]> colors) {
        this.colNum = colNum;
        this.rows = rows;
        this.colors = colors;
    }

    public int getColNum() {
        return colNum;
    }

    public String get(int row, int col) {
        String[] cells = rows.get(row);
        // Rows may hold fewer cells than colNum; a missing cell reads as "", so get(0, 3) on a
        // three-cell row returns "".
        return col < cells.length ? cells[col] : "";
    }

    public List<String[]> getColors() {
        return colors;
    }

    public int getTotalCount() {
        // Counts colNum cells for every row, padding included, so 4 rows of 3 columns report 12.
        return rows.size() * colNum;
    }
}

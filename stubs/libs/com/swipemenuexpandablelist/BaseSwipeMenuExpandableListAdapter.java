// Stand-in for swipemenuexpandablelist (not served): an expandable-list adapter whose rows the
// SwipeMenuExpandableListView wraps with the swipe menu its creator makes, for the rows marked swipable.
package com.swipemenuexpandablelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

public abstract class BaseSwipeMenuExpandableListAdapter extends BaseExpandableListAdapter {
    SwipeMenuExpandableListView list;

    public abstract ContentViewWrapper getGroupViewAndReUsable(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    public abstract ContentViewWrapper getChildViewAndReUsable(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

    public abstract boolean isGroupSwipable(int groupPosition);

    public abstract boolean isChildSwipable(int groupPosition, int childPosition);

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SwipeMenuExpandableListView.Row row = convertView instanceof SwipeMenuExpandableListView.Row ? (SwipeMenuExpandableListView.Row) convertView : null;
        ContentViewWrapper wrapper = getGroupViewAndReUsable(groupPosition, isExpanded, row == null ? null : row.content, parent);
        return SwipeMenuExpandableListView.Row.bind(list, row, wrapper, groupPosition, -1, isGroupSwipable(groupPosition));
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SwipeMenuExpandableListView.Row row = convertView instanceof SwipeMenuExpandableListView.Row ? (SwipeMenuExpandableListView.Row) convertView : null;
        ContentViewWrapper wrapper = getChildViewAndReUsable(groupPosition, childPosition, isLastChild, row == null ? null : row.content, parent);
        return SwipeMenuExpandableListView.Row.bind(list, row, wrapper, groupPosition, childPosition, isChildSwipable(groupPosition, childPosition));
    }
}

// Stand-in for swipemenuexpandablelist (not served): fills the swipe menu of a group row or a child row.
package com.swipemenuexpandablelist;

public interface SwipeMenuExpandableCreator {
    void createGroup(SwipeMenu menu, int groupPosition);

    void createChild(SwipeMenu menu, int groupPosition, int childPosition);
}

// Stand-in for gavin's sticky decoration listener (not served): the group name of each adapter position
// (rows of one group share it) and the header view to draw for it.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}

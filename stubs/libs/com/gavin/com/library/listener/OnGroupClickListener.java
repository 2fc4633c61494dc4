// Stand-in for gavin's sticky decoration listener (not served): a tap on a group header.
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    void onClick(int position, int id);
}

/*
 * Context menu items are distinct single-bit flags, so they can be combined. For example, PROPERTY
 * | BAR gives 0x5.
 */
package com.jalnolin.application.station.v2.graph;

public class StationGraphContextMenuItems {
    public static final int CONTEXT_MENU_ITEM_PROPERTY = 0x1;
    public static final int CONTEXT_MENU_ITEM_HISTORY = 0x2;
    public static final int CONTEXT_MENU_ITEM_BAR = 0x4;
    public static final int CONTEXT_MENU_ITEM_POINTS = 0x8;

}

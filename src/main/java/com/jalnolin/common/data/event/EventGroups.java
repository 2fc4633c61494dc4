package com.jalnolin.common.data.event;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in event types of each event group, used until the server's groups are loaded: 1
 * status change, 2 over limit, 3 operation, 4 platform, 5 SOE. A group's types are numbered
 * group * 100 + n.
 */
public class EventGroups {

    private static final int[][] TYPES = {
            {},
            {101, 102},
            {201, 202, 203, 204},
            {301, 302},
            {401, 402},
            {501},
    };

    /**
     * The event types of group, of every group for 0; an unknown group has none.
     */
    public static List<Integer> eventTypes(int group) {
        List<Integer> types = new ArrayList<>();
        for (int g = 1; g < TYPES.length; g++) {
            if (group == 0 || group == g) {
                for (int type : TYPES[g]) {
                    types.add(type);
                }
            }
        }
        return types;
    }
}

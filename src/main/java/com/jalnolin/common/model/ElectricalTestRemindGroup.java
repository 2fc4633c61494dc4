/*
 * Sorts station electrical-test entries into reminder groups by the days left before the next test
 * and maps each group to its string, color and drawable resources. getGroupType decides one
 * entry's group; group fills one bucket per enum constant, then orders each bucket.
 */
package com.jalnolin.common.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.jalnolin.application.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations of one reminder group: overdue, due within a month, later, or with no known test date.
 */
public class ElectricalTestRemindGroup {
    /** Days before the next test from which a station counts as due soon. */
    public static final int SOON_DAYS = 30;

    /**
     * Declaration order is also the order group() returns and the index it files entries into.
     */
    public enum GroupType {
        OVERDUE(R.string.electrical_test_group_overdue, R.color.electrical_test_overdue, R.drawable.electrical_test_overdue),
        SOON(R.string.electrical_test_group_soon, R.color.electrical_test_soon, R.drawable.electrical_test_soon),
        NORMAL(R.string.electrical_test_group_normal, R.color.electrical_test_normal, R.drawable.electrical_test_normal),
        UNKNOWN(R.string.electrical_test_group_unknown, R.color.electrical_test_unknown, R.drawable.electrical_test_unknown);

        public final int name;
        public final int color;
        public final int picture;

        GroupType(int name, int color, int picture) {
            this.name = name;
            this.color = color;
            this.picture = picture;
        }
    }

    public final GroupType type;
    public final List<StationElectricalTest> items = new ArrayList<>();

    public ElectricalTestRemindGroup(GroupType type) {
        this.type = type;
    }

    public static GroupType getGroupType(StationElectricalTest test) {
        // computeItemDate runs before next_test_time is read, so the checks below see whatever it
        // derives.
        test.computeItemDate();
        // A next test time of 0 means no known date; checking it first keeps such entries out of
        // OVERDUE.
        if (test.next_test_time == 0) {
            return GroupType.UNKNOWN;
        }
        long days = test.getRemainingDays();
        // E.g. -1 days gives OVERDUE, 0 or 30 gives SOON, 31 gives NORMAL.
        return days < 0 ? GroupType.OVERDUE : days <= SOON_DAYS ? GroupType.SOON : GroupType.NORMAL;
    }

    /**
     * Resolves the group's color resource against the context into a color int.
     */
    public static int getGroupColor(GroupType groupType, Context context) {
        return ContextCompat.getColor(context, groupType.color);
    }

    /**
     * Loads the group's picture drawable from the context's resources.
     */
    public static Drawable getGroupColorDrable(GroupType groupType, Context context) {
        return ContextCompat.getDrawable(context, groupType.picture);
    }

    /** The stations sorted into the four groups, in GroupType order, each by its next test time. */
    public static List<ElectricalTestRemindGroup> group(List<StationElectricalTest> tests) {
        List<ElectricalTestRemindGroup> groups = new ArrayList<>();
        for (GroupType type : GroupType.values()) {
            groups.add(new ElectricalTestRemindGroup(type));
        }
        for (StationElectricalTest test : tests) {
            // ordinal() indexes the list correctly because the list was filled in values() order.
            groups.get(getGroupType(test).ordinal()).items.add(test);
        }
        for (ElectricalTestRemindGroup group : groups) {
            // Long.compare avoids the overflow a subtracting comparator could hit; equal times
            // keep their order, since the sort is stable.
            java.util.Collections.sort(group.items, (a, b) -> Long.compare(a.next_test_time, b.next_test_time));
        }
        return groups;
    }
}

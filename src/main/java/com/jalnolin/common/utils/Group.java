/*
 * Sorts a list into buckets by a key function and keeps them in a LinkedHashMap of lists.
 */
package com.jalnolin.common.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按键分组, 组和组内元素都保持原来的顺序
 */
public class Group {

    public interface GroupBy<K, V> {
        K groupBy(V value);
    }

    /**
     * A null list gives an empty map, and a null key is allowed and forms its own group. Example:
     * [1, 2, 3, 4] grouped by odd or even gives {odd=[1, 3], even=[2, 4]}.
     */
    public static <K, V> Map<K, List<V>> group(List<? extends V> values, GroupBy<K, V> groupBy) {
        Map<K, List<V>> groups = new LinkedHashMap<>();
        if (values == null) {
            return groups;
        }
        for (V value : values) {
            K key = groupBy.groupBy(value);
            List<V> list = groups.get(key);
            if (list == null) {
                list = new ArrayList<>();
                groups.put(key, list);
            }
            list.add(value);
        }
        return groups;
    }
}

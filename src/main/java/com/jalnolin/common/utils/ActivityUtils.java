/*
 * Attaches a fragment to a container view of an activity, each method running one fragment
 * transaction that either adds the fragment beside what is there or replaces it.
 */
package com.jalnolin.common.utils;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 把界面片段放进 Activity 的容器
 */
public class ActivityUtils {

    /**
     * add keeps any fragments already in frameId, so calling this twice stacks two fragments in
     * the same container.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, @IdRes int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    public static void replaceFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                                 @NonNull Fragment fragment, @IdRes int frameId) {
        // commit() runs the transaction later on the main thread and throws IllegalStateException
        // if called after the host has saved its state.
        fragmentManager.beginTransaction().replace(frameId, fragment).commit();
    }
}

package com.jalnolin.application.maintenance

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's root view, which the maintenance screens read after onViewCreated. The support
 * library's Fragment has no requireView(), so this gives it with the same failure when there is none.
 */
fun Fragment.requireView(): View = view
        ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")

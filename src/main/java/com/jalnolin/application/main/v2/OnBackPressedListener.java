package com.jalnolin.application.main.v2;

public interface OnBackPressedListener {
    /**
     * @return true when the back press was consumed
     */
    boolean onBackPressed();
}

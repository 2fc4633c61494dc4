/*
 * onCompanyChanged passes no data, so a listener must look up the new current company itself.
 */
package com.jalnolin.application.company;

/**
 * 当前公司切换后得到通知
 */
public interface OnCompanyChangedListener {

    void onCompanyChanged();
}

/*
 * MVP presenter contract with a single method, start.
 */
package com.jalnolin.common.mvp;

public interface BasePresenter {

    void start();
}

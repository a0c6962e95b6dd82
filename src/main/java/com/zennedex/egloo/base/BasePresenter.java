/*
 * Presenter contract whose single member returns an int cam id.
 */
package com.zennedex.egloo.base;

public interface BasePresenter {
    int getCamId();
}

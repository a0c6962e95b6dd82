package com.zennedex.egloo.base;

/**
 * Base interface for a View in the MVP (Model View Presenter) pattern.
 */
public interface BaseView<T> {

    /**
     * T is the presenter type this view is paired with.
     */
    void setPresenter(T presenter);

    boolean isActive();

    void showLoadingIndicator();

    void hideLoadingIndicator();
}

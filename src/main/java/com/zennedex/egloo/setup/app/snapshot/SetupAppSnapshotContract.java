/*
 * Declares the view and presenter roles for the snapshot setup screen; the view must be able to
 * save its settings.
 */
package com.zennedex.egloo.setup.app.snapshot;

import com.zennedex.egloo.base.BasePresenter;
import com.zennedex.egloo.base.BaseView;

/**
 * Contract between view and presenter.
 */
public interface SetupAppSnapshotContract {

    interface View extends BaseView<Presenter> {
        void save();
    }

    interface Presenter extends BasePresenter {

    }

}

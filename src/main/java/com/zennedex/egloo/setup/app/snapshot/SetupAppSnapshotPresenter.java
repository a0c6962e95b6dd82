/*
 * Presenter for the snapshot setup screen. It registers itself with the view when constructed,
 * holds no other state or logic, and reports no camera id.
 */
package com.zennedex.egloo.setup.app.snapshot;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Presenter for SetupAppSnapshotView
 */
public class SetupAppSnapshotPresenter implements SetupAppSnapshotContract.Presenter {
    private final SetupAppSnapshotContract.View mView;

    SetupAppSnapshotPresenter(@NonNull SetupAppSnapshotContract.View view) {
        // A null view throws NullPointerException here, before setPresenter could be called on it.
        this.mView = Objects.requireNonNull(view);
        mView.setPresenter(this);
    }

    /**
     * No camera applies to this screen.
     *
     * @return always -1
     */
    @Override
    public int getCamId() {
        return -1;
    }
}

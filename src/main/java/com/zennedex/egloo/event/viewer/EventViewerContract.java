/*
 * Declares the two halves of the event viewer screen. The view plays a URL from a given second,
 * stops playback and takes forwarded lifecycle and orientation calls. The presenter supplies the
 * event details and resolves the playback URL.
 */
package com.zennedex.egloo.event.viewer;

import com.zennedex.egloo.base.BasePresenter;
import com.zennedex.egloo.base.BaseView;
import com.zennedex.egloo.core.model.SvcpResponse;

public interface EventViewerContract {
    interface View extends BaseView<Presenter> {
        void playEvent(String url, int sec);

        void showDialogFailedPlayEvent();

        void stopEvent(boolean isClose);

        void onResume();

        void onPause();

        void onDestroy();

        void setOrientation(int orientation);

        void setOnToggleControllerListener(EventViewerView.OnToggleControllerListener onToggleControllerListener);
    }

    interface Presenter extends BasePresenter {
        String getName();

        SvcpResponse.StgEvent getEvent();

        void getMediaPlaybackUrl(int sec);

        String getTimezoneId();

        void destroy();
    }
}

/*
 * Shows one camera's recorded events for a chosen day and hour, with a date label, a horizontally
 * snapping strip of hour slots, and a filtered event list with thumbnails. EventListView is the
 * view side of a presenter contract: setPresenter builds both lists, and date buttons, hour
 * snapping and the type dialog all call back into the presenter to load or refilter data. Loaded
 * events go into EventListAdapter, which keeps the full list and a type-filtered copy and filters
 * them through an Android Filter whose result toggles the no-event message. TimeArrayAdapter draws
 * the hour columns, each one third of the screen wide, and ViewHolder switches a row's thumbnail
 * between loading, failed and loaded states.
 */
package com.zennedex.egloo.event.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseContentView;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.core.util.ErrorUtils;
import com.zennedex.egloo.dialog.CustomMotionDialog;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.revision.domain.device.thumbnail.GetDeviceEventThumbnailUrlUseCase;
import com.zennedex.egloo.util.ActivityUtils;
import com.zennedex.egloo.util.DeviceInfoUtils;
import com.zennedex.egloo.util.JodaTimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import org.joda.time.DateTime;
import org.koin.java.KoinJavaComponent;

public class EventListView extends BaseContentView implements EventListContract.View {

    private EventListContract.Presenter mPresenter;

    private TimeArrayAdapter mTimeArrayAdapter;
    private EventListAdapter mEventListAdapter;

    /**
     * Set true by init and on attach, false on detach; it gates the progress dialog, runOnUiThread
     * and the event type dialog so they do nothing once the view is off screen.
     */
    private boolean mActive = false;
    /**
     * Event type flags passed to and read back from the type dialog; index 0 is motion, 1 is sound
     * and 2 is push bell, the same order EventListAdapter's filter reads.
     */
    private boolean[] mCurEventSearchType = {true, true, true};

    @BindView(R.id.tv_no_event)
    TextView mTvNoEvent;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rv_times)
    RecyclerView mRvTimes;
    @BindView(R.id.v_underline_time_focused)
    View mVUnderlineTimeFocused;
    @BindView(R.id.lv_event)
    ListView mLvEvent;

    public EventListView(@NonNull Context context) {
        super(context);
    }

    public EventListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.event_list_view_content, this);
        ButterKnife.bind(this);

        mActive = true;
    }

    /**
     * Called from setPresenter, because the snap callback below reads the date and camera time
     * zone through mPresenter.
     */
    private void initTimes() {
        if (mRvTimes == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTimes.setLayoutManager(layoutManager);

        // Each hour column is one third of the screen wide, rounded up, so three columns fill the
        // strip; on a 1081 px wide screen that is 361 px.
        int timeLineWidth = (int) Math.ceil((double) DeviceInfoUtils.getScreenWidth(getContext()) / 3);
        String[] times = getResources().getStringArray(R.array.arr_times);
        mTimeArrayAdapter = new TimeArrayAdapter(getContext(), timeLineWidth, Arrays.asList(times));
        mRvTimes.setAdapter(mTimeArrayAdapter);

        // Loads events for the hour in the centre column once a fling or drag has come to rest on
        // a column.
        new LinearSnapHelper() {
            @Nullable
            @Override
            public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
                int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);

                // A nonzero offset means the strip still has to scroll to its snap point, so
                // loading waits until it settles and this method returns a zero offset.
                if (out == null || (out[0] != 0 || out[1] != 0)) {
                    return out;
                }

                // Get current visible position
                String curDateStr = mTvDate.getText().toString();
                // The first slot is a blank padding entry, so when item p is at the left edge the
                // centre column shows item p+1, the hour that starts p hours after midnight; with
                // p = 5 the centre reads 05:00 ~ 06:00 and 05:00 to 06:00 is loaded.
                int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                String curCamTz = mPresenter.getCamTz();
                DateTime curPositionDateTime = JodaTimeUtils.convertDateStrToTimezone(curDateStr, "yyyy.MM.dd", curCamTz, curCamTz);
                DateTime visibleStartTime = curPositionDateTime.plusHours(position);
                DateTime visibleEndTime = curPositionDateTime.plusHours(position + 1);

                mPresenter.loadData(visibleStartTime, visibleEndTime);

                return out;
            }
        }.attachToRecyclerView(mRvTimes);

        // Integer division here, so on a 1081 px screen the underline is 360 px while each column
        // is 361 px.
        mVUnderlineTimeFocused.getLayoutParams().width = DeviceInfoUtils.getScreenWidth(getContext()) / 3;
    }

    /**
     * Needs the presenter for the camera id, time zone and doorbell flag, so it also runs only
     * from setPresenter.
     */
    private void initEvents() {
        if (mLvEvent == null) {
            return;
        }

        int camId = mPresenter.getCamId();
        String camTz = mPresenter.getCamTz();
        boolean isDoorbell = mPresenter.isDoorbell();

        mEventListAdapter = new EventListAdapter(getContext(), Glide.with(this), camId, camTz, isDoorbell);
        // Runs after every filter pass with the filtered count, swapping the list for the no-event
        // message when nothing matches.
        mEventListAdapter.setOnFinishFilteringListener(dataSize -> {
            if (dataSize == 0) {
                mTvNoEvent.setVisibility(VISIBLE);
                mLvEvent.setVisibility(GONE);
            } else {
                mTvNoEvent.setVisibility(GONE);
                mLvEvent.setVisibility(VISIBLE);
            }
        });
        // Initial filter shows motion events plus, for a doorbell, push bell events or, otherwise,
        // sound events; mCurEventSearchType is not changed here.
        mEventListAdapter.setFilter(new boolean[]{true, !isDoorbell, isDoorbell});
        mEventListAdapter.doFilter();
        mLvEvent.setAdapter(mEventListAdapter);
        // Positions map into the adapter's filtered list, so the clicked item is an event
        // currently visible.
        mLvEvent.setOnItemClickListener((parent, view, position, id) -> {
            if (mEventListAdapter == null) {
                return;
            }

            mPresenter.checkTimeLine(mEventListAdapter.getItem(position));
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mActive = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mActive = false;
    }

    @Override
    public void showLoadingIndicator() {
        if (isActive()) {
            showProgressDialog();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (isActive()) {
            hideProgressDialog();
        }
    }

    /**
     * The presenter must be set before the view is used, because both list setups and most
     * handlers read it.
     */
    @Override
    public void setPresenter(EventListContract.Presenter presenter) {
        mPresenter = presenter;

        initTimes();
        initEvents();
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    /**
     * Steps one entry back or forward through the presenter's date list, keeping the hour slot now
     * in the centre.
     */
    @OnClick({R.id.ibtn_pre_date, R.id.btn_next_date})
    public void onDateControlBtnClicked(View v) {
        String curDateStr = mTvDate.getText().toString();
        // A label not found in the date list means no valid date is shown, so the click is
        // ignored.
        int idxCurDateStr = mPresenter.getDateArr().indexOf(curDateStr);
        if (idxCurDateStr == -1) {
            return;
        }

        String changedDateStr;

        switch (v.getId()) {
            case R.id.ibtn_pre_date:
                // The list is walked by index, so index 0 is the earliest date and size - 1 the
                // latest; with dates A, B, C and C shown, next opens the last date dialog and
                // previous moves to B.
                if (idxCurDateStr == 0) {
                    showDialogFirstDate();
                    return;
                } else {
                    changedDateStr = mPresenter.getDateArr().get(idxCurDateStr - 1);
                }
                break;

            case R.id.btn_next_date:
                if (idxCurDateStr == mPresenter.getDateArr().size() - 1) {
                    showDialogLastDate();
                    return;
                } else {
                    changedDateStr = mPresenter.getDateArr().get(idxCurDateStr + 1);
                }
                break;

            default:
                return;
        }

        changeDate(changedDateStr);

        String camTz = mPresenter.getCamTz();
        DateTime newDate = JodaTimeUtils.convertDateStrToTimezone(changedDateStr, "yyyy.MM.dd", camTz, camTz);
        // The hour strip is rebuilt for the new date before its position is read, so the hour
        // range below lines up with the new day's slots.
        updateTimes(newDate);

        LinearLayoutManager layoutManager = ((LinearLayoutManager) mRvTimes.getLayoutManager());
        // Same centre column rule as the snap callback: the left edge item p means the hour
        // starting p hours after the new day's midnight.
        int position = (layoutManager).findFirstVisibleItemPosition();
        DateTime visibleStartTime = newDate.plusHours(position);
        DateTime visibleEndTime = newDate.plusHours(position + 1);

        mPresenter.loadData(visibleStartTime, visibleEndTime);
    }

    @Override
    public void changeDate(String dateStr) {
        if (mTvDate == null) {
            return;
        }

        mTvDate.setText(dateStr);
    }

    /**
     * Putting item hour at the left edge leaves item hour+1, the slot for that hour, in the centre
     * column; hour 14 centres 14:00 ~ 15:00.
     */
    @Override
    public void moveTime(int hour) {
        if (mRvTimes == null) {
            return;
        }

        LinearLayoutManager layoutManager = ((LinearLayoutManager) mRvTimes.getLayoutManager());
        layoutManager.scrollToPositionWithOffset(hour, 0);
    }

    /**
     * Builds one label per hour from dtDate until the hour of day wraps back to 0, with a blank
     * entry at each end so the first and last hours can sit in the centre column.
     */
    @Override
    public void updateTimes(DateTime dtDate) {
        List<String> times = new ArrayList<>();
        times.add("");

        do {
            // The end hour is the start hour plus one without wrapping, so the last slot reads
            // 23:00 ~ 24:00.
            times.add(String.format("%02d:00", dtDate.getHourOfDay()) + " ~ " + String.format("%02d:00", dtDate.getHourOfDay() + 1));
            dtDate = dtDate.plusHours(1);
        } while (dtDate.getHourOfDay() != 0);

        times.add("");

        // The list is replaced in full, not appended to, since TimeArrayAdapter.addAll clears
        // first.
        if (mTimeArrayAdapter != null) {
            mTimeArrayAdapter.addAll(times);
            mTimeArrayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        // Work posted after the view has detached is dropped instead of being run.
        if (!isActive()) {
            return;
        }

        ActivityUtils.getActivity(this).runOnUiThread(runnable);
    }

    /**
     * Replaces the shown events with data, clearing Glide's caches first so thumbnails for reused
     * event ids are fetched again.
     */
    @Override
    public void setData(List<SvcpResponse.StgEvent> data) {
        if (mEventListAdapter == null || mLvEvent == null) {
            return;
        }

        // Glide's disk cache has to be cleared off the main thread, while its memory cache and the
        // adapter must be touched on it, hence the worker thread that posts back.
        new Thread(() -> {
            Glide.get(getContext()).clearDiskCache();

            ActivityUtils.getActivity(this).runOnUiThread(() -> {
                Glide.get(getContext()).clearMemory();
                mEventListAdapter.addAll(data);
                // Filtering again applies the current type flags to the new data and fires the
                // listener that toggles the no-event message.
                mEventListAdapter.doFilter();
                mLvEvent.smoothScrollToPosition(0);
            });
        }).start();
    }

    @Override
    public void showDialogEmptyDateArr() {
        Dialog.show(ActivityUtils.getActivity(this), R.string.event_title,
                R.string.event_alert_msg_get_network_fail, ErrorUtils.INSTANCE.getHTTP_EXCEPTION_404(), true);
    }

    @Override
    public void showDialogFailedGetDateArr(Throwable e) {
        Dialog.show(ActivityUtils.getActivity(this), R.string.event_title,
                R.string.event_alert_msg_get_network_fail, e, true);
    }

    @Override
    public void showDialogFirstDate() {
        Dialog.show(ActivityUtils.getActivity(this), R.string.event_title,
                R.string.event_alert_msg_oldest_date, false);
    }

    @Override
    public void showDialogLastDate() {
        Dialog.show(ActivityUtils.getActivity(this), R.string.event_title,
                R.string.event_alert_msg_lastest_date, false);
    }

    @Override
    public void showDialogFailedLoadData(Throwable e) {
        Dialog.show(ActivityUtils.getActivity(this), R.string.event_title,
                R.string.event_alert_msg_get_network_fail, e, true);
    }

    @Override
    public void showDialogSelectEventType() {
        if (!isActive()) {
            return;
        }

        CustomMotionDialog dlg = new CustomMotionDialog(ActivityUtils.getActivity(this), mCurEventSearchType);
        dlg.SetIsDoorbell(mPresenter.isDoorbell());
        dlg.CustomSetCancelButton(R.string.button_cancel, new OnClickListener() {
            @Override
            public void onClick(View view) { dlg.dismiss(); }
        });
        dlg.CustomSetOKButton(R.string.button_ok, new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The dialog's result becomes the stored flags, so the next time the dialog opens
                // it starts from the last choice.
                mCurEventSearchType = dlg.GetResult();
                mEventListAdapter.setFilter(mCurEventSearchType);
                mEventListAdapter.doFilter();

                dlg.dismiss();
            } });
        dlg.show();
    }

    @Override
    public void showDialogTimeLineNodata() {
        Dialog.show(ActivityUtils.getActivity(this), R.string.event_title,
                R.string.event_alert_msg_play_fail_no_rec_data, false);
    }

    @Override
    public void showDialogFailedGetTimeLine(Throwable e) {
        Dialog.show(ActivityUtils.getActivity(this), R.string.event_title,
                R.string.event_alert_msg_get_timeline_fail, e, false);
    }

    /**
     * Keeps the full event list in mData and the visible subset in mFilteredData; every adapter
     * method reads the filtered list, and only a filter pass copies data from one to the other.
     */
    protected static class EventListAdapter extends BaseAdapter implements Filterable {
        private final List<SvcpResponse.StgEvent> mData;
        private final List<SvcpResponse.StgEvent> mFilteredData;
        private final LayoutInflater mInflater;
        private Context mContext;

        private final RequestManager mGlideRm;

        private ListFilter mListFilter;
        /**
         * Indexed motion, sound, push bell; setFilter stores the caller's array itself, not a
         * copy.
         */
        private boolean[] mFilter = {true, true, true};

        private final int mCamId;
        private final String mCamTz;
        private boolean isDoorbell;

        /**
         * Thumbnails are decoded at 176 by 120 pixels, fitted inside that box, and the decoded
         * result is what goes into the disk cache.
         */
        final RequestOptions mRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .timeout(20)
                .override(176, 120)
                .fitCenter();

        /**
         * Event ids whose thumbnail failed to load; their rows show the failure state without a
         * new request until addAll clears the set.
         */
        private final Set<Integer> mSetErrorRequest;

        private Lazy<GetDeviceEventThumbnailUrlUseCase> getDeviceEventThumbnailUrlUseCase = KoinJavaComponent.inject(GetDeviceEventThumbnailUrlUseCase.class);

        EventListAdapter(Context context, RequestManager requestManager, int camId, String camTz, boolean isDoorbell) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mData = new ArrayList<>();
            mFilteredData = new ArrayList<>(mData);

            mCamId = camId;
            mCamTz = camTz;

            mGlideRm = requestManager;

            mSetErrorRequest = new HashSet<>();

            this.isDoorbell = isDoorbell;
        }

        /**
         * Rebinds a fresh ViewHolder on each call, resets the thumbnail, then sets the type label,
         * the local time range and either the type icon or a network thumbnail.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.event_list_event_row, parent, false);
            }

            final SvcpResponse.StgEvent data = mFilteredData.get(position);
            final ViewHolder viewHolder = new ViewHolder(convertView);

            viewHolder.updateThumbnailInitState();

            Drawable eventIcon = null;
            int typeStrId = R.string.unknown;
            String subTypeStr = "";
            switch (data.getTypeCode()) {
                case MOTION:
                    eventIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_event_type_motion);
                    typeStrId = R.string.eventviewer_type_motion;
                    // Whatever remains of the name after removing motion is shown in parentheses
                    // after the type, so a name motionA shows subtype A; other types get no
                    // subtype.
                    subTypeStr = data.getName().replace("motion", "");
                    break;

                case SOUND:
                    eventIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_event_type_sound);
                    typeStrId = R.string.eventviewer_type_sound;
                    break;

                case PUSH_BELL:
                    eventIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_event_type_push_bell);
                    typeStrId = R.string.eventviewer_type_pushbell;
                    break;

                default:
                    break;
            }

            // Start and end come as UTC strings in yyyyMMdd'T'HHmmss form and are shown as
            // HH:mm:ss in the camera's time zone.
            String locStartDateTimeStr = JodaTimeUtils.convertDateStrToDateStr(data.getStartTime(), "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID, "HH:mm:ss", mCamTz);
            String locEndDateTimeStr = JodaTimeUtils.convertDateStrToDateStr(data.getEndTime(), "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID, "HH:mm:ss", mCamTz);

            if (mContext != null) {
                String typeStr = mContext.getString(typeStrId);

                if (!subTypeStr.isEmpty()) {
                    typeStr = typeStr + "(" + subTypeStr + ")";
                }

                viewHolder.setEventDetail(typeStr, locStartDateTimeStr + " ~ " + locEndDateTimeStr);
            }

            String imageUrl = getDeviceEventThumbnailUrlUseCase.getValue().invoke(mCamId, data.getEventId());

            // A recycled row may still have a pending Glide request, so it is cleared before the
            // failure state is shown, to stop a late result from landing in this row.
            if (mSetErrorRequest.contains(data.getEventId())) {
                mGlideRm.clear(viewHolder.mIvThumbnail);
                viewHolder.updateThumbnailLoadingFailedState();

                return convertView;
            }

            viewHolder.updateThumbnailLoadingState();

            // Doorbell rows skip the network request and show the event type icon in place of a
            // thumbnail.
            if (isDoorbell) {
                viewHolder.updateThumbnailLoadingSucceedStateDrawable(eventIcon);
            }
            else {
                mGlideRm.load(imageUrl)
                        .apply(mRequestOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Recording the id means later binds of this row go straight to
                                // the failure state; returning false lets Glide still handle the
                                // target.
                                viewHolder.updateThumbnailLoadingFailedState();

                                mSetErrorRequest.add(data.getEventId());

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewHolder.updateThumbnailLoadingSucceedState();

                                return false;
                            }
                        }).thumbnail(0.1f)
                        .into(viewHolder.mIvThumbnail);
            }

            return convertView;
        }

        @Override
        public int getCount() {
            return mFilteredData.size();
        }

        @Override
        public SvcpResponse.StgEvent getItem(int position) {
            return mFilteredData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The event id serves as the row id.
            return mFilteredData.get(position).getEventId();
        }

        /**
         * Replaces the full list under its lock, as a filter pass may be copying it on a worker
         * thread; a null response leaves it empty. Nothing shows until doFilter runs.
         */
        public void addAll(final List<SvcpResponse.StgEvent> response) {
            synchronized (mData) {
                mData.clear();

                mData.addAll(response == null ? new ArrayList<>() : response);
            }

            mSetErrorRequest.clear();
        }

        @Override
        public Filter getFilter() {
            if (mListFilter == null) {
                mListFilter = new ListFilter();
            }
            return mListFilter;
        }

        void setOnFinishFilteringListener(OnFinishFilteringListener listener) {
            this.mFinishFilteringListener = listener;
        }

        private OnFinishFilteringListener mFinishFilteringListener;

        interface OnFinishFilteringListener {
            void OnFinish(int dataSize);
        }

        public void setFilter(boolean[] filter) {
            mFilter = filter;
        }

        /**
         * The constraint only needs to be non-empty, so performFiltering takes the type-flag
         * branch and not the unfiltered one.
         */
        public void doFilter() {
            getFilter().filter("doing");
        }

        private class ListFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final Filter.FilterResults results = new Filter.FilterResults();

                if (charSequence == null || charSequence.length() == 0) {
                    // A null or empty constraint returns mData itself with no type check; doFilter
                    // never passes one.
                    results.values = mData;
                    results.count = mData.size();
                } else {
                    final List<SvcpResponse.StgEvent> list = new ArrayList<>();
                    final List<SvcpResponse.StgEvent> snapshot;
                    synchronized (mData) {
                        snapshot = new ArrayList<>(mData);
                    }

                    // Events of any other type code are dropped whatever the flags say.
                    for (SvcpResponse.StgEvent item : snapshot) {
                        switch (item.getTypeCode()) {
                            case MOTION:
                                if (mFilter[0]) {
                                    list.add(item);
                                }
                                break;

                            case SOUND:
                                if (mFilter[1]) {
                                    list.add(item);
                                }
                                break;

                            case PUSH_BELL:
                                if (mFilter[2]) {
                                    list.add(item);
                                }
                                break;

                            default:
                                break;
                        }

                    }

                    results.values = list;
                    results.count = list.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                mFilteredData.clear();
                mFilteredData.addAll((List<SvcpResponse.StgEvent>) results.values);
                if (mFinishFilteringListener != null) {
                    mFinishFilteringListener.OnFinish(results.count);
                }

                // An empty result invalidates the list and a non-empty one refreshes it, after the
                // listener has already switched the no-event message.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }

    /**
     * Holds one event row's views and moves its thumbnail between the init, loading, failed and
     * loaded states; each state checks for missing views before touching them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_thumbnail_loading)
        ImageView mIvThumbnailLoading;
        @BindView(R.id.tv_no_thumbnail)
        TextView mTvNoThumbnail;
        @BindView(R.id.iv_thumbnail)
        ImageView mIvThumbnail;
        @BindView(R.id.tv_event_type)
        TextView mTvEventType;
        @BindView(R.id.tv_event_time)
        TextView mTvEventTime;

        private final Animation mLoadingAnimation;

        ViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
            // The rotate animation is loaded per holder, and holders are created on every getView
            // call.
            mLoadingAnimation = AnimationUtils.loadAnimation(ActivityUtils.getActivity(view), R.anim.rotate);
        }

        /**
         * Clears the previous row's image and hides the spinner and no-thumbnail text before a row
         * is rebound.
         */
        void updateThumbnailInitState() {
            if (mIvThumbnailLoading != null) {
                mIvThumbnailLoading.setVisibility(GONE);
            }

            if (mIvThumbnail != null) {
                mIvThumbnail.setImageBitmap(null);
            }

            if (mTvNoThumbnail != null) {
                mTvNoThumbnail.setVisibility(GONE);
            }
        }

        void updateThumbnailLoadingState() {
            mLoadingAnimation.start();
            if (mIvThumbnailLoading != null) {
                mIvThumbnailLoading.setAnimation(mLoadingAnimation);
                mIvThumbnailLoading.setVisibility(VISIBLE);
            }

            if (mIvThumbnail != null) {
                mIvThumbnail.setImageBitmap(null);
            }

            if (mTvNoThumbnail != null) {
                mTvNoThumbnail.setVisibility(GONE);
            }
        }

        /**
         * Leaves the image untouched; getView has already cleared it, so only the no-thumbnail
         * text shows.
         */
        void updateThumbnailLoadingFailedState() {
            mLoadingAnimation.cancel();
            if (mIvThumbnailLoading != null) {
                mIvThumbnailLoading.setVisibility(INVISIBLE);
                mIvThumbnailLoading.clearAnimation();
            }

            if (mTvNoThumbnail != null) {
                mTvNoThumbnail.setVisibility(VISIBLE);
            }
        }

        void setEventDetail(String type, String time) {
            if (mTvEventType != null) {
                mTvEventType.setText(type);
            }

            if (mTvEventTime != null) {
                mTvEventTime.setText(time);
            }
        }

        /**
         * A loaded network thumbnail is stretched to fill the view on a black background.
         */
        void updateThumbnailLoadingSucceedState() {
            mLoadingAnimation.cancel();
            if (mIvThumbnailLoading != null) {
                mIvThumbnailLoading.setVisibility(INVISIBLE);
                mIvThumbnailLoading.clearAnimation();
            }

            if (mIvThumbnail != null) {
                mIvThumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
                mIvThumbnail.setBackgroundColor(Color.BLACK);
            }

            if (mTvNoThumbnail != null) {
                mTvNoThumbnail.setVisibility(GONE);
            }
        }

        /**
         * An icon is centred without scaling up and the background is removed, unlike the
         * thumbnail state.
         */
        void updateThumbnailLoadingSucceedStateDrawable(Drawable eventDrawable) {
            mLoadingAnimation.cancel();
            if (mIvThumbnailLoading != null) {
                mIvThumbnailLoading.setVisibility(INVISIBLE);
                mIvThumbnailLoading.clearAnimation();
            }

            if (mIvThumbnail != null) {
                mIvThumbnail.setImageDrawable(eventDrawable);
                mIvThumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mIvThumbnail.setBackground(null);
            }

            if (mTvNoThumbnail != null) {
                mTvNoThumbnail.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows one text column per hour slot, each forced to the width given at construction so three
     * of them fill the screen.
     */
    protected static class TimeArrayAdapter extends RecyclerView.Adapter<TimeArrayAdapter.ViewHolder> {
        private List<String> mData;
        private LayoutInflater mInflater;
        private int mViewWidth;

        TimeArrayAdapter(Context context, int viewWidth, List<String> timeArr) {
            mInflater = LayoutInflater.from(context);
            mData = new ArrayList<>(timeArr);
            mViewWidth = viewWidth;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.event_list_time_col, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String time = mData.get(position);

            holder.mTvTime.setText(time);
            // The width is set on every bind, since the row layout's own width is not used.
            holder.mTvTime.getLayoutParams().width = mViewWidth;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Replaces the whole list; the caller must call notifyDataSetChanged afterwards, as
         * updateTimes does.
         */
        void addAll(List<String> times) {
            mData.clear();
            mData.addAll(times);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_time)
            TextView mTvTime;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}

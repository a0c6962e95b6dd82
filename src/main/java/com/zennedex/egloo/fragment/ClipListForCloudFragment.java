/*
 * Shows the cloud clip list for the camera of the host ClipActivity and tracks each clip's
 * download state. On every onStart, requestGetClip fetches the clips on the io scheduler and
 * rebuilds the activity's mArrClipData on the UI thread. It then feeds that list to the adapter
 * and calls initDownloadStatus, which checks each clip against the download service's waiting list
 * and the file on disk. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, copies progress from the download service into the matching adapter item. Tapping a
 * finished clip fetches its download URL and opens DeviceClipViewerActivity, while any other clip
 * state only shows a dialog.
 */
package com.zennedex.egloo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.ClipActivity;
import com.zennedex.egloo.adapter.ClipListAdapter;
import com.zennedex.egloo.base.BaseFragment;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.core.util.FileManager;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.model.ClipData;
import com.zennedex.egloo.revision.device.clip.cloud.viewer.ClipViewerData;
import com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipViewerActivity;
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipDownloadUrlUseCase;
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipListUseCase;
import com.zennedex.egloo.service.FileDownloaderService;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class ClipListForCloudFragment extends BaseFragment {
    /**
     * Both use cases are resolved by Koin on the first getValue call, not when the fragment is
     * built.
     */
    private Lazy<GetDeviceCloudClipListUseCase> getDeviceCloudClipListUseCase = KoinJavaComponent.inject(GetDeviceCloudClipListUseCase.class);
    private Lazy<GetDeviceCloudClipDownloadUrlUseCase> getDeviceCloudClipDownloadUrlUseCase = KoinJavaComponent.inject(GetDeviceCloudClipDownloadUrlUseCase.class);

    @BindView(R.id.lv_clip_list)
    public ListView mLvClipList;
    /**
     * The adapter is created in onViewCreated and is null before that. The success path of
     * requestGetClip checks for this.
     */
    public ClipListAdapter mAdpClipList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Set in onAttach, which runs before onCreate needs it to register the receiver. Every method
     * casts it to ClipActivity, so the host must be one.
     */
    private Context mContext;



    public static ClipListForCloudFragment newInstance() {
        return new ClipListForCloudFragment();
    }

    public ClipListForCloudFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clip_list_page, container, false);
        // The Unbinder goes to bindButterKnife rather than being kept in this class.
        Unbinder unbinder = ButterKnife.bind(this, view);
        bindButterKnife(unbinder);
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // clip list download receiver
        IntentFilter intentFilter = new IntentFilter("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_STATUS");
        // From Android 13 the export flag is passed, so the receiver only takes broadcasts sent
        // from inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mDownloadStatusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mDownloadStatusReceiver, intentFilter);
        }
    }



    @Override
    public void onDestroy() {
        if (mAdpClipList != null)
            mAdpClipList.clear();

        // Unregisters the same receiver instance registered in onCreate, which keeps the two calls
        // paired across the fragment's life.
        mContext.unregisterReceiver(mDownloadStatusReceiver);
        super.onDestroy();
    }

    // download status receiver
    private BroadcastReceiver mDownloadStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check only catches a missing context. A host of another type would fail at
            // the cast instead.
            ClipActivity activity = (ClipActivity) mContext;
            if (activity == null) {
                return;
            }

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                final FileDownloaderService.FileInfo clipInfo =
                        (FileDownloaderService.FileInfo) bundle.getSerializable("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_INFO");

                if (clipInfo != null) {
                    Timber.tag("khy").i(clipInfo.toString());
                    // Items are matched by comparing the clip's int id, turned into a string, with
                    // the broadcast's id. For example, clip id 42 matches FileInfo id "42". Only
                    // the first match is updated, and the list is redrawn even when nothing
                    // matched.
                    if (!mAdpClipList.isEmpty()) {
                        int size = mAdpClipList.getCount();
                        for (int i = 0; i < size; i++) {
                            ClipData item = (ClipData) mAdpClipList.getItem(i);
                            if (clipInfo.getId().equals(Integer.toString(item.getInfo().getId()))) {
                                item.setDownloadStatus(clipInfo.getStatus());
                                item.setProgress(clipInfo.getProgress());
                                break;
                            }
                        }
                        mAdpClipList.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Converts an adapter position into a ListView child index by subtracting the first visible
     * position. For example, item 7 with first visible 5 is child 2. Rows that are off screen give
     * a null child and are skipped, and an unknown status string leaves the row unchanged.
     */
    private void updateDownload(int itemPosition, String downloadStatus, int progress) {
        View view = null;
        if (mLvClipList != null) {
            view = mLvClipList.getChildAt(itemPosition - mLvClipList.getFirstVisiblePosition());
        }
        if (view == null) {
            return;
        }
        TextView tvDownloadStatus = (TextView) view.findViewById(R.id.tv_download);

        switch (downloadStatus) {
            case "CLIP_DOWNLOAD_STATUS_NONE": {
                tvDownloadStatus.setVisibility(View.INVISIBLE);
            }
            break;
            case "CLIP_DOWNLOAD_STATUS_READY": {
                tvDownloadStatus.setVisibility(View.VISIBLE);
                tvDownloadStatus.setText(R.string.clipconfig_wait_download);
            }
            break;
            case "CLIP_DOWNLOAD_STATUS_DOWNLOADING": {
                tvDownloadStatus.setVisibility(View.VISIBLE);
                // The progress value is formatted with a percent sign, so 35 becomes "35%".
                tvDownloadStatus.setText(getString(R.string.cliplist_current_download, progress + "%"));
            }
            break;
            case "CLIP_DOWNLOAD_STATUS_COMPLETE": {
                tvDownloadStatus.setVisibility(View.VISIBLE);
                tvDownloadStatus.setText(getString(R.string.cliplist_complete_download));
            }
            break;
        }
    }

    // 다운로드 상태 표시값 초기화
    public void initDownloadStatus() {
        // For each clip, the service's waiting list takes priority over a file already on disk.
        // The chosen state is written to the ClipData, to the visible row, and to the adapter by
        // clip id.
        ClipActivity activity = (ClipActivity) mContext;
        final int clipSize = activity.mArrClipData.size();
        ArrayList<String> mWaitedDownloadList =  FileDownloaderService.getWaitDownloadList();

        for (int i = 0; i < clipSize; i++) {
            ClipData clipData = activity.mArrClipData.get(i);
            if (mWaitedDownloadList.contains(Integer.toString(clipData.getInfo().getId()))) {
                clipData.setDownloadStatus("CLIP_DOWNLOAD_STATUS_READY");
                updateDownload(i, "CLIP_DOWNLOAD_STATUS_READY", 0);
                mAdpClipList.setDownloadStatus(clipData.getInfo().getId(), "CLIP_DOWNLOAD_STATUS_READY", 0);
            } else if (isFileExist(i)) {
                clipData.setDownloadStatus("CLIP_DOWNLOAD_STATUS_COMPLETE");
                updateDownload(i, "CLIP_DOWNLOAD_STATUS_COMPLETE", 100);
                mAdpClipList.setDownloadStatus(clipData.getInfo().getId(), "CLIP_DOWNLOAD_STATUS_COMPLETE", 100);
            } else {
                clipData.setDownloadStatus("CLIP_DOWNLOAD_STATUS_NONE");
                updateDownload(i, "CLIP_DOWNLOAD_STATUS_NONE", 0);
                mAdpClipList.setDownloadStatus(clipData.getInfo().getId(), "CLIP_DOWNLOAD_STATUS_NONE", 0);
            }
        }

    }

    // 클립 정보 가져오기
    public void requestGetClip() {
        // The lock is held only while the list is cleared and the request is started. The result
        // callbacks run later on the UI thread, after the lock has been released.
        synchronized (((ClipActivity) mContext).LOCK_CLIP_LIST) {
            final ClipActivity activity = (ClipActivity) mContext;
            if (activity == null) {
                return;
            }

            showLoadingIndicator();

            int camId = activity.mCamId;

            // The list is cleared here and again on success, so repeated onStart calls never add
            // the same clips twice.
            activity.mArrClipData.clear();

            // The use case runs on the io scheduler and its results arrive on the UI scheduler.
            // The subscription goes to addDisposable.
            addDisposable(getDeviceCloudClipListUseCase.getValue().invoke(camId)
                    .subscribeOn(SchedulersHelper.io())
                    .observeOn(SchedulersHelper.ui())
                    .subscribe(dataList -> {
                        activity.mArrClipData.clear();
                        ArrayList<String> mWaitedDownloadList =  FileDownloaderService.getWaitDownloadList();

                        int size = dataList.size();
                        if (size > 0) {
                            if (mTvNoData != null) {
                                mTvNoData.setVisibility(View.GONE);
                            }
                            if (mLvClipList != null) {
                                mLvClipList.setVisibility(View.VISIBLE);
                            }
                            for (int i = 0; i < size; i++) {
                                SvcpResponse.CamClip camClip = dataList.get(i);
                                ClipData clipData = new ClipData(camClip);
                                activity.mArrClipData.add(clipData);

                                // isFileExist(i) asks the activity for the file name at position
                                // i, which is the item just added. The waiting-list check comes
                                // after it, so READY overrides COMPLETE.
                                if (isFileExist(i)) {
                                    clipData.setDownloadStatus("CLIP_DOWNLOAD_STATUS_COMPLETE");
                                }

                                if (mWaitedDownloadList.contains(Integer.toString(clipData.getInfo().getId()))) {
                                    clipData.setDownloadStatus("CLIP_DOWNLOAD_STATUS_READY");
                                }

                            }

                        } else {
                            if (mTvNoData != null) {
                                mTvNoData.setVisibility(View.VISIBLE);
                            }
                            if (mLvClipList != null) {
                                mLvClipList.setVisibility(View.INVISIBLE);
                            }
                        }

                        // The adapter may not exist yet if this callback arrives before
                        // onViewCreated, so the list is only handed over when it does.
                        if (mAdpClipList != null) {
                            mAdpClipList.clear();
                            mAdpClipList.setClipItems(activity.mArrClipData);
                        }

                        if (mLvClipList != null){
                            mLvClipList.setAdapter(mAdpClipList);
                        }
                        // initDownloadStatus sets every item's state again, including clips that
                        // received no state in the loop above.
                        initDownloadStatus();

                        hideLoadingIndicator();
                    }, error -> {
                        Timber.e(error);

                        hideLoadingIndicator();

                        // An HTTP 204 reply is treated as an empty list and shows the no-data text
                        // instead of an error dialog.
                        if ((error instanceof HttpException) && (((HttpException) error).code() == 204)) {
                            if (mTvNoData != null) {
                                mTvNoData.setVisibility(View.VISIBLE);
                            }
                            if (mLvClipList != null) {
                                mLvClipList.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            activity.showDialogWithErrCode(R.string.cliplist_title, R.string.cliplist_alert_msg_get_network_fail, error, true);
                        }
                    }));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdpClipList = new ClipListAdapter((ClipActivity) mContext);
    }
    protected boolean isFileExist(int position) {
        // The path is the root directory from FileManager, then "/", then the activity's download
        // file name for that list position.
        File file = new File(FileManager.INSTANCE.getRootDirPath(true) + "/" + ((ClipActivity) mContext).getDownloadFileName(position));
        return file.exists();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The clip list is fetched again each time the fragment starts, so it reflects clips made
        // while the fragment was in the background.
        requestGetClip();
    }

    // 클립 아이템 클릭처리
    @OnItemClick(R.id.lv_clip_list)
    void OnClipItemClick(final int position) {
        final ClipActivity activity = (ClipActivity) mContext;
        if (activity == null) {
            return;
        }

        final ClipData clipData;
        try {
            // Out-of-range positions, such as a tap on a row while the list is being rebuilt, are
            // ignored silently.
            clipData = activity.mArrClipData.get(position);
        } catch (Exception e) {
            return;
        }

        SvcpResponse.CamClip.CamClipStatus camClipStatus = clipData.getInfo().getCamClipStatus();
        // Only FINISH clips can be played. Each other status is mapped to a message that is
        // inserted into the invalid-clip dialog.
        if (camClipStatus != SvcpResponse.CamClip.CamClipStatus.FINISH) {
            String camClipStatusKor;
            if (camClipStatus == SvcpResponse.CamClip.CamClipStatus.READY) {
                camClipStatusKor = getString(R.string.cliplist_ready);
            } else if (camClipStatus == SvcpResponse.CamClip.CamClipStatus.ING) {
                camClipStatusKor = getString(R.string.cliplist_pending);
            } else if (camClipStatus == SvcpResponse.CamClip.CamClipStatus.ERR_102) {
                camClipStatusKor = getString(R.string.cliplist_nodata);
            } else if (camClipStatus == SvcpResponse.CamClip.CamClipStatus.ERR_303) {
                camClipStatusKor = getString(R.string.cliplist_overflow);
            } else {
                camClipStatusKor = getString(R.string.cliplist_servererror);
            }

            activity.showDialogDefault(R.string.clipviewer_alert_title_fail,
                    getString(R.string.cliplist_alert_msg_try_play_invalid_clip, camClipStatusKor),
                    false);
            return;
        }

        showLoadingIndicator();

        int camId = activity.mCamId;
        int clipId = clipData.getInfo().getId();

        addDisposable( getDeviceCloudClipDownloadUrlUseCase.getValue().invoke(camId, clipId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(clipUrl -> {
                    hideLoadingIndicator();
                    // The duration is multiplied by 1000L, which turns seconds into milliseconds
                    // in long arithmetic. For example, 30 becomes 30000.
                    ClipViewerData clipViewerData = new ClipViewerData(
                            camId,
                            clipData.getInfo().getName(),
                            clipData.getInfo().getDuration() * 1000L,
                            clipId,
                            null);

                    DeviceClipViewerActivity.start(activity,clipViewerData);

                }, error -> {
                    Timber.e(error);
                    hideLoadingIndicator();
                    // The false flag matches the invalid-status dialog above, while the list-fetch
                    // failure passes true.
                    activity.showDialogWithErrCode(R.string.clipviewer_alert_title_fail, R.string.cliplist_alert_msg_try_play_invalid_clip, error, false);
                }));
    }
}

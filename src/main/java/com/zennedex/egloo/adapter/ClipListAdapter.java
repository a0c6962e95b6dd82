/*
 * Lists a camera's cloud clips for ClipActivity, one row per clip with its name, start and end
 * time, duration, thumbnail and download state. Rows read the camera id, name and time zone from
 * the activity, so those fields must be set before the list draws. Callers fill the list with
 * setClipItems and empty it with clear. They report download progress by clip id through
 * setDownloadStatus, which redraws every row.
 */
package com.zennedex.egloo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.ClipActivity;
import com.zennedex.egloo.core.util.DateUtils;
import com.zennedex.egloo.model.ClipData;
import com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoActivity;
import com.zennedex.egloo.revision.domain.device.thumbnail.GetDeviceClipThumbnailUrlUseCase;
import com.zennedex.egloo.util.JodaTimeUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * 클라우드 클립 목록 adapter
 */
public class ClipListAdapter extends BaseAdapter {

    private final ClipActivity mActivity;
    private final List<ClipData> mClipItems = new ArrayList<>();
    private final Lazy<GetDeviceClipThumbnailUrlUseCase> getDeviceClipThumbnailUrlUseCase = KoinJavaComponent.inject(GetDeviceClipThumbnailUrlUseCase.class);

    public ClipListAdapter(ClipActivity activity) {
        mActivity = activity;
    }

    public void clear() {
        mClipItems.clear();
    }

    /**
     * This appends rather than replaces. To reload, call clear() first; clear() does not notify,
     * so the redraw here covers both steps.
     */
    public void setClipItems(List<ClipData> items) {
        mClipItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Only the first clip whose id matches is updated. An unknown id changes nothing but still
     * redraws the list.
     */
    public void setDownloadStatus(int clipId, String downloadStatus, int progress) {
        for (ClipData item : mClipItems) {
            if (item.getInfo().getId() == clipId) {
                item.setDownloadStatus(downloadStatus);
                item.setProgress(progress);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mClipItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mClipItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a clip when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_clip_item, parent, false);
        }
        // Start and end times are parsed as UTC in PATTERN_DEFAULT and shown in the activity's
        // time zone. The duration is in seconds and is scaled to milliseconds for DateUtils.print,
        // e.g. 90 becomes 90000.
        ClipData item = mClipItems.get(position);

        ((TextView) convertView.findViewById(R.id.tv_clip_desc)).setText(item.getInfo().getName());
        ((TextView) convertView.findViewById(R.id.tv_clip_time)).setText(JodaTimeUtils.convertDateStrToDateStr(item.getInfo().getStartTime(),
                JodaTimeUtils.PATTERN_DEFAULT, JodaTimeUtils.UTC_ID, JodaTimeUtils.PATTERN_FULL_1, mActivity.timezoneId));
        ((TextView) convertView.findViewById(R.id.tv_end_time)).setText(JodaTimeUtils.convertDateStrToDateStr(item.getInfo().getEndTime(),
                JodaTimeUtils.PATTERN_DEFAULT, JodaTimeUtils.UTC_ID, JodaTimeUtils.PATTERN_FULL_1, mActivity.timezoneId));
        ((TextView) convertView.findViewById(R.id.tv_duration)).setText(DateUtils.print(item.getInfo().getDuration() * 1000L, DateUtils.FMT_SIMPLE_TIME));
        // The thumbnail URL comes from the camera id and the clip id. A recycled row gets a new
        // Glide load into the same ImageView.
        Glide.with(mActivity).load(getDeviceClipThumbnailUrlUseCase.getValue().invoke(mActivity.mCamId, item.getInfo().getId()))
                .into((ImageView) convertView.findViewById(R.id.iv_snapshot));
        // 클립 상세 (이름 변경, 삭제, 다운로드)
        convertView.findViewById(R.id.ibtn_download).setOnClickListener(v -> DeviceClipCloudInfoActivity.start(mActivity,
                mActivity.mCamId, mActivity.name, mActivity.timezoneId, item.getInfo().getId()));

        // 다운로드 상태
        TextView tvDownload = convertView.findViewById(R.id.tv_download);
        // The status must not be null, because a switch on a null String throws. Any status
        // outside the three cases hides the label but keeps its space (INVISIBLE).
        switch (item.getDownloadStatus()) {
            case "CLIP_DOWNLOAD_STATUS_READY":
                tvDownload.setVisibility(View.VISIBLE);
                tvDownload.setText(R.string.clipconfig_wait_download);
                break;
            case "CLIP_DOWNLOAD_STATUS_DOWNLOADING":
                tvDownload.setVisibility(View.VISIBLE);
                // Progress fills the string's placeholder as a percent, e.g. 45 becomes "45%".
                tvDownload.setText(mActivity.getString(R.string.cliplist_current_download, item.getProgress() + "%"));
                break;
            case "CLIP_DOWNLOAD_STATUS_COMPLETE":
                tvDownload.setVisibility(View.VISIBLE);
                tvDownload.setText(R.string.cliplist_complete_download);
                break;
            default:
                tvDownload.setVisibility(View.INVISIBLE);
                break;
        }
        return convertView;
    }
}

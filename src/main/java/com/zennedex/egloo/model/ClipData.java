/*
 * Wraps one server clip entry for display together with a download progress and status that can be
 * changed. The clip itself is fixed at construction.
 */
package com.zennedex.egloo.model;

import com.zennedex.egloo.core.model.SvcpResponse;

/**
 * UI에 표시되는 클립 정보
 */
public class ClipData{

    /** 클립 정보 */
    private SvcpResponse.CamClip info;

    /** 다운로드 진행률 */
    private int mDownloadPercentage;

    private String mDownloadStatus;

    public ClipData(SvcpResponse.CamClip info){

        this.info = info;
        // Every new clip starts with this status string; setDownloadStatus accepts any string
        // without checking it.
        mDownloadStatus = "CLIP_DOWNLOAD_STATUS_NONE";
    }


    public int getProgress() {
        return mDownloadPercentage;
    }

    public void setProgress(int progress) {
        mDownloadPercentage = progress;
    }

    public String getDownloadStatus() {
        return mDownloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        mDownloadStatus = downloadStatus;
    }

    public SvcpResponse.CamClip getInfo() {
        return info;
    }
}

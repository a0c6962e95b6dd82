/*
 * Holds plan details as returned with string defaults. getPlanKey, getRecordingPeriod and
 * getServicePeriod return "" for null, and the stored end-date string is turned into a Joda
 * DateTime each time it is read.
 */
package com.zennedex.egloo.model;

import com.zennedex.egloo.util.JodaTimeUtils;

import org.joda.time.DateTime;

/**
 * 플랜 정보 클래스
 */
public class PlanData {

    /**
     * 플랜 ID
     */
    private int planId;

    /**
     * 플랜 타입
     */
    private String planKey;

    /**
     * 플랜 내 저장 기간
     */
    private String recordingPeriod;

    /**
     * 플랜 기간
     */
    private String servicePeriod;

    /**
     * 환불 가능 여부
     */
    private boolean isAvailableRefund;

    /**
     * 종료일
     */
    private String endDate;



    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getPlanKey() {
        return planKey == null ? "" : planKey;
    }

    public void setPlanKey(String planKey) {
        this.planKey = planKey;
    }

    public String getRecordingPeriod() {
        return recordingPeriod == null ? "" : recordingPeriod;
    }

    public void setRecordingPeriod(String recordingPeriod) {
        this.recordingPeriod = recordingPeriod;
    }

    public String getServicePeriod() {
        return servicePeriod == null ? "" : servicePeriod;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    /**
     * Defaults to false until setAvailableRefund is called.
     */
    public boolean isAvailableRefund() {
        return isAvailableRefund;
    }

    public void setAvailableRefund(boolean availableRefund) {
        isAvailableRefund = availableRefund;
    }

    /**
     * Returns null for a missing or empty end date, so callers must check for null before using
     * the result.
     */
    public DateTime getEndDate() {
        if ( endDate == null || endDate.isEmpty() ) {
            return null;
        }

        // The string is parsed on every call and not cached. It must match eight date digits, a
        // literal T and six time digits, and it is read as UTC.
        return JodaTimeUtils.convertDateStrToUtc(endDate, "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

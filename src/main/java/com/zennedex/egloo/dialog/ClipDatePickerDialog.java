/*
 * Lets the user pick one instant between a minimum and a maximum with four spinners: date, hour,
 * minute and second. The constructor turns the UTC bounds into millis, and onCreate fills the
 * spinners in zone mDtzId with the default preselected. The OK handler joins the chosen items into
 * a string, parses it in that zone and stores the millis before dismissing. Callers read
 * isClickedOkBtn, then the selected value, after dismissal; setCustomTitle must come before the
 * first show.
 */
package com.zennedex.egloo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.util.JodaTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 클립 생성 시작/종료 시각 선택 다이얼로그: 날짜, 시, 분, 초 spinner
 */
public class ClipDatePickerDialog extends android.app.Dialog {

    @BindView(R.id.tv_clip_date_picker_title) TextView mTvTitle;
    @BindView(R.id.spin_date) Spinner mSpinDate;
    @BindView(R.id.spin_hour) Spinner mSpinHour;
    @BindView(R.id.spin_min) Spinner mSpinMin;
    @BindView(R.id.spin_sec) Spinner mSpinSec;

    private final String mDtzId;
    private final long mMinMillis;
    private final long mMaxMillis;
    private final long mDefMillis;
    /**
     * 0 means no custom title, and the layout's own title text stays.
     */
    private int mTitleRid = 0;
    private boolean mIsClickedOkBtn = false;
    /**
     * Stays -1 until OK is pressed; cancel does not change it.
     */
    private long mSelectedDateTimeMillis = -1;
    private List<String> mDateItems = new ArrayList<>();

    /**
     * inputMin, inputMax: 선택 가능 범위 (yyyyMMdd'T'HHmmss, UTC), defMillis: 처음 보여줄 시각 (-1이면 inputMin)
     */
    public ClipDatePickerDialog(Context context, String inputMin, String inputMax, long defMillis, String dtzId) {
        super(context);
        mDtzId = dtzId;
        mMinMillis = JodaTimeUtils.convertDateStrToUtc(inputMin, JodaTimeUtils.PATTERN_DEFAULT).getMillis();
        mMaxMillis = JodaTimeUtils.convertDateStrToUtc(inputMax, JodaTimeUtils.PATTERN_DEFAULT).getMillis();
        mDefMillis = defMillis == -1 ? mMinMillis : defMillis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clip_date_picker);
        ButterKnife.bind(this);

        if (mTitleRid != 0) {
            mTvTitle.setText(mTitleRid);
        }

        // The default instant in the dialog's zone; its hour, minute and second are used directly
        // as spinner positions below.
        DateTime def = new DateTime(mDefMillis).withZone(JodaTimeUtils.getDateTimeZone(mDtzId));

        mDateItems = JodaTimeUtils.getDateArr(mMinMillis, mMaxMillis, JodaTimeUtils.PATTERN_DATE_FOR_DATE_PICKER, mDtzId);
        // The default date is formatted with the same pattern as the items so indexOf can find it;
        // a default outside the range gives -1, and the spinner keeps its first date.
        setItems(mSpinDate, mDateItems, mDateItems.indexOf(JodaTimeUtils.getStrDate(mDefMillis, JodaTimeUtils.PATTERN_DATE_FOR_DATE_PICKER, mDtzId)));
        // Item i is i padded to two digits, so position equals value: hour 7 selects "07".
        setItems(mSpinHour, numberItems(24), def.getHourOfDay());
        setItems(mSpinMin, numberItems(60), def.getMinuteOfHour());
        setItems(mSpinSec, numberItems(60), def.getSecondOfMinute());
    }

    private void setItems(Spinner spinner, List<String> items, int selection) {
        spinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_spinner_dropdown_clip_dialog_adapter, R.id.textView_item, items));
        // A negative selection, meaning the item was not found, is skipped rather than passed to
        // setSelection.
        if (selection >= 0) {
            spinner.setSelection(selection);
        }
    }

    private List<String> numberItems(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(String.format("%02d", i));
        }
        return items;
    }

    public void setCustomTitle(int titleRid) {
        mTitleRid = titleRid;
    }

    public boolean isClickedOkBtn() {
        return mIsClickedOkBtn;
    }

    public long getSelectedDateTimeMillis() {
        return mSelectedDateTimeMillis;
    }

    public String getSelectedStrDateTime() {
        return JodaTimeUtils.getStrDate(mSelectedDateTimeMillis, JodaTimeUtils.PATTERN_FULL_1, mDtzId);
    }

    @OnClick(R.id.button_bottom_ok)
    void onClickOk() {
        // Joins, for example, a date item, a space and "09:05:30"; the text is parsed with
        // PATTERN_FULL_1 in the dialog's zone, so the date picker pattern must give the date part
        // of that pattern.
        String strDateTime = mSpinDate.getSelectedItem() + " " + mSpinHour.getSelectedItem() + ":"
                + mSpinMin.getSelectedItem() + ":" + mSpinSec.getSelectedItem();
        mSelectedDateTimeMillis = JodaTimeUtils.convertDateStrToUtc(strDateTime, JodaTimeUtils.PATTERN_FULL_1, mDtzId).getMillis();
        mIsClickedOkBtn = true;
        dismiss();
    }

    @OnClick(R.id.button_bottom_cancel)
    void onClickCancel() {
        mIsClickedOkBtn = false;
        dismiss();
    }
}

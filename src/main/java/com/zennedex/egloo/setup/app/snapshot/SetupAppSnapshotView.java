/*
 * Edits the "add date" options for snapshots: an on/off switch, one of four corner positions, one
 * of three date patterns and one of four colors. init inflates and binds the widgets, then fills
 * them from the stored SnapshotSetup. While the switch is off, the position, color and format rows
 * are hidden. save reads each widget back, using a fixed default when no option matches, then logs
 * the values and writes them to LocalData. A position is a four-flag array {top, bottom, start,
 * end}, with exactly one of top/bottom and one of start/end set, and is held in the UI as the
 * activated state of one of four labels.
 */
package com.zennedex.egloo.setup.app.snapshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseContentView;
import com.zennedex.egloo.core.model.SnapshotSetup;
import com.zennedex.egloo.domain.old.LocalData;
import com.zennedex.egloo.util.ActivityUtils;
import com.zennedex.egloo.util.DeviceInfoUtils;
import com.zennedex.egloo.util.JodaTimeUtils;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Content view of SetupAppSnapshotActivity.
 */
public class SetupAppSnapshotView extends BaseContentView implements SetupAppSnapshotContract.View {
    private static final String LOG_TAG = "SetupSnapshotView";

    /**
     * These exact strings are both what save stores and what initAddDateFormatUi compares the
     * stored format against with equals.
     */
    public static final String ADD_DATE_PATTERN_1 = "yyyy/MM/dd HH:mm:ss";
    public static final String ADD_DATE_PATTERN_2 = "dd/MM/yyyy HH:mm:ss";
    public static final String ADD_DATE_PATTERN_3 = "MM/dd/yyyy HH:mm:ss";

    @BindView(R.id.ll_add_date)
    LinearLayout mLlAddDate;
    @BindView(R.id.cl_add_date_enable)
    ConstraintLayout mClAddDateEnable;
    @BindView(R.id.v_underline_add_date_enable)
    View mVUnderlineAddDateEnable;
    @BindView(R.id.sw_add_date_enable)
    SwitchCompat mSwAddDateEnable;
    @BindView(R.id.cl_add_date_position)
    ConstraintLayout mClAddDatePosition;
    @BindView(R.id.v_underline_add_date_position)
    View mVUnderlineAddDatePosition;
    /**
     * At most one of the four position labels is activated at a time. That flag is the only record
     * of the chosen position until save reads it.
     */
    @BindView(R.id.tv_add_date_top_start)
    TextView mTvAddDateTopStart;
    @BindView(R.id.tv_add_date_top_end)
    TextView mTvAddDateTopEnd;
    @BindView(R.id.tv_add_date_bottom_start)
    TextView mTvAddDateBottomStart;
    @BindView(R.id.tv_add_date_bottom_end)
    TextView mTvAddDateBottomEnd;
    @BindView(R.id.cl_add_date_format)
    ConstraintLayout mClAddDateFormat;
    @BindView(R.id.rbtn_add_date_format_first)
    RadioButton mRBtnAddDateFormatFirst;
    @BindView(R.id.rbtn_add_date_format_second)
    RadioButton mRBtnAddDateFormatSecond;
    @BindView(R.id.rbtn_add_date_format_third)
    RadioButton mRBtnAddDateFormatThird;
    @BindView(R.id.cl_add_date_color)
    ConstraintLayout mClAddDateColor;
    @BindView(R.id.v_underline_add_date_color)
    View mVUnderlineAddDateColor;
    @BindView(R.id.rbtn_add_date_color_black)
    RadioButton mRBtnAddDateColorBlack;
    @BindView(R.id.rbtn_add_date_color_red)
    RadioButton mRBtnAddDateColorRed;
    @BindView(R.id.rbtn_add_date_color_green)
    RadioButton mRBtnAddDateColorGreen;
    @BindView(R.id.rbtn_add_date_color_blue)
    RadioButton mRBtnAddDateColorBlue;
    @BindView(R.id.tv_add_date_format)
    TextView mTvAddDateFormat;
    @BindView(R.id.tv_add_date_color)
    TextView mTvAddDateColor;
    @BindView(R.id.tv_add_date_position_title)
    TextView mTvAddDatePositionTitle;

    private SetupAppSnapshotContract.Presenter mPresenter;
    /**
     * Set true by init and on attach, false on detach; the loading dialog is shown or hidden only
     * while it is true.
     */
    private boolean mActive = false;

    public SetupAppSnapshotView(Context context) {
        super(context);
    }

    public SetupAppSnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Initialize view.
     */
    @Override
    protected void init() {
        // The layout is inflated into this view first, because ButterKnife.bind needs those
        // children, and initAddDate reads the bound fields.
        inflate(getContext(), R.layout.setup_app_snapshot_view_content, this);
        ButterKnife.bind(this);
        mActive = true;

        initAddDate();
    }

    /**
     * Initialize "add date" settings.
     */
    private void initAddDate() {
        Activity activity = null;

        // If the hosting activity cannot be resolved, the stored settings are not loaded and every
        // widget keeps its layout default.
        try {
            activity = ActivityUtils.getActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        SnapshotSetup snapshotSetup = LocalData.getAppData(activity).getSnapshotSetup();

        // The switch is set up first, so its rows are shown or hidden before the position, color
        // and format widgets are filled.
        initAddDateEnableUi(snapshotSetup.getEnable());
        initAddDatePositionUi(snapshotSetup.getGravity());
        initAddDateColor(snapshotSetup.getColor());
        initAddDateFormatUi(snapshotSetup.getFormat());
    }

    /**
     * Set ui of "add date" settings to be enabled or disabled.
     *
     * @param enable "add date" setting enable or disable
     */
    void initAddDateEnableUi(boolean enable) {
        // The visibility for the stored value is applied directly, because the listener below is
        // not yet attached when setChecked runs.
        if (enable) {
            updateUiEnableAddDate();
        } else {
            updateUiDisableAddDate();
        }
        if (null != mSwAddDateEnable) {
            mSwAddDateEnable.setChecked(enable);
            // Later user toggles show or hide the dependent rows. The stored setting changes only
            // when save runs.
            mSwAddDateEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    updateUiEnableAddDate();
                } else {
                    updateUiDisableAddDate();
                }
            });
        }
    }

    /**
     * Set ui of "add date" position settings.
     *
     * @param gravity position of "add date"
     */
    void initAddDatePositionUi(boolean[] gravity) {
        // gravity is {top, bottom, start, end}
        setActivatedAddDatePosition(gravity[0], gravity[1], gravity[2], gravity[3]);
    }

    /**
     * Set ui of "add date" color.
     *
     * @param color color of "add date"
     */
    private void initAddDateColor(int color) {
        // Red, green and blue are checked in that order. Any other value, including black or an
        // unknown color, checks black. If the matching button is not bound, the chain falls
        // through to black as well.
        if (
                null != mRBtnAddDateColorRed
                        &&
                        color == Color.RED
                ) {
            mRBtnAddDateColorRed.setChecked(true);
        } else if (
                null != mRBtnAddDateColorGreen
                        &&
                        color == Color.GREEN
                ) {
            mRBtnAddDateColorGreen.setChecked(true);
        } else if (
                null != mRBtnAddDateColorBlue
                        &&
                        color == Color.BLUE
                ) {
            mRBtnAddDateColorBlue.setChecked(true);
        } else if (
                null != mRBtnAddDateColorBlack
                ) {
            mRBtnAddDateColorBlack.setChecked(true);
        }
    }

    /**
     * Set date format.
     *
     * @param format Date format string
     */
    private void initAddDateFormatUi(String format) {
        // each option shows the current date in its own pattern
        if (null != mRBtnAddDateFormatFirst) {
            // Each option's label is the current time in that option's pattern, so the user picks
            // from a sample rather than the raw pattern.
            mRBtnAddDateFormatFirst.setText(
                    JodaTimeUtils.getStrCurrentDate(
                            ADD_DATE_PATTERN_1,
                            JodaTimeUtils.getDateTimeZone()
                    )
            );

            // equals is called on the stored format, so it must be non-null. If it matches none of
            // the three patterns, no format button is checked here.
            if (format.equals(ADD_DATE_PATTERN_1)) {
                mRBtnAddDateFormatFirst.setChecked(true);
            }
        }
        if (null != mRBtnAddDateFormatSecond) {
            mRBtnAddDateFormatSecond.setText(
                    JodaTimeUtils.getStrCurrentDate(
                            ADD_DATE_PATTERN_2,
                            JodaTimeUtils.getDateTimeZone()
                    )
            );

            if (format.equals(ADD_DATE_PATTERN_2)) {
                mRBtnAddDateFormatSecond.setChecked(true);
            }
        }
        if (null != mRBtnAddDateFormatThird) {
            mRBtnAddDateFormatThird.setText(
                    JodaTimeUtils.getStrCurrentDate(
                            ADD_DATE_PATTERN_3,
                            JodaTimeUtils.getDateTimeZone()
                    )
            );

            if (format.equals(ADD_DATE_PATTERN_3)) {
                mRBtnAddDateFormatThird.setChecked(true);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching after a detach makes the view active again.
        mActive = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mActive = false;
    }

    @Override
    public void showLoadingIndicator() {
        // The progress dialog is shown only while the view is attached.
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

    @Override
    public void setPresenter(SetupAppSnapshotContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    /**
     * Initialize UIs of "add date" settings: Enable.
     */
    public void updateUiEnableAddDate() {
        // The underline under the switch and the position, color and format rows are shown. The
        // switch row itself stays visible in both states.
        if (null != mVUnderlineAddDateEnable) {
            mVUnderlineAddDateEnable.setVisibility(VISIBLE);
        }
        if (null != mClAddDatePosition) {
            mClAddDatePosition.setVisibility(VISIBLE);
        }
        if (null != mVUnderlineAddDatePosition) {
            mVUnderlineAddDatePosition.setVisibility(VISIBLE);
        }
        if (null != mClAddDateColor) {
            mClAddDateColor.setVisibility(VISIBLE);
        }
        if (null != mVUnderlineAddDateColor) {
            mVUnderlineAddDateColor.setVisibility(VISIBLE);
        }
        if (null != mClAddDateFormat) {
            mClAddDateFormat.setVisibility(VISIBLE);
        }
    }

    /**
     * Initialize UIs of "add date" settings: Disabled.
     */
    public void updateUiDisableAddDate() {
        // GONE rather than INVISIBLE, so the hidden rows take no space and the layout collapses
        // under the switch.
        if (null != mVUnderlineAddDateEnable) {
            mVUnderlineAddDateEnable.setVisibility(GONE);
        }
        if (null != mClAddDatePosition) {
            mClAddDatePosition.setVisibility(GONE);
        }
        if (null != mVUnderlineAddDatePosition) {
            mVUnderlineAddDatePosition.setVisibility(GONE);
        }
        if (null != mClAddDateColor) {
            mClAddDateColor.setVisibility(GONE);
        }
        if (null != mVUnderlineAddDateColor) {
            mVUnderlineAddDateColor.setVisibility(GONE);
        }
        if (null != mClAddDateFormat) {
            mClAddDateFormat.setVisibility(GONE);
        }
    }

    /**
     * Setting activation of "add date" position settings.
     *
     * @param top     top is true, bottom is false
     * @param bottom  top is false, bottom is true
     * @param start   start is true, end is false
     * @param end     start is false, end is true
     */
    public void setActivatedAddDatePosition(boolean top, boolean bottom, boolean start, boolean end) {
        // Any input without exactly one of top/bottom and one of start/end is ignored, and the
        // previous selection stays. For example, (true, true, true, false) returns here unchanged.
        if (
                top == bottom
                        ||
                start == end
                ) {
            return;
        }

        // top picks the top row and start picks the left label in it. For example, (false, true,
        // false, true) selects the bottom-end label.
        View activatedTextView;
        if (top == true) {
            if (start == true) {
                activatedTextView = mTvAddDateTopStart;
            } else {
                activatedTextView = mTvAddDateTopEnd;
            }
        } else {
            if (start == true) {
                activatedTextView = mTvAddDateBottomStart;
            } else {
                activatedTextView = mTvAddDateBottomEnd;
            }
        }

        // All four labels are cleared first, so only the chosen one is left activated.
        if (null != mTvAddDateTopStart) {
            mTvAddDateTopStart.setActivated(false);
        }
        if (null != mTvAddDateTopEnd) {
            mTvAddDateTopEnd.setActivated(false);
        }
        if (null != mTvAddDateBottomStart) {
            mTvAddDateBottomStart.setActivated(false);
        }
        if (null != mTvAddDateBottomEnd) {
            mTvAddDateBottomEnd.setActivated(false);
        }

        if (null != activatedTextView) {
            activatedTextView.setActivated(true);
        }
    }

    /**
     * Get sample images of "add date" position settings.
     *
     * @param top     top is true, bottom is false
     * @param bottom  top is false, bottom is true
     * @param start   start is true, end is false
     * @param end     start is false, end is true
     * @return sample Image of add date
     */
    public Bitmap getAddDateSampleImage(boolean top, boolean bottom, boolean start, boolean end) {
        // The same invalid flag combinations that setActivatedAddDatePosition ignores return null
        // here.
        if (
                top == bottom
                        ||
                        start == end
                ) {
            return null;
        }

        Activity activity = (Activity) ActivityUtils.getActivity(this);

        int screenWidth = DeviceInfoUtils.getScreenWidth(activity);

        // Width is half the screen width minus 100 px, and height is half that. For example, a
        // 1080 px screen gives a 440 by 220 bitmap.
        int width = screenWidth / 2 - 100;
        int height = width / 2;

        Bitmap sampleImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sampleImg);

        int drawX = 0;
        int drawY = 0;
        String sample = "OOOO";
        // This text size is also used as the margin from the bitmap edges.
        int space = activity.getResources().getDimensionPixelSize(R.dimen.large_large_text_size_default);
        Paint paint = new Paint();
        paint.setTextSize(space);
        paint.setColor(Color.RED);

        Rect rect = new Rect();
        // rect receives the sample text's pixel bounds; its width places end-aligned text.
        paint.getTextBounds(sample, 0, sample.length(), rect);

        // position
        if (top) {
            if (start) {
                // drawText's y is the baseline. A top position puts the baseline one text size
                // down; a bottom position puts it half a text size above the bottom edge.
                drawX = space / 2;
                drawY = space;
            } else {
                // The text ends half a text size from the right edge. For example, with space 60,
                // width 440 and text width 200, x is 440 - 200 - 30 = 210.
                drawX = canvas.getWidth() - rect.width() - space / 2;
                drawY = space;
            }
        } else {
            if (start) {
                drawX = space / 2;
                drawY = canvas.getHeight() - space / 2;
            } else {
                drawX = canvas.getWidth() - rect.width() - space / 2;
                drawY = canvas.getHeight() - space / 2;
            }
        }

        // draw the sample text on canvas
        canvas.drawText(sample, drawX, drawY, paint);

        return sampleImg;
    }

    /**
     * Get checked value of "add date" settings: Enable.
     *
     * @return true if the "add date" switch is checked
     */
    public boolean getCheckedAddDateEnable() {
        // An unbound switch reads as disabled.
        if (null != mSwAddDateEnable) {
            return mSwAddDateEnable.isChecked();
        }
        return false;
    }

    /**
     * Get the selected "add date" position.
     *
     * @return boolean[top, bottom, start, end]
     */
    public boolean[] getSelectedAddDateGravity() {
        // Top-start is the default. It is returned when top-start is activated and also when no
        // label is. Each call returns a new array.
        boolean[] gravity = new boolean[]{true, false, true, false};

        if (null != mTvAddDateTopEnd && mTvAddDateTopEnd.isActivated()) {
            gravity = new boolean[]{true, false, false, true};
        } else if (null != mTvAddDateBottomStart && mTvAddDateBottomStart.isActivated()) {
            gravity = new boolean[]{false, true, true, false};
        } else if (null != mTvAddDateBottomEnd && mTvAddDateBottomEnd.isActivated()) {
            gravity = new boolean[]{false, true, false, true};
        }

        return gravity;
    }

    /**
     * Get user selected date format.
     *
     * @return date format
     */
    public String getSelectedAddDateFormat() {
        String format = null;

        // The first pattern is the fallback whenever neither the second nor the third option is
        // checked, including when nothing is checked.
        if (null != mRBtnAddDateFormatSecond && mRBtnAddDateFormatSecond.isChecked()) {
            format = ADD_DATE_PATTERN_2;
        } else if (null != mRBtnAddDateFormatThird && mRBtnAddDateFormatThird.isChecked()) {
            format = ADD_DATE_PATTERN_3;
        } else {
            format = ADD_DATE_PATTERN_1;
        }

        return format;
    }

    /**
     * Get the color value of user selection.
     *
     * @return color
     */
    public int getSelectedAddDateColor() {
        // Black is the result unless red, green or blue is checked. The final branch only sets
        // black again.
        int color = Color.BLACK;

        if (null != mRBtnAddDateColorRed && mRBtnAddDateColorRed.isChecked()) {
            color = Color.RED;
        } else if (null != mRBtnAddDateColorGreen && mRBtnAddDateColorGreen.isChecked()) {
            color = Color.GREEN;
        } else if (null != mRBtnAddDateColorBlue && mRBtnAddDateColorBlue.isChecked()) {
            color = Color.BLUE;
        } else if (null != mRBtnAddDateColorBlack) {
            color = Color.BLACK;
        }

        return color;
    }

    /**
     * Activate the clicked "add date" position.
     *
     * @param v View of "add date" position
     */
    @OnClick({
            R.id.tv_add_date_top_start, R.id.tv_add_date_top_end,
            R.id.tv_add_date_bottom_start, R.id.tv_add_date_bottom_end})
    public void onAddDatePositionViewClicked(View v) {
        // Each label id maps to a valid flag set, so the guard in setActivatedAddDatePosition
        // never rejects these calls.
        switch (v.getId()) {
            case R.id.tv_add_date_top_start:
                setActivatedAddDatePosition(true, false, true, false);
                break;
            case R.id.tv_add_date_top_end:
                setActivatedAddDatePosition(true, false, false, true);
                break;
            case R.id.tv_add_date_bottom_start:
                setActivatedAddDatePosition(false, true, true, false);
                break;
            case R.id.tv_add_date_bottom_end:
                setActivatedAddDatePosition(false, true, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * Save the settings to the local app data.
     */
    @Override
    public void save() {
        Activity activity = null;

        // If the activity cannot be resolved, nothing is stored.
        try {
            activity = ActivityUtils.getActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // All four values come from the widgets' current state through the getters above, each
        // with its own default.
        boolean enabled = getCheckedAddDateEnable();
        String format = getSelectedAddDateFormat();
        int color = getSelectedAddDateColor();
        boolean[] gravities = getSelectedAddDateGravity();
        Timber.i("[SAVE] Save information\n {\n"
                + "\t\t\"addDateEnabled\":" + enabled + ",\n"
                + "\t\t\"addDateFormat\":\"" + format + "\",\n"
                + "\t\t\"addDateColor\":" + color + ",\n"
                + "\t\t\"addDateGravity\":" + Arrays.toString(gravities)
                + "\n}");

        // commitAppData is called only after the new values are set on the app data, so the commit
        // includes them.
        LocalData.getAppData(activity).setSnapshotSetup(enabled, format, color, gravities);
        LocalData.commitAppData(activity);

    }
}

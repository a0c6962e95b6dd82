/*
 * Opens the clip screen for one camera: reads the camera id, name, time zone id and a possibly
 * null start and end date from the launching intent into public fields, then places
 * ClipMainForCloudFragment in the content frame. It also keeps a public clip list, and
 * getDownloadFileName builds a file name from the camera id and the id of one clip in that list.
 */
package com.zennedex.egloo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.core.util.FileManager;
import com.zennedex.egloo.domain.repository.PreferencesRepository;
import com.zennedex.egloo.fragment.ClipMainForCloudFragment;
import com.zennedex.egloo.model.ClipData;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ClipActivity extends EglooActivity {
    public int mCamId;
    /**
     * Only the array reference is final; its single element can still change.
     */
    public final int[] LOCK_CLIP_LIST = new int[1];

    public String name;
    public String timezoneId;
    /**
     * These extra keys are local and unrelated to those in Params; start and onCreate must use the
     * same ones.
     */
    private static final String ARG_CAM_ID = "ARG_CAM_ID";
    private static final String ARG_NAME = "ARG_CAM_NAME";
    private static final String ARG_TIMEZONE_ID = "ARG_TIMEZONE_ID";
    private static final String ARG_START_DATE = "ARG_START_DATE";
    private static final String ARG_END_DATE = "ARG_END_DATE";

	@BindView(R.id.tv_actionbar_title)
	TextView mTitle;

	public String mStartDateFromEvent = null;
    public String mEndDateFromEvent = null;

	public ArrayList<ClipData> mArrClipData = new ArrayList<>();

	private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);

	public static void start(Context context, int camId, String name, String timezoneId, String startDate, String endDate){
		Intent intent = new Intent(context, ClipActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(ARG_CAM_ID, camId);
		intent.putExtra(ARG_NAME, name);
		intent.putExtra(ARG_TIMEZONE_ID, timezoneId);
        intent.putExtra(ARG_START_DATE, startDate);
        intent.putExtra(ARG_END_DATE, endDate);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_clip);
		ButterKnife.bind(this);

		mTitle.setText(R.string.clip_title);

		Intent intent = getIntent();
		// Missing extras give -1 for the camera id and null for the strings.
		mCamId = intent.getIntExtra(ARG_CAM_ID, -1);
		timezoneId = intent.getStringExtra(ARG_TIMEZONE_ID);
		name = intent.getStringExtra(ARG_NAME);
        mStartDateFromEvent = intent.getStringExtra(ARG_START_DATE);
        mEndDateFromEvent = intent.getStringExtra(ARG_END_DATE);

            ClipMainForCloudFragment fragment = ClipMainForCloudFragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Runs on every onCreate, so after recreation any restored fragment in the frame is
            // replaced by a new instance.
            fragmentTransaction.replace(R.id.main_content_frame, fragment);
            fragmentTransaction.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick({R.id.ibtn_actionbar_start})
	void OnClickButton(View view) {
		int viewID = view.getId();
		if (viewID == R.id.ibtn_actionbar_start) {
			finish();
		}
	}

	public String getDownloadFileName(int index) {
		// The index must be between 0 and size minus 1 of mArrClipData, or get throws
		// IndexOutOfBoundsException.
		return FileManager.INSTANCE.generateClipFileName(mCamId, mArrClipData.get(index).getInfo().getId());
	}
}

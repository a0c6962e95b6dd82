/*
 * Runs a step-by-step guide over the four-channel player screen: each Next click advances
 * mCurrentStep, works out where the highlighted control sits, slides the menu info box there and
 * swaps its icon and caption. Highlighting works through view foregrounds, with
 * removeAllForeground and removeForeground putting a shared translucent overlay on or off.
 * mIsNextButtonLock is set when a click starts and cleared when that step's move or reset ends, so
 * clicks during a transition are ignored. After the player step the player info box is shown, and
 * the next click resets the guide to step 0 through initInfoBox.
 */
package com.zennedex.egloo.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.view.LockableScrollView;

import timber.log.Timber;

public class FourChannelManualActivity extends EglooActivity {

	private static final String LOG_TAG = "FourChannelManual";

	@BindView(R.id.fl_player0) FrameLayout mFlPlayer0;

	@BindView(R.id.ll_player_info_box) LinearLayout mLlPlayerInfoBox;
	@BindView(R.id.ll_menu_info_box) LinearLayout mLlMenuInfoBox;

	@BindView(R.id.tv_player_info) TextView mTvPlayerInfo;
	@BindView(R.id.iv_menu_info) ImageView mIvMenuInfo;
	@BindView(R.id.tv_menu_info) TextView mTvMenuInfo;

	@BindView(R.id.fl_menu_back) FrameLayout mFlMenuBack;
	/**
	 * Menu items in the order steps 1 to 5 visit them; step n highlights index n - 1, and the
	 * scroll arithmetic in onNextButtonControl treats them as stacked top to bottom.
	 */
	@BindViews({
			R.id.fl_menu_change_screen,     // layout
			R.id.fl_menu_change_position,   // map_device
			R.id.fl_menu_snapshot,          // screenshot
			R.id.fl_menu_change_resolution, // video setup
			R.id.fl_menu_speaker            // speaker
	}) FrameLayout[] mArrFlMenu;
	@BindView(R.id.fl_menu_setting) FrameLayout mFlMenuSetting;

	@BindView(R.id.btn_next) Button mBtnNext;
	@BindView(R.id.tv_manual_location) TextView mTvManualLocation;

	@BindView(R.id.lsv_menu) LockableScrollView mLsvMenu;

	/**
	 * Where the menu info box is taken to be; moveMenuInfoBox computes slide offsets from it, and
	 * initInfoBox sets it back to (0, 0).
	 */
	private FloatPoint mCurPoint = new FloatPoint(0.0f, 0.0f);

	/**
	 * Translucent black overlay used as a foreground to dim a frame; the one instance is shared by
	 * every frame it is put on.
	 */
	private static final Drawable BLOCK_COLOR_DRAWABLE = new ColorDrawable(0x90000000);

	/**
	 * Player size and screen position, set by the layout listener in getPlayerDisplayInfo; null
	 * until that listener has run.
	 */
	private PlayerDisplayInfo mPlayerDisplayInfo = null;

	/**
	 * Guide step: 0 back button, 1 to 5 the entries of mArrFlMenu, 6 settings, 7 player; any
	 * higher value resets to 0.
	 */
	private int mCurrentStep;
	/**
	 * True while a step transition is running; onNextButtonControl returns at once while it is
	 * set.
	 */
	private boolean mIsNextButtonLock = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_four_channel_manual);

		ButterKnife.bind(this);

		// Passing true turns off user scrolling, so only smoothScrollTo in onNextButtonControl
		// moves the menu.
		initLockableScrollView(true);

		initInfoBox();

		// View sizes are not known yet in onCreate, so this only registers a listener that runs
		// after layout.
		getPlayerDisplayInfo();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@OnClick(R.id.ivb_close)
	protected void onCloseButtonControl() {
		finish();
	}

	@OnClick(R.id.btn_next)
	protected void onNextButtonControl() {

		if(mIsNextButtonLock) {
			return;
		}

		mIsNextButtonLock = true;

		// The step advances before the switch, so a click at step 0 is handled by case 1.
		mCurrentStep ++;

		// -1 means no target was found; it remains when the needed view is null and is checked
		// after the switch.
		float targetX = -1.0f;
		float targetY = -1.0f;

		switch (mCurrentStep) {

			case 0: {

				if(mFlMenuBack != null) {
					targetX = mFlMenuBack.getX();
					targetY = mFlMenuBack.getY();
				}

				break;
			}

			case 1:
			case 2:
			case 3:
			case 4:
			case 5: {

				// Scroll the menu when the highlighted item lies below the visible area
				if(mLsvMenu != null && mArrFlMenu[mCurrentStep - 1] != null) {

					int scrollViewHeight = mLsvMenu.getHeight();
					int menuViewHeight = mArrFlMenu[mCurrentStep - 1].getHeight();

					// The items up to this one span menuViewHeight * mCurrentStep pixels. If that
					// exceeds the visible height, the menu scrolls by the overflow and the box
					// goes to the bottom slot: height 300, item 80, step 4 gives 320 > 300, scroll
					// to 20, target Y = scroll view Y + 220. At step 3, 240 fits, so the item's
					// own offset is used.
					if(scrollViewHeight < menuViewHeight * mCurrentStep) {
						mLsvMenu.smoothScrollTo(0, (menuViewHeight * mCurrentStep - scrollViewHeight));

						targetX = mLsvMenu.getX();
						targetY = mLsvMenu.getY() + (scrollViewHeight - menuViewHeight);
					} else {
						// Item X/Y are relative to the scroll view, so the scroll view's own
						// position is added.
						targetX = mLsvMenu.getX() + mArrFlMenu[mCurrentStep - 1].getX();
						targetY = mLsvMenu.getY() + mArrFlMenu[mCurrentStep - 1].getY();
					}
				}

				break;
			}

			case 6: {

				if(mFlMenuSetting != null) {
					targetX = mFlMenuSetting.getX();
					targetY = mFlMenuSetting.getY();
				}

				break;
			}

			case 7: {

				// removeForeground(7) dims the player first and then clears its overlay, so the
				// player ends up undimmed.
				removeAllForeground();
				removeForeground(mCurrentStep);

				if(mLlPlayerInfoBox != null) {

					mLlPlayerInfoBox.setVisibility(View.VISIBLE);

					animateFadeIn(mLlPlayerInfoBox);
				}

				if(mLlMenuInfoBox != null) {

					mLlMenuInfoBox.setVisibility(View.GONE);

					animateFadeOut(mLlMenuInfoBox);
				}

				if(mFlPlayer0 != null) {
					mFlPlayer0.setActivated(true);

					animateFadeIn(mFlPlayer0);
				}

				if(mBtnNext != null) {
					mBtnNext.setText(R.string.button_show_again);
				}

				if(mTvManualLocation != null) {
					mTvManualLocation.setVisibility(View.VISIBLE);

					animateFadeIn(mTvManualLocation);
				}

				// Step 7 has no box movement, so the lock is released here and not in an animation
				// callback.
				mIsNextButtonLock = false;

				return;
			}

			// Any step past 7 restores the Next label and puts the guide back to its starting
			// state.
			default: {

				if(mBtnNext != null) {
					mBtnNext.setText(R.string.button_next);
				}

				if(mFlPlayer0 != null) {
					mFlPlayer0.setActivated(false);
				}

				initLockableScrollView(true);
				initInfoBox();

				mIsNextButtonLock = false;

				return;
			}
		}

		// Reached for steps 0 to 6 when a view needed for the target was null.
		if(targetX == -1.0f || targetY == -1.0f) {

			Timber.e("[NEXT_BUTTON_CLICK][ERROR] FourChannelManualActivity::onNextButtonControl Invalid param");

			mIsNextButtonLock = false;

			return;
		}

		// The lock stays set here; moveMenuInfoBox clears it when the move completes.
		moveMenuInfoBox(new FloatPoint(targetX, targetY));
	}

	/**
	 * Sets up the menu scroll view: isLock true turns off user scrolling, scroll bars are hidden
	 * and it returns to the top. The layout listener logs the scroll view and first item heights,
	 * then removes itself, but only on a pass where both views are non-null.
	 */
	private void initLockableScrollView(boolean isLock) {

		if(mLsvMenu != null) {

			mLsvMenu.setScrollingEnabled(!isLock);
			mLsvMenu.setVerticalScrollBarEnabled(false);
			mLsvMenu.setHorizontalScrollBarEnabled(false);
			mLsvMenu.scrollTo(0, 0);

			// Logs the measured heights once after the first layout pass
			ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {

					if(mLsvMenu != null && mArrFlMenu[0] != null) {
						mLsvMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);

						int scrollViewHeight = mLsvMenu.getHeight();
						int menuViewHeight = mArrFlMenu[0].getHeight();

						Timber.i("[MENU_BAR_RESIZING] FourChannelManualActivity::onGlobalLayout {\n" +
								"\t\t'scrollViewHeight':" + scrollViewHeight + ",\n" +
								"\t\t'menuViewHeight':'" + menuViewHeight + "'\n" +
								"\t\t'menuViewHeight*5:'" + menuViewHeight * 5 + "'\n" +
								"}");
					}
				}
			};

			mLsvMenu.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		}
	}

	/**
	 * Returns the guide to step 0: dims the player and undims the back button, brings back a
	 * hidden menu info box at (0, 0), fades out the player info box and location text, resets
	 * mCurPoint and shows the step 0 caption.
	 */
	private void initInfoBox() {

		mCurrentStep = 0;

		removeAllForeground();
		removeForeground(mCurrentStep);

		if(mLlMenuInfoBox != null) {

			if(!(mLlMenuInfoBox.getVisibility() == View.VISIBLE)) {

				mLlMenuInfoBox.setVisibility(View.VISIBLE);

				mLlMenuInfoBox.setX(0.0f);
				mLlMenuInfoBox.setY(0.0f);

				animateFadeIn(mLlMenuInfoBox);
			}
		}

		if(mLlPlayerInfoBox != null) {

			if(mLlPlayerInfoBox.getVisibility() == View.VISIBLE) {

				mLlPlayerInfoBox.setVisibility(View.GONE);

				animateFadeOut(mLlPlayerInfoBox);
			}
		}

		mCurPoint.x = 0.0f;
		mCurPoint.y = 0.0f;

		if(mTvManualLocation != null) {

			if(mTvManualLocation.getVisibility() == View.VISIBLE) {

				mTvManualLocation.setVisibility(View.GONE);

				animateFadeOut(mTvManualLocation);
			}
		}

		updateTextMenuInfoBox(mCurrentStep);
	}

	/**
	 * Puts the dim overlay on the player frame; no other view is touched here.
	 */
	private void removeAllForeground() {
		setDisplayForeground(mFlPlayer0, true);
	}

	/**
	 * Dims the player, then clears the overlay from the control for the given step; step 7 clears
	 * the player itself, and steps outside 0 to 7 leave only the player dimmed.
	 */
	private void removeForeground(int step) {

		removeAllForeground();

		switch (step) {

			case 0: {

				setDisplayForeground(mFlMenuBack, false);
				break;
			}

			case 1:
			case 2:
			case 3:
			case 4:
			case 5: {

				setDisplayForeground(mArrFlMenu[step - 1], false);

				break;
			}

			case 6: {

				setDisplayForeground(mFlMenuSetting, false);
				break;
			}

			case 7: {

				setDisplayForeground(mFlPlayer0, false);
				break;
			}
		}
	}

	/**
	 * true sets the shared dim drawable as the frame's foreground and false removes any
	 * foreground; a null frame is logged and skipped.
	 */
	private void setDisplayForeground(FrameLayout fl, boolean isDisplayForeground) {

		if(fl == null) {
			Timber.d("[SET_FOREGROUND][ERROR] FourChannelManualActivity::setDisplayForeground Input view is null");
			return;
		}

		if(isDisplayForeground) {
			fl.setForeground(BLOCK_COLOR_DRAWABLE);
		} else {
			fl.setForeground(null);
		}
	}

	/**
	 * Fades the view from opaque to transparent over 500 ms, then clears the animation so it no
	 * longer applies to the view.
	 */
	private void animateFadeOut(final View targetView) {

		if(targetView == null) {
			Timber.e("[ANIMATE_FADE_OUT][ERROR] FourChannelManualActivity::animateFadeOut Target view is null");
			return;
		}

		AlphaAnimation fade = new AlphaAnimation(1, 0);
		fade.setDuration(500);
		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {

				if(targetView != null) {
					targetView.clearAnimation();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});

		targetView.startAnimation(fade);
	}

	/**
	 * Same as animateFadeOut with the alpha running from 0 to 1.
	 */
	private void animateFadeIn(final View targetView) {

		if(targetView == null) {
			Timber.e("[ANIMATE_FADE_IN][ERROR] FourChannelManualActivity::animateFadeOut Target view is null");
			return;
		}

		AlphaAnimation fade = new AlphaAnimation(0, 1);
		fade.setDuration(500);
		fade.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {

				if(targetView != null) {
					targetView.clearAnimation();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});

		targetView.startAnimation(fade);
	}

	/**
	 * Moves the menu info box to movePoint, then highlights the control for mCurrentStep, updates
	 * the caption and releases the click lock.
	 */
	private void moveMenuInfoBox(final FloatPoint movePoint) {

		if(mLlMenuInfoBox == null) {
			Timber.e("[MOVE_MENU_INFO_BOX][ERROR] FourChannelManualActivity::moveMenuInfoBox Move menu info box is null");
			return;
		}

		Timber.d("[MOVE_MENU_INFO_BOX] FourChannelManualActivity::moveMenuInfoBox \n" +
				"data {\n" +
				"\t\t'cur_point':" + mCurPoint + ",\n" +
				"\t\t'move_Point':" + movePoint + ",\n" +
				"}");

		// Same target as before, as for steps 4 and 5 when both overflow into the bottom slot: the
		// box is placed directly and the caption waits 500 ms, the length of a slide.
		if(mCurPoint.equals(movePoint)) {

			if(mLlMenuInfoBox != null) {
				mLlMenuInfoBox.setX(movePoint.x);
				mLlMenuInfoBox.setY(movePoint.y);
			}

			removeForeground(mCurrentStep);

			// Handler with no arguments posts to the current thread's looper, here the main thread
			// that handled the click.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					updateTextMenuInfoBox(mCurrentStep);

					mIsNextButtonLock = false;
				}
			}, 500);

		} else {

			// TranslateAnimation offsets are from the view's laid-out position, so the delta from
			// mCurPoint is used: from (0, 0) to (20, 140) slides by (20, 140).
			float moveValueX = movePoint.x - mCurPoint.x;
			float moveValueY = movePoint.y - mCurPoint.y;

			// mCurPoint takes the new position now, before the slide finishes.
			mCurPoint.x = movePoint.x;
			mCurPoint.y = movePoint.y;

			TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, moveValueX, 0.0f, moveValueY);
			translateAnimation.setDuration(500);
			translateAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// The player is dimmed while the box moves; the target control is undimmed
					// only when the slide ends.
					removeAllForeground();
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					if(mLlMenuInfoBox != null) {

						if(!(mLlMenuInfoBox.getVisibility() == View.VISIBLE)) {
							mLlMenuInfoBox.setVisibility(View.VISIBLE);
						}

						// A view animation changes only where the view is drawn, so the real
						// position is set here before the animation is cleared.
						mLlMenuInfoBox.setX(movePoint.x);
						mLlMenuInfoBox.setY(movePoint.y);

						mLlMenuInfoBox.clearAnimation();
					}

					removeForeground(mCurrentStep);
					updateTextMenuInfoBox(mCurrentStep);

					animation.cancel();

					mIsNextButtonLock = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}
			});

			mLlMenuInfoBox.startAnimation(translateAnimation);
		}
	}

	/**
	 * Places the player info box at once, with no animation.
	 */
	private void movePlayerInfoBox(final FloatPoint movePoint) {

		if(mLlPlayerInfoBox == null) {
			Timber.e("[MOVE_PLAYER_INFO_BOX][ERROR] FourChannelManualActivity::movePlayerInfoBox Player info box view is null");
			return;
		}

		mLlPlayerInfoBox.setX(movePoint.x);
		mLlPlayerInfoBox.setY(movePoint.y);
	}

	/**
	 * Maps steps 0 to 6 to an icon and caption; any other step clears the icon and shows
	 * R.string.unknown. A null text view is only logged, and each view is null-checked again
	 * before use.
	 */
	private void updateTextMenuInfoBox(int step) {

		if(mTvMenuInfo == null) {
			Timber.e("[UPDATE_MENU_INFO_BOX_TEXT][ERROR] FourChannelManualActivity::updateTextMenuInfoBox Menu info text view is null");
		}

		Integer iconResId = null;
		int textResId = R.string.unknown;

		switch (step) {

			case 0: {
				iconResId = R.drawable.ic_actionbar_back;
				textResId = R.string.fourchannel_manual_button_back;
				break;
			}

			case 1: {
				iconResId = R.drawable.button_action_fullscreen;
				textResId = R.string.fourchannel_manual_button_change_layout;
				break;
			}

			case 2: {
				iconResId = R.drawable.ic_menu;
				textResId = R.string.fourchannel_manual_button_map_device;
				break;
			}

			case 3: {
				iconResId = R.drawable.icon_camera_02;
				textResId = R.string.fourchannel_manual_button_screenshot;
				break;
			}

			case 4: {
				iconResId = R.drawable.ic_video_setup;
				textResId = R.string.fourchannel_manual_button_video_setup;
				break;
			}

			case 5: {
				iconResId = R.drawable.icon_camera_03_on;
				textResId = R.string.fourchannel_manual_button_speaker;
				break;
			}

			case 6: {
				iconResId = R.drawable.ic_actionbar_setting;
				textResId = R.string.fourchannel_manual_button_setting;
				break;
			}
		}

		if(mIvMenuInfo != null) {

			if(iconResId == null) {
				mIvMenuInfo.setImageBitmap(null);
			} else {
				mIvMenuInfo.setImageResource(iconResId);
			}
		}

		if(mTvMenuInfo != null) {
			mTvMenuInfo.setText(textResId);
		}
	}

	/**
	 * Waits for the player frame's first layout, then records its size and screen position in
	 * mPlayerDisplayInfo and places the player info box beside it.
	 */
	public void getPlayerDisplayInfo() {

		if (mFlPlayer0 != null) {

			ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {

					if (mFlPlayer0 != null) {
						mFlPlayer0.getViewTreeObserver().removeOnGlobalLayoutListener(this);

						int w = mFlPlayer0.getWidth();
						int h = mFlPlayer0.getHeight();

						if (mTvPlayerInfo != null) {
							// Caps the caption width at four fifths of the player width: w = 1000
							// gives 1000 - 200 = 800.
							mTvPlayerInfo.setMaxWidth(w - (w / 5));
						}

						int[] position = {0, 0};

						mFlPlayer0.getLocationOnScreen(position);

						mPlayerDisplayInfo = new PlayerDisplayInfo(w, h, position[0], position[1]);

						Timber.d("[GET_PLAYER_DISPLAY_INFO] FourChannelManualActivity::onGlobalLayout\n" +
								mPlayerDisplayInfo);

						// Place the player info box at the right edge, vertically centred on the player
						FloatPoint movePoint = new FloatPoint(mPlayerDisplayInfo.w + mPlayerDisplayInfo.position.x,
								mPlayerDisplayInfo.h / 2 + mPlayerDisplayInfo.position.y);

						// w 1000 and h 600 at (0, 120) give (1000, 420); h / 2 is integer division
						// before it is added to the float Y.
						movePlayerInfoBox(movePoint);
					}
				}
			};

			mFlPlayer0.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		}
	}

	/**
	 * Player width and height in pixels with its screen position as a FloatPoint.
	 */
	private static class PlayerDisplayInfo {

		int w;
		int h;
		FloatPoint position = null;

		PlayerDisplayInfo(int w, int h, float x, float y) {

			this.w = w;
			this.h = h;
			position = new FloatPoint(x, y);
		}

		@Override
		public String toString() {
			return "PlayerDisplayInfo {\n" +
					"\t\t'w':" + w + ",\n" +
					"\t\t'h':" + h + ",\n" +
					"\t\t'position':" + position + "\n" +
					"}";
		}
	}

	/**
	 * Mutable x/y pair; equals compares both coordinates exactly, and moveMenuInfoBox relies on
	 * this to spot an unchanged target.
	 */
	private static class FloatPoint {

		float x;
		float y;

		FloatPoint(float x, float y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public boolean equals(Object obj) {

			if (!(obj instanceof FloatPoint)) {
				return false;
			}

			FloatPoint targetPoint = ((FloatPoint) obj);

			return targetPoint.x == x && targetPoint.y == y;
		}

		@Override
		public String toString() {
			// Formats as (x, y) for the debug logs.
			return String.format("(%s, %s)", x, y);
		}
	}
}

/*
 * Binds the views of the activity_ch1 layout to typed, final fields, so callers reach each one
 * without doing their own lookups. Callers start from inflate, which inflates the layout and can
 * add it to a parent, or from bind when the view tree already exists; both paths end in bind. bind
 * looks up every id in a fixed order and wraps ten included sub-layouts in their own binding
 * classes. It then hands everything to the private constructor. The first id it cannot find stops
 * the walk and becomes a NullPointerException naming that id, so an instance only exists when
 * every lookup succeeded.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.libsdk.mediaplayer.MediaView;
import com.zennedex.egloo.libwidget.babymode.bpm.BpmView;
import com.zennedex.egloo.revision.view.PtController;

/**
 * Once built, nothing in it changes: every field is final and is set exactly once by the private
 * constructor, and each one refers to a view or sub-binding found under rootView.
 */
public final class ActivityCh1Binding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; kept private so the ViewBinding contract is the
   * way to reach it. bind fills it by casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for an included sub-layout rather than a raw view. Its own fields reach the
   * views inside that sheet, and it was built by ActivityCh1AiModeSheetBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final ActivityCh1AiModeSheetBinding aiModeSheet;

  @NonNull
  public final ActivityCh1BabyModeSheetBinding babyModeSheet;

  @NonNull
  public final BpmView bpm;

  @NonNull
  public final Button btVideoSpeed;

  @NonNull
  public final Button btnGoLive;

  /**
   * Like aiModeSheet, this field and the other fields of an ActivityCh1...Binding type wrap an
   * included sub-layout, not a single view.
   */
  @NonNull
  public final ActivityCh1BurnInSheetBinding burnInSheet;

  /**
   * Named like a view but held as a binding, so code reaches the buttons inside it through its
   * fields, not through methods of a layout class.
   */
  @NonNull
  public final ActivityCh1ButtonLayoutBinding buttonLayout;

  @NonNull
  public final ActivityCh1CalendarSheetBinding calendarSheet;

  @NonNull
  public final ConstraintLayout clBurnIn;

  @NonNull
  public final ActivityCh1DebugInfoSheetBinding debugInfoSheet;

  @NonNull
  public final ActivityCh1DoorLockSheetBinding doorLockSheet;

  @NonNull
  public final ActivityCh1EventSetupSheetBinding eventSetupSheet;

  @NonNull
  public final FrameLayout flRootProgressbar;

  @NonNull
  public final FrameLayout flTimelineBg;

  @NonNull
  public final FrameLayout flutterLayout;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnFullScreen;

  @NonNull
  public final ImageButton ibtnNext10;

  @NonNull
  public final ImageButton ibtnNextEvent;

  @NonNull
  public final ImageButton ibtnPip;

  @NonNull
  public final ImageButton ibtnPlay;

  @NonNull
  public final ImageButton ibtnPrev10;

  @NonNull
  public final ImageButton ibtnPrevEvent;

  @NonNull
  public final ImageButton ibtnReplay;

  @NonNull
  public final ImageButton ibtnSetup;

  @NonNull
  public final ImageButton ibtnTopMenuButtonLayout;

  @NonNull
  public final ImageButton ibtnTopMenuTimeline;

  @NonNull
  public final ImageView ivAiModeFace;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivStatusMediaCloud;

  @NonNull
  public final ImageView ivTemperature;

  /**
   * The four landscapeTimelineGuide fields are ConstraintLayout guidelines: positioning anchors
   * that draw nothing. Other views are constrained to them, so moving one moves whatever is
   * attached to it.
   */
  @NonNull
  public final Guideline landscapeTimelineGuideBottom;

  @NonNull
  public final Guideline landscapeTimelineGuideEnd;

  @NonNull
  public final Guideline landscapeTimelineGuideStart;

  @NonNull
  public final Guideline landscapeTimelineGuideTop;

  @NonNull
  public final LinearLayout llCalendar;

  /**
   * Its type is ConstraintLayout, as are llNextEvent, llPrev10 and llPrevEvent, while the other ll
   * fields are LinearLayout. bind assigns the lookup to this type, so the view under this id must
   * be a ConstraintLayout or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llNext10;

  @NonNull
  public final ConstraintLayout llNextEvent;

  @NonNull
  public final LinearLayout llPlaybackController;

  @NonNull
  public final ConstraintLayout llPrev10;

  @NonNull
  public final ConstraintLayout llPrevEvent;

  @NonNull
  public final LinearLayout llRealTimeAnalysisInfo;

  @NonNull
  public final LinearLayout llThermo;

  @NonNull
  public final LinearLayout llTopMenu;

  /**
   * A sub-binding like the other sheets; it is separate from ptControllerFull, which is held
   * directly as a view.
   */
  @NonNull
  public final ActivityCh1PtControlSheetBinding ptControlSheet;

  @NonNull
  public final PtController ptControllerFull;

  @NonNull
  public final FrameLayout ptControllerFullLayout;

  @NonNull
  public final ConstraintLayout statusBarLayout;

  @NonNull
  public final ActivityCh1ThermoSheetBinding thermoSheet;

  @NonNull
  public final LinearLayout timelineLayout;

  @NonNull
  public final TextView tvAiModeStatus;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvStatusMediaMode;

  @NonNull
  public final TextView tvStatusTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind checks only that
   * some view exists under this id.
   */
  @NonNull
  public final View vRealTimeAnalysisInfoOriginPos;

  /**
   * A MediaView from the project's media player package. bind assigns the found view to this type,
   * so the id must resolve to a MediaView.
   */
  @NonNull
  public final MediaView video;

  @NonNull
  public final ConstraintLayout videoControllerLayout;

  @NonNull
  public final Guideline videoControllerLayoutGuideBottom;

  /**
   * The videoControllerLayoutGuide fields come as a base set plus a second set with a 2 suffix for
   * bottom, end and start; top has no second one. bind requires every one of them, so removing any
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline videoControllerLayoutGuideBottom2;

  @NonNull
  public final Guideline videoControllerLayoutGuideEnd;

  @NonNull
  public final Guideline videoControllerLayoutGuideEnd2;

  @NonNull
  public final Guideline videoControllerLayoutGuideStart;

  @NonNull
  public final Guideline videoControllerLayoutGuideStart2;

  @NonNull
  public final Guideline videoControllerLayoutGuideTop;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final LinearLayout videoOffLayout;

  @NonNull
  public final LinearLayout videoPlaybackErrorLayout;

  /**
   * Private, so bind is the only path to an instance, which ties the non-null promise on each
   * field to bind's checks. Parameters follow field order. Adding a view needs a field, a
   * parameter here, an assignment below, and an argument in the matching position of the call in
   * bind.
   */
  private ActivityCh1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityCh1AiModeSheetBinding aiModeSheet,
      @NonNull ActivityCh1BabyModeSheetBinding babyModeSheet, @NonNull BpmView bpm,
      @NonNull Button btVideoSpeed, @NonNull Button btnGoLive,
      @NonNull ActivityCh1BurnInSheetBinding burnInSheet,
      @NonNull ActivityCh1ButtonLayoutBinding buttonLayout,
      @NonNull ActivityCh1CalendarSheetBinding calendarSheet,
      @NonNull ConstraintLayout clBurnIn, @NonNull ActivityCh1DebugInfoSheetBinding debugInfoSheet,
      @NonNull ActivityCh1DoorLockSheetBinding doorLockSheet,
      @NonNull ActivityCh1EventSetupSheetBinding eventSetupSheet,
      @NonNull FrameLayout flRootProgressbar, @NonNull FrameLayout flTimelineBg,
      @NonNull FrameLayout flutterLayout, @NonNull ImageButton ibtnBack,
      @NonNull ImageButton ibtnFullScreen, @NonNull ImageButton ibtnNext10,
      @NonNull ImageButton ibtnNextEvent, @NonNull ImageButton ibtnPip,
      @NonNull ImageButton ibtnPlay, @NonNull ImageButton ibtnPrev10,
      @NonNull ImageButton ibtnPrevEvent, @NonNull ImageButton ibtnReplay,
      @NonNull ImageButton ibtnSetup, @NonNull ImageButton ibtnTopMenuButtonLayout,
      @NonNull ImageButton ibtnTopMenuTimeline, @NonNull ImageView ivAiModeFace,
      @NonNull ImageView ivHumidity, @NonNull ImageView ivStatusMediaCloud,
      @NonNull ImageView ivTemperature, @NonNull Guideline landscapeTimelineGuideBottom,
      @NonNull Guideline landscapeTimelineGuideEnd, @NonNull Guideline landscapeTimelineGuideStart,
      @NonNull Guideline landscapeTimelineGuideTop, @NonNull LinearLayout llCalendar,
      @NonNull ConstraintLayout llNext10, @NonNull ConstraintLayout llNextEvent,
      @NonNull LinearLayout llPlaybackController, @NonNull ConstraintLayout llPrev10,
      @NonNull ConstraintLayout llPrevEvent, @NonNull LinearLayout llRealTimeAnalysisInfo,
      @NonNull LinearLayout llThermo, @NonNull LinearLayout llTopMenu,
      @NonNull ActivityCh1PtControlSheetBinding ptControlSheet,
      @NonNull PtController ptControllerFull, @NonNull FrameLayout ptControllerFullLayout,
      @NonNull ConstraintLayout statusBarLayout, @NonNull ActivityCh1ThermoSheetBinding thermoSheet,
      @NonNull LinearLayout timelineLayout, @NonNull TextView tvAiModeStatus,
      @NonNull TextView tvHumidity, @NonNull TextView tvStatusMediaMode,
      @NonNull TextView tvStatusTime, @NonNull TextView tvTemperature, @NonNull TextView tvTitle,
      @NonNull View vRealTimeAnalysisInfoOriginPos, @NonNull MediaView video,
      @NonNull ConstraintLayout videoControllerLayout,
      @NonNull Guideline videoControllerLayoutGuideBottom,
      @NonNull Guideline videoControllerLayoutGuideBottom2,
      @NonNull Guideline videoControllerLayoutGuideEnd,
      @NonNull Guideline videoControllerLayoutGuideEnd2,
      @NonNull Guideline videoControllerLayoutGuideStart,
      @NonNull Guideline videoControllerLayoutGuideStart2,
      @NonNull Guideline videoControllerLayoutGuideTop, @NonNull ConstraintLayout videoLayout,
      @NonNull LinearLayout videoOffLayout, @NonNull LinearLayout videoPlaybackErrorLayout) {
    // Plain reference stores that touch no view, so the constructor cannot fail once bind has
    // reached it.
    this.rootView = rootView;
    this.aiModeSheet = aiModeSheet;
    this.babyModeSheet = babyModeSheet;
    this.bpm = bpm;
    this.btVideoSpeed = btVideoSpeed;
    this.btnGoLive = btnGoLive;
    this.burnInSheet = burnInSheet;
    this.buttonLayout = buttonLayout;
    this.calendarSheet = calendarSheet;
    this.clBurnIn = clBurnIn;
    this.debugInfoSheet = debugInfoSheet;
    this.doorLockSheet = doorLockSheet;
    this.eventSetupSheet = eventSetupSheet;
    this.flRootProgressbar = flRootProgressbar;
    this.flTimelineBg = flTimelineBg;
    this.flutterLayout = flutterLayout;
    this.ibtnBack = ibtnBack;
    this.ibtnFullScreen = ibtnFullScreen;
    this.ibtnNext10 = ibtnNext10;
    this.ibtnNextEvent = ibtnNextEvent;
    this.ibtnPip = ibtnPip;
    this.ibtnPlay = ibtnPlay;
    this.ibtnPrev10 = ibtnPrev10;
    this.ibtnPrevEvent = ibtnPrevEvent;
    this.ibtnReplay = ibtnReplay;
    this.ibtnSetup = ibtnSetup;
    this.ibtnTopMenuButtonLayout = ibtnTopMenuButtonLayout;
    this.ibtnTopMenuTimeline = ibtnTopMenuTimeline;
    this.ivAiModeFace = ivAiModeFace;
    this.ivHumidity = ivHumidity;
    this.ivStatusMediaCloud = ivStatusMediaCloud;
    this.ivTemperature = ivTemperature;
    this.landscapeTimelineGuideBottom = landscapeTimelineGuideBottom;
    this.landscapeTimelineGuideEnd = landscapeTimelineGuideEnd;
    this.landscapeTimelineGuideStart = landscapeTimelineGuideStart;
    this.landscapeTimelineGuideTop = landscapeTimelineGuideTop;
    this.llCalendar = llCalendar;
    this.llNext10 = llNext10;
    this.llNextEvent = llNextEvent;
    this.llPlaybackController = llPlaybackController;
    this.llPrev10 = llPrev10;
    this.llPrevEvent = llPrevEvent;
    this.llRealTimeAnalysisInfo = llRealTimeAnalysisInfo;
    this.llThermo = llThermo;
    this.llTopMenu = llTopMenu;
    this.ptControlSheet = ptControlSheet;
    this.ptControllerFull = ptControllerFull;
    this.ptControllerFullLayout = ptControllerFullLayout;
    this.statusBarLayout = statusBarLayout;
    this.thermoSheet = thermoSheet;
    this.timelineLayout = timelineLayout;
    this.tvAiModeStatus = tvAiModeStatus;
    this.tvHumidity = tvHumidity;
    this.tvStatusMediaMode = tvStatusMediaMode;
    this.tvStatusTime = tvStatusTime;
    this.tvTemperature = tvTemperature;
    this.tvTitle = tvTitle;
    this.vRealTimeAnalysisInfoOriginPos = vRealTimeAnalysisInfoOriginPos;
    this.video = video;
    this.videoControllerLayout = videoControllerLayout;
    this.videoControllerLayoutGuideBottom = videoControllerLayoutGuideBottom;
    this.videoControllerLayoutGuideBottom2 = videoControllerLayoutGuideBottom2;
    this.videoControllerLayoutGuideEnd = videoControllerLayoutGuideEnd;
    this.videoControllerLayoutGuideEnd2 = videoControllerLayoutGuideEnd2;
    this.videoControllerLayoutGuideStart = videoControllerLayoutGuideStart;
    this.videoControllerLayoutGuideStart2 = videoControllerLayoutGuideStart2;
    this.videoControllerLayoutGuideTop = videoControllerLayoutGuideTop;
    this.videoLayout = videoLayout;
    this.videoOffLayout = videoOffLayout;
    this.videoPlaybackErrorLayout = videoPlaybackErrorLayout;
  }

  /**
   * Satisfies ViewBinding. The narrowed return type lets callers use the root as a
   * ConstraintLayout, for example when passing it to setContentView, without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. With no parent, LayoutInflater has nothing to build
   * LayoutParams from, so the root element's layout attributes are not applied.
   */
  @NonNull
  public static ActivityCh1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh tree, then binds it. When parent is given, it supplies the root's
   * LayoutParams even if attachToParent is false.
   */
  @NonNull
  public static ActivityCh1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflate returns the layout's own root
    // instead of parent. bind needs that root, because it searches beneath it and casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_ch1, parent, false);
    // Attachment is done by hand afterwards. parent must be non-null on this path, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent before bind runs, so a bind
    // failure here leaves that view added.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout's ids, such as one inflated elsewhere. rootView
   * itself must be a ConstraintLayout, because the final constructor call casts it.
   */
  @NonNull
  public static ActivityCh1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // A labeled block used as a forward jump. The success path leaves through the return at its
    // end, so reaching the code after the block means some lookup failed.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the id that
      // failed. Checks run top to bottom and stop at the first gap, so only one missing id is
      // reported even when several are absent. For example, if only tvTitle and video are absent,
      // every lookup through tvTemperature succeeds, the break happens at tvTitle, the message
      // names tvTitle, and video is never looked up.
      id = R.id.aiModeSheet;
      // Sheet roots are fetched as plain View; the wrapper class's bind receives them and decides
      // how to read them.
      View aiModeSheet = rootView.findViewById(id);
      if (aiModeSheet == null) {
        break missingId;
      }
      // Only a non-null sheet root reaches the wrapper's bind, and the wrapper's result, not the
      // raw view, is what the constructor stores. This call runs right away, before the next
      // top-level lookup.
      ActivityCh1AiModeSheetBinding binding_aiModeSheet = ActivityCh1AiModeSheetBinding.bind(aiModeSheet);

      id = R.id.babyModeSheet;
      View babyModeSheet = rootView.findViewById(id);
      if (babyModeSheet == null) {
        break missingId;
      }
      ActivityCh1BabyModeSheetBinding binding_babyModeSheet = ActivityCh1BabyModeSheetBinding.bind(babyModeSheet);

      id = R.id.bpm;
      // The generic findViewById result is assigned to a BpmView variable, which inserts a cast. A
      // view of another type under this id therefore fails here with a ClassCastException, not
      // with the missing-view message.
      BpmView bpm = rootView.findViewById(id);
      if (bpm == null) {
        break missingId;
      }

      id = R.id.btVideoSpeed;
      Button btVideoSpeed = rootView.findViewById(id);
      if (btVideoSpeed == null) {
        break missingId;
      }

      id = R.id.btnGoLive;
      Button btnGoLive = rootView.findViewById(id);
      if (btnGoLive == null) {
        break missingId;
      }

      id = R.id.burnInSheet;
      View burnInSheet = rootView.findViewById(id);
      if (burnInSheet == null) {
        break missingId;
      }
      ActivityCh1BurnInSheetBinding binding_burnInSheet = ActivityCh1BurnInSheetBinding.bind(burnInSheet);

      id = R.id.buttonLayout;
      View buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      ActivityCh1ButtonLayoutBinding binding_buttonLayout = ActivityCh1ButtonLayoutBinding.bind(buttonLayout);

      id = R.id.calendarSheet;
      View calendarSheet = rootView.findViewById(id);
      if (calendarSheet == null) {
        break missingId;
      }
      ActivityCh1CalendarSheetBinding binding_calendarSheet = ActivityCh1CalendarSheetBinding.bind(calendarSheet);

      id = R.id.clBurnIn;
      ConstraintLayout clBurnIn = rootView.findViewById(id);
      if (clBurnIn == null) {
        break missingId;
      }

      id = R.id.debugInfoSheet;
      View debugInfoSheet = rootView.findViewById(id);
      if (debugInfoSheet == null) {
        break missingId;
      }
      ActivityCh1DebugInfoSheetBinding binding_debugInfoSheet = ActivityCh1DebugInfoSheetBinding.bind(debugInfoSheet);

      id = R.id.doorLockSheet;
      View doorLockSheet = rootView.findViewById(id);
      if (doorLockSheet == null) {
        break missingId;
      }
      ActivityCh1DoorLockSheetBinding binding_doorLockSheet = ActivityCh1DoorLockSheetBinding.bind(doorLockSheet);

      id = R.id.eventSetupSheet;
      View eventSetupSheet = rootView.findViewById(id);
      if (eventSetupSheet == null) {
        break missingId;
      }
      ActivityCh1EventSetupSheetBinding binding_eventSetupSheet = ActivityCh1EventSetupSheetBinding.bind(eventSetupSheet);

      id = R.id.flRootProgressbar;
      FrameLayout flRootProgressbar = rootView.findViewById(id);
      if (flRootProgressbar == null) {
        break missingId;
      }

      id = R.id.flTimelineBg;
      FrameLayout flTimelineBg = rootView.findViewById(id);
      if (flTimelineBg == null) {
        break missingId;
      }

      id = R.id.flutterLayout;
      FrameLayout flutterLayout = rootView.findViewById(id);
      if (flutterLayout == null) {
        break missingId;
      }

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtnFullScreen;
      ImageButton ibtnFullScreen = rootView.findViewById(id);
      if (ibtnFullScreen == null) {
        break missingId;
      }

      id = R.id.ibtnNext10;
      ImageButton ibtnNext10 = rootView.findViewById(id);
      if (ibtnNext10 == null) {
        break missingId;
      }

      id = R.id.ibtnNextEvent;
      ImageButton ibtnNextEvent = rootView.findViewById(id);
      if (ibtnNextEvent == null) {
        break missingId;
      }

      id = R.id.ibtnPip;
      ImageButton ibtnPip = rootView.findViewById(id);
      if (ibtnPip == null) {
        break missingId;
      }

      id = R.id.ibtnPlay;
      ImageButton ibtnPlay = rootView.findViewById(id);
      if (ibtnPlay == null) {
        break missingId;
      }

      id = R.id.ibtnPrev10;
      ImageButton ibtnPrev10 = rootView.findViewById(id);
      if (ibtnPrev10 == null) {
        break missingId;
      }

      id = R.id.ibtnPrevEvent;
      ImageButton ibtnPrevEvent = rootView.findViewById(id);
      if (ibtnPrevEvent == null) {
        break missingId;
      }

      id = R.id.ibtnReplay;
      ImageButton ibtnReplay = rootView.findViewById(id);
      if (ibtnReplay == null) {
        break missingId;
      }

      id = R.id.ibtnSetup;
      ImageButton ibtnSetup = rootView.findViewById(id);
      if (ibtnSetup == null) {
        break missingId;
      }

      id = R.id.ibtnTopMenuButtonLayout;
      ImageButton ibtnTopMenuButtonLayout = rootView.findViewById(id);
      if (ibtnTopMenuButtonLayout == null) {
        break missingId;
      }

      id = R.id.ibtnTopMenuTimeline;
      ImageButton ibtnTopMenuTimeline = rootView.findViewById(id);
      if (ibtnTopMenuTimeline == null) {
        break missingId;
      }

      id = R.id.ivAiModeFace;
      ImageView ivAiModeFace = rootView.findViewById(id);
      if (ivAiModeFace == null) {
        break missingId;
      }

      id = R.id.ivHumidity;
      ImageView ivHumidity = rootView.findViewById(id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.ivStatusMediaCloud;
      ImageView ivStatusMediaCloud = rootView.findViewById(id);
      if (ivStatusMediaCloud == null) {
        break missingId;
      }

      id = R.id.ivTemperature;
      ImageView ivTemperature = rootView.findViewById(id);
      if (ivTemperature == null) {
        break missingId;
      }

      id = R.id.landscapeTimelineGuideBottom;
      Guideline landscapeTimelineGuideBottom = rootView.findViewById(id);
      if (landscapeTimelineGuideBottom == null) {
        break missingId;
      }

      id = R.id.landscapeTimelineGuideEnd;
      Guideline landscapeTimelineGuideEnd = rootView.findViewById(id);
      if (landscapeTimelineGuideEnd == null) {
        break missingId;
      }

      id = R.id.landscapeTimelineGuideStart;
      Guideline landscapeTimelineGuideStart = rootView.findViewById(id);
      if (landscapeTimelineGuideStart == null) {
        break missingId;
      }

      id = R.id.landscapeTimelineGuideTop;
      Guideline landscapeTimelineGuideTop = rootView.findViewById(id);
      if (landscapeTimelineGuideTop == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llNext10;
      ConstraintLayout llNext10 = rootView.findViewById(id);
      if (llNext10 == null) {
        break missingId;
      }

      id = R.id.llNextEvent;
      ConstraintLayout llNextEvent = rootView.findViewById(id);
      if (llNextEvent == null) {
        break missingId;
      }

      id = R.id.llPlaybackController;
      LinearLayout llPlaybackController = rootView.findViewById(id);
      if (llPlaybackController == null) {
        break missingId;
      }

      id = R.id.llPrev10;
      ConstraintLayout llPrev10 = rootView.findViewById(id);
      if (llPrev10 == null) {
        break missingId;
      }

      id = R.id.llPrevEvent;
      ConstraintLayout llPrevEvent = rootView.findViewById(id);
      if (llPrevEvent == null) {
        break missingId;
      }

      id = R.id.llRealTimeAnalysisInfo;
      LinearLayout llRealTimeAnalysisInfo = rootView.findViewById(id);
      if (llRealTimeAnalysisInfo == null) {
        break missingId;
      }

      id = R.id.llThermo;
      LinearLayout llThermo = rootView.findViewById(id);
      if (llThermo == null) {
        break missingId;
      }

      id = R.id.llTopMenu;
      LinearLayout llTopMenu = rootView.findViewById(id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.ptControlSheet;
      View ptControlSheet = rootView.findViewById(id);
      if (ptControlSheet == null) {
        break missingId;
      }
      ActivityCh1PtControlSheetBinding binding_ptControlSheet = ActivityCh1PtControlSheetBinding.bind(ptControlSheet);

      id = R.id.ptControllerFull;
      PtController ptControllerFull = rootView.findViewById(id);
      if (ptControllerFull == null) {
        break missingId;
      }

      id = R.id.ptControllerFullLayout;
      FrameLayout ptControllerFullLayout = rootView.findViewById(id);
      if (ptControllerFullLayout == null) {
        break missingId;
      }

      id = R.id.statusBarLayout;
      ConstraintLayout statusBarLayout = rootView.findViewById(id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.thermoSheet;
      View thermoSheet = rootView.findViewById(id);
      if (thermoSheet == null) {
        break missingId;
      }
      ActivityCh1ThermoSheetBinding binding_thermoSheet = ActivityCh1ThermoSheetBinding.bind(thermoSheet);

      id = R.id.timelineLayout;
      LinearLayout timelineLayout = rootView.findViewById(id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = R.id.tvAiModeStatus;
      TextView tvAiModeStatus = rootView.findViewById(id);
      if (tvAiModeStatus == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvStatusMediaMode;
      TextView tvStatusMediaMode = rootView.findViewById(id);
      if (tvStatusMediaMode == null) {
        break missingId;
      }

      id = R.id.tvStatusTime;
      TextView tvStatusTime = rootView.findViewById(id);
      if (tvStatusTime == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so only its presence is checked, not its type.
      id = R.id.vRealTimeAnalysisInfoOriginPos;
      View vRealTimeAnalysisInfoOriginPos = rootView.findViewById(id);
      if (vRealTimeAnalysisInfoOriginPos == null) {
        break missingId;
      }

      id = R.id.video;
      MediaView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoControllerLayout;
      ConstraintLayout videoControllerLayout = rootView.findViewById(id);
      if (videoControllerLayout == null) {
        break missingId;
      }

      id = R.id.videoControllerLayoutGuideBottom;
      Guideline videoControllerLayoutGuideBottom = rootView.findViewById(id);
      if (videoControllerLayoutGuideBottom == null) {
        break missingId;
      }

      id = R.id.videoControllerLayoutGuideBottom2;
      Guideline videoControllerLayoutGuideBottom2 = rootView.findViewById(id);
      if (videoControllerLayoutGuideBottom2 == null) {
        break missingId;
      }

      id = R.id.videoControllerLayoutGuideEnd;
      Guideline videoControllerLayoutGuideEnd = rootView.findViewById(id);
      if (videoControllerLayoutGuideEnd == null) {
        break missingId;
      }

      id = R.id.videoControllerLayoutGuideEnd2;
      Guideline videoControllerLayoutGuideEnd2 = rootView.findViewById(id);
      if (videoControllerLayoutGuideEnd2 == null) {
        break missingId;
      }

      id = R.id.videoControllerLayoutGuideStart;
      Guideline videoControllerLayoutGuideStart = rootView.findViewById(id);
      if (videoControllerLayoutGuideStart == null) {
        break missingId;
      }

      id = R.id.videoControllerLayoutGuideStart2;
      Guideline videoControllerLayoutGuideStart2 = rootView.findViewById(id);
      if (videoControllerLayoutGuideStart2 == null) {
        break missingId;
      }

      id = R.id.videoControllerLayoutGuideTop;
      Guideline videoControllerLayoutGuideTop = rootView.findViewById(id);
      if (videoControllerLayoutGuideTop == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoOffLayout;
      LinearLayout videoOffLayout = rootView.findViewById(id);
      if (videoOffLayout == null) {
        break missingId;
      }

      id = R.id.videoPlaybackErrorLayout;
      LinearLayout videoPlaybackErrorLayout = rootView.findViewById(id);
      if (videoPlaybackErrorLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every argument is non-null. The
      // rootView cast still throws a ClassCastException if the tree's top is not a
      // ConstraintLayout, even when all ids were found. Arguments must stay in the constructor's
      // parameter order.
      return new ActivityCh1Binding((ConstraintLayout) rootView, binding_aiModeSheet,
          binding_babyModeSheet, bpm, btVideoSpeed, btnGoLive, binding_burnInSheet,
          binding_buttonLayout, binding_calendarSheet, clBurnIn, binding_debugInfoSheet,
          binding_doorLockSheet, binding_eventSetupSheet, flRootProgressbar, flTimelineBg,
          flutterLayout, ibtnBack, ibtnFullScreen, ibtnNext10, ibtnNextEvent, ibtnPip, ibtnPlay,
          ibtnPrev10, ibtnPrevEvent, ibtnReplay, ibtnSetup, ibtnTopMenuButtonLayout,
          ibtnTopMenuTimeline, ivAiModeFace, ivHumidity, ivStatusMediaCloud, ivTemperature,
          landscapeTimelineGuideBottom, landscapeTimelineGuideEnd, landscapeTimelineGuideStart,
          landscapeTimelineGuideTop, llCalendar, llNext10, llNextEvent, llPlaybackController,
          llPrev10, llPrevEvent, llRealTimeAnalysisInfo, llThermo, llTopMenu, binding_ptControlSheet,
          ptControllerFull, ptControllerFullLayout, statusBarLayout, binding_thermoSheet,
          timelineLayout, tvAiModeStatus, tvHumidity, tvStatusMediaMode, tvStatusTime,
          tvTemperature, tvTitle, vRealTimeAnalysisInfoOriginPos, video, videoControllerLayout,
          videoControllerLayoutGuideBottom, videoControllerLayoutGuideBottom2,
          videoControllerLayoutGuideEnd, videoControllerLayoutGuideEnd2,
          videoControllerLayoutGuideStart, videoControllerLayoutGuideStart2,
          videoControllerLayoutGuideTop, videoLayout, videoOffLayout, videoPlaybackErrorLayout);
    }
    // Runs only after a break from the block. It turns the numeric id into its full resource name,
    // in package:type/entry form, so the message shows which view is missing instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type will see it. For a missing
    // tvTitle, the message is the fixed prefix followed by the package name, :id/ and tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

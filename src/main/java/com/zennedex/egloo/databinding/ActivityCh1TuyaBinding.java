/*
 * Wraps the views of the activity_ch1_tuya layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or they call bind directly on a root they
 * already hold. bind finds each required child by ID in a fixed order, builds nested bindings for
 * three included sub-layouts, and passes everything to the private constructor. Once built, the
 * instance only holds references and does no further lookups, so it stays valid for as long as the
 * inflated hierarchy it came from is in use.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.view.PtController;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

/**
 * Every field is assigned once in the constructor and none may be null, because bind throws rather
 * than construct an instance with a missing view.
 */
public final class ActivityCh1TuyaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; its type is
   * ConstraintLayout because bind casts the root view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included sub-layout, created by binding the included view's own root, so that
   * sub-layout's children are reached through this nested object rather than through fields here.
   */
  @NonNull
  public final ActivityCh1BurnInSheetBinding burnInSheet;

  @NonNull
  public final ActivityCh1ButtonLayoutBinding buttonLayout;

  @NonNull
  public final ConstraintLayout clBurnIn;

  @NonNull
  public final FrameLayout flRootProgressbar;

  @NonNull
  public final FrameLayout flTimelineBg;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnFullScreen;

  @NonNull
  public final ImageButton ibtnPip;

  @NonNull
  public final ImageButton ibtnSetup;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final ActivityCh1PtControlSheetBinding ptControlSheet;

  /**
   * Found by the same typed lookup as the plain widgets, so the layout must declare this ID on a
   * PtController; any other view type makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final PtController ptControllerFull;

  @NonNull
  public final FrameLayout ptControllerFullLayout;

  @NonNull
  public final ConstraintLayout statusBarLayout;

  @NonNull
  public final TextView tvStatusMediaMode;

  @NonNull
  public final TextView tvStatusTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TuyaCameraView video;

  @NonNull
  public final ConstraintLayout videoControllerLayout;

  /**
   * The guidelines draw nothing, yet bind requires each of them, so removing one from the XML
   * makes bind throw even though nothing visible changes.
   */
  @NonNull
  public final Guideline videoControllerLayoutGuideBottom;

  @NonNull
  public final Guideline videoControllerLayoutGuideEnd;

  @NonNull
  public final Guideline videoControllerLayoutGuideEnd2;

  @NonNull
  public final Guideline videoControllerLayoutGuideStart;

  @NonNull
  public final Guideline videoControllerLayoutGuideTop;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * arguments follow the same order as the fields.
   */
  private ActivityCh1TuyaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityCh1BurnInSheetBinding burnInSheet,
      @NonNull ActivityCh1ButtonLayoutBinding buttonLayout, @NonNull ConstraintLayout clBurnIn,
      @NonNull FrameLayout flRootProgressbar, @NonNull FrameLayout flTimelineBg,
      @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnFullScreen,
      @NonNull ImageButton ibtnPip, @NonNull ImageButton ibtnSetup, @NonNull ProgressBar pbVideo,
      @NonNull ActivityCh1PtControlSheetBinding ptControlSheet,
      @NonNull PtController ptControllerFull, @NonNull FrameLayout ptControllerFullLayout,
      @NonNull ConstraintLayout statusBarLayout, @NonNull TextView tvStatusMediaMode,
      @NonNull TextView tvStatusTime, @NonNull TextView tvTitle, @NonNull TuyaCameraView video,
      @NonNull ConstraintLayout videoControllerLayout,
      @NonNull Guideline videoControllerLayoutGuideBottom,
      @NonNull Guideline videoControllerLayoutGuideEnd,
      @NonNull Guideline videoControllerLayoutGuideEnd2,
      @NonNull Guideline videoControllerLayoutGuideStart,
      @NonNull Guideline videoControllerLayoutGuideTop,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.burnInSheet = burnInSheet;
    this.buttonLayout = buttonLayout;
    this.clBurnIn = clBurnIn;
    this.flRootProgressbar = flRootProgressbar;
    this.flTimelineBg = flTimelineBg;
    this.ibtnBack = ibtnBack;
    this.ibtnFullScreen = ibtnFullScreen;
    this.ibtnPip = ibtnPip;
    this.ibtnSetup = ibtnSetup;
    this.pbVideo = pbVideo;
    this.ptControlSheet = ptControlSheet;
    this.ptControllerFull = ptControllerFull;
    this.ptControllerFullLayout = ptControllerFullLayout;
    this.statusBarLayout = statusBarLayout;
    this.tvStatusMediaMode = tvStatusMediaMode;
    this.tvStatusTime = tvStatusTime;
    this.tvTitle = tvTitle;
    this.video = video;
    this.videoControllerLayout = videoControllerLayout;
    this.videoControllerLayoutGuideBottom = videoControllerLayoutGuideBottom;
    this.videoControllerLayoutGuideEnd = videoControllerLayoutGuideEnd;
    this.videoControllerLayoutGuideEnd2 = videoControllerLayoutGuideEnd2;
    this.videoControllerLayoutGuideStart = videoControllerLayoutGuideStart;
    this.videoControllerLayoutGuideTop = videoControllerLayoutGuideTop;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against, and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityCh1TuyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1TuyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned View is the layout root itself;
    // passing true would make LayoutInflater return the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_ch1_tuya, parent, false);
    // Attachment is done here after inflation, so the root keeps the layout params generated from
    // parent while bind still receives the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, including one inflated elsewhere; it throws
   * NullPointerException naming the first required ID it cannot find.
   */
  @NonNull
  public static ActivityCh1TuyaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the block can still read which
    // ID was looked up last.
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out to the error code
    // below, and only a full pass through every lookup reaches the return inside the block.
    missingId: {
      id = R.id.burnInSheet;
      View burnInSheet = rootView.findViewById(id);
      if (burnInSheet == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the included layout and can throw by
      // itself, before any of the remaining lookups here run.
      ActivityCh1BurnInSheetBinding binding_burnInSheet = ActivityCh1BurnInSheetBinding.bind(burnInSheet);

      id = R.id.buttonLayout;
      View buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      ActivityCh1ButtonLayoutBinding binding_buttonLayout = ActivityCh1ButtonLayoutBinding.bind(buttonLayout);

      id = R.id.clBurnIn;
      ConstraintLayout clBurnIn = rootView.findViewById(id);
      if (clBurnIn == null) {
        break missingId;
      }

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

      id = R.id.ibtnPip;
      ImageButton ibtnPip = rootView.findViewById(id);
      if (ibtnPip == null) {
        break missingId;
      }

      id = R.id.ibtnSetup;
      ImageButton ibtnSetup = rootView.findViewById(id);
      if (ibtnSetup == null) {
        break missingId;
      }

      id = R.id.pbVideo;
      ProgressBar pbVideo = rootView.findViewById(id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.ptControlSheet;
      View ptControlSheet = rootView.findViewById(id);
      if (ptControlSheet == null) {
        break missingId;
      }
      // As with the other included sheets, a failure inside this nested bind reports an ID from
      // the sub-layout, not one of the IDs checked in this method.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video;
      TuyaCameraView video = rootView.findViewById(id);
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

      // The root is cast to ConstraintLayout, so a layout whose top element is another type would
      // pass every lookup yet fail here with a ClassCastException.
      return new ActivityCh1TuyaBinding((ConstraintLayout) rootView, binding_burnInSheet,
          binding_buttonLayout, clBurnIn, flRootProgressbar, flTimelineBg, ibtnBack, ibtnFullScreen,
          ibtnPip, ibtnSetup, pbVideo, binding_ptControlSheet, ptControllerFull,
          ptControllerFullLayout, statusBarLayout, tvStatusMediaMode, tvStatusTime, tvTitle, video,
          videoControllerLayout, videoControllerLayoutGuideBottom, videoControllerLayoutGuideEnd,
          videoControllerLayoutGuideEnd2, videoControllerLayoutGuideStart,
          videoControllerLayoutGuideTop, videoLayout);
    }
    // Reached only through break, with id still holding the ID of the lookup that failed; for
    // example, if tvTitle is absent, id equals R.id.tvTitle, the message names that resource, and
    // every lookup after it is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/name form, so the message points
    // to the view entry in the layout rather than to a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

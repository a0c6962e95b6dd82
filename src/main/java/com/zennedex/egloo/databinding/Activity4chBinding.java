/*
 * Binds the activity_4ch layout, whose root is a RelativeLayout, to typed fields for nine menu
 * buttons, a menu group and four indexed player slots. Each slot from 0 to 3 has a frame, a
 * MediaView, a not-assigned image, a title and two notice text views. inflate() creates the tree
 * unattached, optionally adds it to a parent, then calls bind(). bind() looks up every required
 * child by ID and throws NullPointerException naming the first one missing, so a returned binding
 * has no null field.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.libsdk.mediaplayer.MediaView;
import com.zennedex.egloo.view.TextEdgeColorTextView;

/**
 * All fields are final and set only by the private constructor, so a binding stays tied to the
 * view tree it was built from; binding a new tree needs another bind() call.
 */
public final class Activity4chBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The menu buttons are found with findViewById on the root, which searches all descendants, so
   * they may sit anywhere in the tree, including inside rlMenuGroup.
   */
  @NonNull
  public final ImageButton btnMenuBack;

  @NonNull
  public final ImageButton btnMenuCall;

  @NonNull
  public final ImageButton btnMenuChangePosition;

  @NonNull
  public final ImageButton btnMenuChangeResolution;

  @NonNull
  public final ImageButton btnMenuChangeScreen;

  @NonNull
  public final ImageButton btnMenuClip;

  @NonNull
  public final ImageButton btnMenuEvent;

  @NonNull
  public final ImageButton btnMenuSetting;

  @NonNull
  public final ImageButton btnMenuSnapshot;

  /**
   * Four per-slot groups follow, indexed 0 to 3; the index in each name is the only link between a
   * frame, its MediaView, its not-assigned image and its three text views.
   */
  @NonNull
  public final FrameLayout flPlayer0;

  @NonNull
  public final FrameLayout flPlayer1;

  @NonNull
  public final FrameLayout flPlayer2;

  @NonNull
  public final FrameLayout flPlayer3;

  @NonNull
  public final ImageView ivMovePlayer;

  @NonNull
  public final ImageView ivPlayer0NotAssign;

  @NonNull
  public final ImageView ivPlayer1NotAssign;

  @NonNull
  public final ImageView ivPlayer2NotAssign;

  @NonNull
  public final ImageView ivPlayer3NotAssign;

  /**
   * rlMainView is the same object as rootView, because bind() takes it from the cast root instead
   * of a lookup.
   */
  @NonNull
  public final RelativeLayout rlMainView;

  @NonNull
  public final RelativeLayout rlMenuGroup;

  /**
   * The declared field types must match the views in the layout, because findViewById returns the
   * found view cast to the assigned type; a mismatch fails with ClassCastException.
   */
  @NonNull
  public final MediaView tmvPlayer0;

  @NonNull
  public final MediaView tmvPlayer1;

  @NonNull
  public final MediaView tmvPlayer2;

  @NonNull
  public final MediaView tmvPlayer3;

  @NonNull
  public final TextView tvPlayer0CameraDisconnectNotice;

  @NonNull
  public final TextView tvPlayer0CameraOffNotice;

  /**
   * Titles use TextEdgeColorTextView while the notices are plain TextView; a layout that declares
   * a title as a plain TextView would fail when assigned here.
   */
  @NonNull
  public final TextEdgeColorTextView tvPlayer0Title;

  @NonNull
  public final TextView tvPlayer1CameraDisconnectNotice;

  @NonNull
  public final TextView tvPlayer1CameraOffNotice;

  @NonNull
  public final TextEdgeColorTextView tvPlayer1Title;

  @NonNull
  public final TextView tvPlayer2CameraDisconnectNotice;

  @NonNull
  public final TextView tvPlayer2CameraOffNotice;

  @NonNull
  public final TextEdgeColorTextView tvPlayer2Title;

  @NonNull
  public final TextView tvPlayer3CameraDisconnectNotice;

  @NonNull
  public final TextView tvPlayer3CameraOffNotice;

  @NonNull
  public final TextEdgeColorTextView tvPlayer3Title;

  /**
   * Parameters follow the field order; bind() passes rlMainView twice, once as rootView and once
   * as rlMainView.
   */
  private Activity4chBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnMenuBack,
      @NonNull ImageButton btnMenuCall, @NonNull ImageButton btnMenuChangePosition,
      @NonNull ImageButton btnMenuChangeResolution, @NonNull ImageButton btnMenuChangeScreen,
      @NonNull ImageButton btnMenuClip, @NonNull ImageButton btnMenuEvent,
      @NonNull ImageButton btnMenuSetting, @NonNull ImageButton btnMenuSnapshot,
      @NonNull FrameLayout flPlayer0, @NonNull FrameLayout flPlayer1,
      @NonNull FrameLayout flPlayer2, @NonNull FrameLayout flPlayer3,
      @NonNull ImageView ivMovePlayer, @NonNull ImageView ivPlayer0NotAssign,
      @NonNull ImageView ivPlayer1NotAssign, @NonNull ImageView ivPlayer2NotAssign,
      @NonNull ImageView ivPlayer3NotAssign, @NonNull RelativeLayout rlMainView,
      @NonNull RelativeLayout rlMenuGroup, @NonNull MediaView tmvPlayer0,
      @NonNull MediaView tmvPlayer1, @NonNull MediaView tmvPlayer2,
      @NonNull MediaView tmvPlayer3, @NonNull TextView tvPlayer0CameraDisconnectNotice,
      @NonNull TextView tvPlayer0CameraOffNotice, @NonNull TextEdgeColorTextView tvPlayer0Title,
      @NonNull TextView tvPlayer1CameraDisconnectNotice,
      @NonNull TextView tvPlayer1CameraOffNotice, @NonNull TextEdgeColorTextView tvPlayer1Title,
      @NonNull TextView tvPlayer2CameraDisconnectNotice,
      @NonNull TextView tvPlayer2CameraOffNotice, @NonNull TextEdgeColorTextView tvPlayer2Title,
      @NonNull TextView tvPlayer3CameraDisconnectNotice,
      @NonNull TextView tvPlayer3CameraOffNotice, @NonNull TextEdgeColorTextView tvPlayer3Title) {
    // Only plain assignments happen here; no view is checked or changed, since bind() has already
    // ensured each one is non-null.
    this.rootView = rootView;
    this.btnMenuBack = btnMenuBack;
    this.btnMenuCall = btnMenuCall;
    this.btnMenuChangePosition = btnMenuChangePosition;
    this.btnMenuChangeResolution = btnMenuChangeResolution;
    this.btnMenuChangeScreen = btnMenuChangeScreen;
    this.btnMenuClip = btnMenuClip;
    this.btnMenuEvent = btnMenuEvent;
    this.btnMenuSetting = btnMenuSetting;
    this.btnMenuSnapshot = btnMenuSnapshot;
    this.flPlayer0 = flPlayer0;
    this.flPlayer1 = flPlayer1;
    this.flPlayer2 = flPlayer2;
    this.flPlayer3 = flPlayer3;
    this.ivMovePlayer = ivMovePlayer;
    this.ivPlayer0NotAssign = ivPlayer0NotAssign;
    this.ivPlayer1NotAssign = ivPlayer1NotAssign;
    this.ivPlayer2NotAssign = ivPlayer2NotAssign;
    this.ivPlayer3NotAssign = ivPlayer3NotAssign;
    this.rlMainView = rlMainView;
    this.rlMenuGroup = rlMenuGroup;
    this.tmvPlayer0 = tmvPlayer0;
    this.tmvPlayer1 = tmvPlayer1;
    this.tmvPlayer2 = tmvPlayer2;
    this.tmvPlayer3 = tmvPlayer3;
    this.tvPlayer0CameraDisconnectNotice = tvPlayer0CameraDisconnectNotice;
    this.tvPlayer0CameraOffNotice = tvPlayer0CameraOffNotice;
    this.tvPlayer0Title = tvPlayer0Title;
    this.tvPlayer1CameraDisconnectNotice = tvPlayer1CameraDisconnectNotice;
    this.tvPlayer1CameraOffNotice = tvPlayer1CameraOffNotice;
    this.tvPlayer1Title = tvPlayer1Title;
    this.tvPlayer2CameraDisconnectNotice = tvPlayer2CameraDisconnectNotice;
    this.tvPlayer2CameraOffNotice = tvPlayer2CameraOffNotice;
    this.tvPlayer2Title = tvPlayer2Title;
    this.tvPlayer3CameraDisconnectNotice = tvPlayer3CameraDisconnectNotice;
    this.tvPlayer3CameraOffNotice = tvPlayer3CameraOffNotice;
    this.tvPlayer3Title = tvPlayer3Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity4chBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is not attached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity4chBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it; with attach
    // false the returned view is the RelativeLayout root itself.
    View root = inflater.inflate(R.layout.activity_4ch, parent, false);
    // Adding the root after inflation keeps a single bind() path for both cases; addView places it
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity4chBinding bind(@NonNull View rootView) {
    // Tracks the resource ID of the latest lookup, so the message after the block names the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters and stop at the first miss;
      // with btn_menu_call and fl_player2 both missing, only btn_menu_call is reported.
      id = R.id.btn_menu_back;
      ImageButton btnMenuBack = rootView.findViewById(id);
      if (btnMenuBack == null) {
        break missingId;
      }

      id = R.id.btn_menu_call;
      ImageButton btnMenuCall = rootView.findViewById(id);
      if (btnMenuCall == null) {
        break missingId;
      }

      id = R.id.btn_menu_change_position;
      ImageButton btnMenuChangePosition = rootView.findViewById(id);
      if (btnMenuChangePosition == null) {
        break missingId;
      }

      id = R.id.btn_menu_change_resolution;
      ImageButton btnMenuChangeResolution = rootView.findViewById(id);
      if (btnMenuChangeResolution == null) {
        break missingId;
      }

      id = R.id.btn_menu_change_screen;
      ImageButton btnMenuChangeScreen = rootView.findViewById(id);
      if (btnMenuChangeScreen == null) {
        break missingId;
      }

      id = R.id.btn_menu_clip;
      ImageButton btnMenuClip = rootView.findViewById(id);
      if (btnMenuClip == null) {
        break missingId;
      }

      id = R.id.btn_menu_event;
      ImageButton btnMenuEvent = rootView.findViewById(id);
      if (btnMenuEvent == null) {
        break missingId;
      }

      id = R.id.btn_menu_setting;
      ImageButton btnMenuSetting = rootView.findViewById(id);
      if (btnMenuSetting == null) {
        break missingId;
      }

      id = R.id.btn_menu_snapshot;
      ImageButton btnMenuSnapshot = rootView.findViewById(id);
      if (btnMenuSnapshot == null) {
        break missingId;
      }

      // Frames for slots 0 to 3 are looked up in index order, so a missing fl_player1 is reported
      // even if the views of later slots are present.
      id = R.id.fl_player0;
      FrameLayout flPlayer0 = rootView.findViewById(id);
      if (flPlayer0 == null) {
        break missingId;
      }

      id = R.id.fl_player1;
      FrameLayout flPlayer1 = rootView.findViewById(id);
      if (flPlayer1 == null) {
        break missingId;
      }

      id = R.id.fl_player2;
      FrameLayout flPlayer2 = rootView.findViewById(id);
      if (flPlayer2 == null) {
        break missingId;
      }

      id = R.id.fl_player3;
      FrameLayout flPlayer3 = rootView.findViewById(id);
      if (flPlayer3 == null) {
        break missingId;
      }

      // iv_move_player has no slot index and is required like every other view here.
      id = R.id.iv_move_player;
      ImageView ivMovePlayer = rootView.findViewById(id);
      if (ivMovePlayer == null) {
        break missingId;
      }

      id = R.id.iv_player0_not_assign;
      ImageView ivPlayer0NotAssign = rootView.findViewById(id);
      if (ivPlayer0NotAssign == null) {
        break missingId;
      }

      id = R.id.iv_player1_not_assign;
      ImageView ivPlayer1NotAssign = rootView.findViewById(id);
      if (ivPlayer1NotAssign == null) {
        break missingId;
      }

      id = R.id.iv_player2_not_assign;
      ImageView ivPlayer2NotAssign = rootView.findViewById(id);
      if (ivPlayer2NotAssign == null) {
        break missingId;
      }

      id = R.id.iv_player3_not_assign;
      ImageView ivPlayer3NotAssign = rootView.findViewById(id);
      if (ivPlayer3NotAssign == null) {
        break missingId;
      }

      // The root is cast instead of searched; the cast throws ClassCastException if the root is
      // not a RelativeLayout, and it runs only after the preceding eighteen lookups succeed.
      RelativeLayout rlMainView = (RelativeLayout) rootView;

      // The menu group is a separate RelativeLayout found by ID; it is not the root.
      id = R.id.rl_menu_group;
      RelativeLayout rlMenuGroup = rootView.findViewById(id);
      if (rlMenuGroup == null) {
        break missingId;
      }

      // The four MediaView lookups follow index order; if the view with this ID is not a
      // MediaView, assignment fails with ClassCastException rather than the missing-ID message.
      id = R.id.tmv_player0;
      MediaView tmvPlayer0 = rootView.findViewById(id);
      if (tmvPlayer0 == null) {
        break missingId;
      }

      id = R.id.tmv_player1;
      MediaView tmvPlayer1 = rootView.findViewById(id);
      if (tmvPlayer1 == null) {
        break missingId;
      }

      id = R.id.tmv_player2;
      MediaView tmvPlayer2 = rootView.findViewById(id);
      if (tmvPlayer2 == null) {
        break missingId;
      }

      id = R.id.tmv_player3;
      MediaView tmvPlayer3 = rootView.findViewById(id);
      if (tmvPlayer3 == null) {
        break missingId;
      }

      // From here views are taken slot by slot: disconnect notice, off notice, then title for slot
      // 0, then the same three for slots 1, 2 and 3, twelve lookups in all.
      id = R.id.tv_player0_camera_disconnect_notice;
      TextView tvPlayer0CameraDisconnectNotice = rootView.findViewById(id);
      if (tvPlayer0CameraDisconnectNotice == null) {
        break missingId;
      }

      id = R.id.tv_player0_camera_off_notice;
      TextView tvPlayer0CameraOffNotice = rootView.findViewById(id);
      if (tvPlayer0CameraOffNotice == null) {
        break missingId;
      }

      id = R.id.tv_player0_title;
      TextEdgeColorTextView tvPlayer0Title = rootView.findViewById(id);
      if (tvPlayer0Title == null) {
        break missingId;
      }

      id = R.id.tv_player1_camera_disconnect_notice;
      TextView tvPlayer1CameraDisconnectNotice = rootView.findViewById(id);
      if (tvPlayer1CameraDisconnectNotice == null) {
        break missingId;
      }

      id = R.id.tv_player1_camera_off_notice;
      TextView tvPlayer1CameraOffNotice = rootView.findViewById(id);
      if (tvPlayer1CameraOffNotice == null) {
        break missingId;
      }

      id = R.id.tv_player1_title;
      TextEdgeColorTextView tvPlayer1Title = rootView.findViewById(id);
      if (tvPlayer1Title == null) {
        break missingId;
      }

      id = R.id.tv_player2_camera_disconnect_notice;
      TextView tvPlayer2CameraDisconnectNotice = rootView.findViewById(id);
      if (tvPlayer2CameraDisconnectNotice == null) {
        break missingId;
      }

      id = R.id.tv_player2_camera_off_notice;
      TextView tvPlayer2CameraOffNotice = rootView.findViewById(id);
      if (tvPlayer2CameraOffNotice == null) {
        break missingId;
      }

      id = R.id.tv_player2_title;
      TextEdgeColorTextView tvPlayer2Title = rootView.findViewById(id);
      if (tvPlayer2Title == null) {
        break missingId;
      }

      id = R.id.tv_player3_camera_disconnect_notice;
      TextView tvPlayer3CameraDisconnectNotice = rootView.findViewById(id);
      if (tvPlayer3CameraDisconnectNotice == null) {
        break missingId;
      }

      id = R.id.tv_player3_camera_off_notice;
      TextView tvPlayer3CameraOffNotice = rootView.findViewById(id);
      if (tvPlayer3CameraOffNotice == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, all thirty-five child lookups have
      // succeeded and no field will be null.
      id = R.id.tv_player3_title;
      TextEdgeColorTextView tvPlayer3Title = rootView.findViewById(id);
      if (tvPlayer3Title == null) {
        break missingId;
      }

      // rlMainView fills both the rootView and rlMainView parameters, so getRoot() and the
      // rlMainView field return the same view.
      return new Activity4chBinding(rlMainView, btnMenuBack, btnMenuCall, btnMenuChangePosition,
          btnMenuChangeResolution, btnMenuChangeScreen, btnMenuClip, btnMenuEvent, btnMenuSetting,
          btnMenuSnapshot, flPlayer0, flPlayer1, flPlayer2, flPlayer3, ivMovePlayer,
          ivPlayer0NotAssign, ivPlayer1NotAssign, ivPlayer2NotAssign, ivPlayer3NotAssign, rlMainView,
          rlMenuGroup, tmvPlayer0, tmvPlayer1, tmvPlayer2, tmvPlayer3,
          tvPlayer0CameraDisconnectNotice, tvPlayer0CameraOffNotice, tvPlayer0Title,
          tvPlayer1CameraDisconnectNotice, tvPlayer1CameraOffNotice, tvPlayer1Title,
          tvPlayer2CameraDisconnectNotice, tvPlayer2CameraOffNotice, tvPlayer2Title,
          tvPlayer3CameraDisconnectNotice, tvPlayer3CameraOffNotice, tvPlayer3Title);
    }
    // Reached only through a break; getResourceName converts the stored numeric ID to its full
    // resource name for the message, so a missing tmv_player2 is reported under that resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the event viewer content layout and hands back typed references to its replay
 * button, seek bar, media view, clip button and info texts. Both inflate overloads end in bind,
 * which resolves each required child under the root. A returned binding therefore has every field
 * set, and a missing child makes bind throw instead. Instances hold only these view references and
 * keep no other state.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.libsdk.mediaplayer.MediaView;

public final class EventViewerViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMakeClip;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child, so
   * this field and getRoot return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clEventViewerViewContent;

  @NonNull
  public final ImageButton ibtnReplay;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final SeekBar sbPlayer;

  @NonNull
  public final MediaView tmvEvent;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEventType;

  /**
   * Private, so an instance can only come from bind, which passes views it has already checked for
   * null.
   */
  private EventViewerViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMakeClip, @NonNull ConstraintLayout clEventViewerViewContent,
      @NonNull ImageButton ibtnReplay, @NonNull LinearLayout llBottomBar,
      @NonNull RelativeLayout rlInfo, @NonNull SeekBar sbPlayer, @NonNull MediaView tmvEvent,
      @NonNull TextView tvCurTime, @NonNull TextView tvDateInfo, @NonNull TextView tvDuration,
      @NonNull TextView tvEventType) {
    this.rootView = rootView;
    this.btnMakeClip = btnMakeClip;
    this.clEventViewerViewContent = clEventViewerViewContent;
    this.ibtnReplay = ibtnReplay;
    this.llBottomBar = llBottomBar;
    this.rlInfo = rlInfo;
    this.sbPlayer = sbPlayer;
    this.tmvEvent = tmvEvent;
    this.tvCurTime = tvCurTime;
    this.tvDateInfo = tvDateInfo;
    this.tvDuration = tvDuration;
    this.tvEventType = tvEventType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventViewerViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into LayoutParams, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventViewerViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent is used only to build the root's
    // LayoutParams, and the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.event_viewer_view_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventViewerViewContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_make_clip;
      // findViewById is generic, so a view with this ID but another class makes this assignment
      // throw ClassCastException rather than taking the missing-view path.
      Button btnMakeClip = rootView.findViewById(id);
      if (btnMakeClip == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout clEventViewerViewContent = (ConstraintLayout) rootView;

      id = R.id.ibtn_replay;
      ImageButton ibtnReplay = rootView.findViewById(id);
      if (ibtnReplay == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.sb_player;
      SeekBar sbPlayer = rootView.findViewById(id);
      if (sbPlayer == null) {
        break missingId;
      }

      id = R.id.tmv_event;
      MediaView tmvEvent = rootView.findViewById(id);
      if (tmvEvent == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if tv_cur_time and tv_duration are both absent, id
      // still holds tv_cur_time when the block is left, so only that one is named.
      id = R.id.tv_cur_time;
      TextView tvCurTime = rootView.findViewById(id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = rootView.findViewById(id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = rootView.findViewById(id);
      if (tvEventType == null) {
        break missingId;
      }

      return new EventViewerViewContentBinding((ConstraintLayout) rootView, btnMakeClip,
          clEventViewerViewContent, ibtnReplay, llBottomBar, rlInfo, sbPlayer, tmvEvent, tvCurTime,
          tvDateInfo, tvDuration, tvEventType);
    }
    // Reached only by a break, with id left at the failed lookup; getResourceName turns it into a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

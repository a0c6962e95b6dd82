/*
 * Inflates or wraps the clip generation page layout and exposes typed references to its 21 child
 * views: date buttons, name field, checkbox, speed spinner, bottom buttons, their groups, and the
 * notice and timing texts. Both inflate overloads end in bind, which looks each child up under the
 * root in the same order as the fields. It stops at the first absent one and throws a
 * NullPointerException naming its ID. Only when all are found is the root cast to ConstraintLayout
 * and the private constructor called, so a returned binding never has a null field.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentClipGeneratePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space buttomBottomSpace;

  @NonNull
  public final Button buttonBottomLeft;

  @NonNull
  public final Button buttonBottomRight;

  @NonNull
  public final Button buttonClipEndDateValue;

  @NonNull
  public final Button buttonClipStartDateValue;

  @NonNull
  public final CheckBox chkSmartTimelaps;

  @NonNull
  public final EditText edittextClipNameValue;

  @NonNull
  public final LinearLayout llBottomButtonGroup;

  @NonNull
  public final LinearLayout llClipInfo;

  @NonNull
  public final LinearLayout llPlaySpeedGroup;

  @NonNull
  public final LinearLayout llSmartTimelapsGroup;

  @NonNull
  public final Spinner spinnerSpeed;

  @NonNull
  public final TextView textviewClipEndDateTitle;

  @NonNull
  public final TextView textviewClipNameTitle;

  @NonNull
  public final TextView textviewClipStartDateTitle;

  @NonNull
  public final TextView textviewNotiAboutClipPeriod;

  @NonNull
  public final TextView tvGenerateRemainTime;

  @NonNull
  public final TextView tvGenerateUsedTime;

  @NonNull
  public final TextView tvNoticeEndDateDst;

  @NonNull
  public final TextView tvNoticeStartDateDst;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The parameter order must match the argument list in bind: many arguments share a type (nine
   * TextViews, four LinearLayouts, four Buttons), so a swap would still compile but put views in
   * the wrong fields.
   */
  private FragmentClipGeneratePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space buttomBottomSpace, @NonNull Button buttonBottomLeft,
      @NonNull Button buttonBottomRight, @NonNull Button buttonClipEndDateValue,
      @NonNull Button buttonClipStartDateValue, @NonNull CheckBox chkSmartTimelaps,
      @NonNull EditText edittextClipNameValue, @NonNull LinearLayout llBottomButtonGroup,
      @NonNull LinearLayout llClipInfo, @NonNull LinearLayout llPlaySpeedGroup,
      @NonNull LinearLayout llSmartTimelapsGroup, @NonNull Spinner spinnerSpeed,
      @NonNull TextView textviewClipEndDateTitle, @NonNull TextView textviewClipNameTitle,
      @NonNull TextView textviewClipStartDateTitle, @NonNull TextView textviewNotiAboutClipPeriod,
      @NonNull TextView tvGenerateRemainTime, @NonNull TextView tvGenerateUsedTime,
      @NonNull TextView tvNoticeEndDateDst, @NonNull TextView tvNoticeStartDateDst,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.buttomBottomSpace = buttomBottomSpace;
    this.buttonBottomLeft = buttonBottomLeft;
    this.buttonBottomRight = buttonBottomRight;
    this.buttonClipEndDateValue = buttonClipEndDateValue;
    this.buttonClipStartDateValue = buttonClipStartDateValue;
    this.chkSmartTimelaps = chkSmartTimelaps;
    this.edittextClipNameValue = edittextClipNameValue;
    this.llBottomButtonGroup = llBottomButtonGroup;
    this.llClipInfo = llClipInfo;
    this.llPlaySpeedGroup = llPlaySpeedGroup;
    this.llSmartTimelapsGroup = llSmartTimelapsGroup;
    this.spinnerSpeed = spinnerSpeed;
    this.textviewClipEndDateTitle = textviewClipEndDateTitle;
    this.textviewClipNameTitle = textviewClipNameTitle;
    this.textviewClipStartDateTitle = textviewClipStartDateTitle;
    this.textviewNotiAboutClipPeriod = textviewNotiAboutClipPeriod;
    this.tvGenerateRemainTime = tvGenerateRemainTime;
    this.tvGenerateUsedTime = tvGenerateUsedTime;
    this.tvNoticeEndDateDst = tvNoticeEndDateDst;
    this.tvNoticeStartDateDst = tvNoticeStartDateDst;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and passed in; nothing in the binding
    // replaces it.
    return rootView;
  }

  @NonNull
  public static FragmentClipGeneratePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no
    // container to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipGeneratePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so that the returned
    // view, which is also bind's input, is the layout root rather than parent, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clip_generate_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipGeneratePageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.buttom_bottom_space;
      // findViewById is generic and the cast is implicit, so a view with this ID but another class
      // makes this assignment throw ClassCastException; only a null result takes the break.
      Space buttomBottomSpace = rootView.findViewById(id);
      if (buttomBottomSpace == null) {
        break missingId;
      }

      id = R.id.button_bottom_left;
      Button buttonBottomLeft = rootView.findViewById(id);
      if (buttonBottomLeft == null) {
        break missingId;
      }

      id = R.id.button_bottom_right;
      Button buttonBottomRight = rootView.findViewById(id);
      if (buttonBottomRight == null) {
        break missingId;
      }

      // The end-date button is checked before the start-date button, so if both are missing, the
      // end-date ID is the one reported.
      id = R.id.button_clip_end_date_value;
      Button buttonClipEndDateValue = rootView.findViewById(id);
      if (buttonClipEndDateValue == null) {
        break missingId;
      }

      id = R.id.button_clip_start_date_value;
      Button buttonClipStartDateValue = rootView.findViewById(id);
      if (buttonClipStartDateValue == null) {
        break missingId;
      }

      id = R.id.chk_smart_timelaps;
      CheckBox chkSmartTimelaps = rootView.findViewById(id);
      if (chkSmartTimelaps == null) {
        break missingId;
      }

      id = R.id.edittext_clip_name_value;
      EditText edittextClipNameValue = rootView.findViewById(id);
      if (edittextClipNameValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button_group;
      LinearLayout llBottomButtonGroup = rootView.findViewById(id);
      if (llBottomButtonGroup == null) {
        break missingId;
      }

      // This ID is camelCase while the rest are snake_case; the layout's id must match it exactly.
      id = R.id.llClipInfo;
      LinearLayout llClipInfo = rootView.findViewById(id);
      if (llClipInfo == null) {
        break missingId;
      }

      id = R.id.ll_play_speed_group;
      LinearLayout llPlaySpeedGroup = rootView.findViewById(id);
      if (llPlaySpeedGroup == null) {
        break missingId;
      }

      id = R.id.ll_smart_timelaps_group;
      LinearLayout llSmartTimelapsGroup = rootView.findViewById(id);
      if (llSmartTimelapsGroup == null) {
        break missingId;
      }

      id = R.id.spinner_speed;
      Spinner spinnerSpeed = rootView.findViewById(id);
      if (spinnerSpeed == null) {
        break missingId;
      }

      id = R.id.textview_clip_end_date_title;
      TextView textviewClipEndDateTitle = rootView.findViewById(id);
      if (textviewClipEndDateTitle == null) {
        break missingId;
      }

      id = R.id.textview_clip_name_title;
      TextView textviewClipNameTitle = rootView.findViewById(id);
      if (textviewClipNameTitle == null) {
        break missingId;
      }

      id = R.id.textview_clip_start_date_title;
      TextView textviewClipStartDateTitle = rootView.findViewById(id);
      if (textviewClipStartDateTitle == null) {
        break missingId;
      }

      id = R.id.textview_noti_about_clip_period;
      TextView textviewNotiAboutClipPeriod = rootView.findViewById(id);
      if (textviewNotiAboutClipPeriod == null) {
        break missingId;
      }

      id = R.id.tv_generate_remain_time;
      TextView tvGenerateRemainTime = rootView.findViewById(id);
      if (tvGenerateRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_generate_used_time;
      TextView tvGenerateUsedTime = rootView.findViewById(id);
      if (tvGenerateUsedTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_end_date_dst;
      TextView tvNoticeEndDateDst = rootView.findViewById(id);
      if (tvNoticeEndDateDst == null) {
        break missingId;
      }

      id = R.id.tv_notice_start_date_dst;
      TextView tvNoticeStartDateDst = rootView.findViewById(id);
      if (tvNoticeStartDateDst == null) {
        break missingId;
      }

      // Example: if only tv_speed is missing, all twenty earlier lookups succeed and id is
      // R.id.tv_speed when the block is left. If tv_generate_used_time is also missing, that
      // earlier lookup breaks first and tv_speed is never checked.
      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root cast happens after every child has been found, so a root that is not a
      // ConstraintLayout fails with ClassCastException only when all children are present.
      return new FragmentClipGeneratePageBinding((ConstraintLayout) rootView, buttomBottomSpace,
          buttonBottomLeft, buttonBottomRight, buttonClipEndDateValue, buttonClipStartDateValue,
          chkSmartTimelaps, edittextClipNameValue, llBottomButtonGroup, llClipInfo,
          llPlaySpeedGroup, llSmartTimelapsGroup, spinnerSpeed, textviewClipEndDateTitle,
          textviewClipNameTitle, textviewClipStartDateTitle, textviewNotiAboutClipPeriod,
          tvGenerateRemainTime, tvGenerateUsedTime, tvNoticeEndDateDst, tvNoticeStartDateDst,
          tvSpeed);
    }
    // Every break follows an assignment to id, so it names the failed lookup; getResourceName
    // gives a name of the form package:id/entry, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

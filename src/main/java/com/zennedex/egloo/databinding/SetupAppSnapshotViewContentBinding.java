/*
 * Binds the views of the setup_app_snapshot_view_content layout, whose root is a ConstraintLayout,
 * to public final fields. The inflate overloads create the tree and delegate to bind. bind looks
 * up each required child by ID in a fixed sequence and, only after every lookup succeeds, casts
 * the root and calls the private constructor. Callers read and change the listed widgets through
 * the resulting object, and the binding sets no listeners, text or state of its own.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * Instances come only from bind or inflate because the constructor is private, so a binding built
 * through them never holds a null field.
 */
public final class SetupAppSnapshotViewContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field was found by searching the subtree under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddDateColor;

  @NonNull
  public final ConstraintLayout clAddDateEnable;

  @NonNull
  public final ConstraintLayout clAddDateFormat;

  @NonNull
  public final ConstraintLayout clAddDatePosition;

  @NonNull
  public final LinearLayout llAddDate;

  /**
   * The four color RadioButton fields are separate references, and nothing in this class groups
   * them or records which one is checked.
   */
  @NonNull
  public final RadioButton rbtnAddDateColorBlack;

  @NonNull
  public final RadioButton rbtnAddDateColorBlue;

  @NonNull
  public final RadioButton rbtnAddDateColorGreen;

  @NonNull
  public final RadioButton rbtnAddDateColorRed;

  /**
   * The three format buttons are likewise independent references.
   */
  @NonNull
  public final RadioButton rbtnAddDateFormatFirst;

  @NonNull
  public final RadioButton rbtnAddDateFormatSecond;

  @NonNull
  public final RadioButton rbtnAddDateFormatThird;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must use that widget class; a framework
   * Switch under this ID would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat swAddDateEnable;

  @NonNull
  public final TextView tvAddDateBottomEnd;

  @NonNull
  public final TextView tvAddDateBottomStart;

  @NonNull
  public final TextView tvAddDateColor;

  @NonNull
  public final TextView tvAddDateFormat;

  @NonNull
  public final TextView tvAddDatePositionTitle;

  @NonNull
  public final TextView tvAddDateTopEnd;

  @NonNull
  public final TextView tvAddDateTopStart;

  /**
   * Declared as plain View, so only View methods are available without casting.
   */
  @NonNull
  public final View vUnderlineAddDateColor;

  @NonNull
  public final View vUnderlineAddDateEnable;

  @NonNull
  public final View vUnderlineAddDatePosition;

  private SetupAppSnapshotViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddDateColor, @NonNull ConstraintLayout clAddDateEnable,
      @NonNull ConstraintLayout clAddDateFormat, @NonNull ConstraintLayout clAddDatePosition,
      @NonNull LinearLayout llAddDate, @NonNull RadioButton rbtnAddDateColorBlack,
      @NonNull RadioButton rbtnAddDateColorBlue, @NonNull RadioButton rbtnAddDateColorGreen,
      @NonNull RadioButton rbtnAddDateColorRed, @NonNull RadioButton rbtnAddDateFormatFirst,
      @NonNull RadioButton rbtnAddDateFormatSecond, @NonNull RadioButton rbtnAddDateFormatThird,
      @NonNull SwitchCompat swAddDateEnable, @NonNull TextView tvAddDateBottomEnd,
      @NonNull TextView tvAddDateBottomStart, @NonNull TextView tvAddDateColor,
      @NonNull TextView tvAddDateFormat, @NonNull TextView tvAddDatePositionTitle,
      @NonNull TextView tvAddDateTopEnd, @NonNull TextView tvAddDateTopStart,
      @NonNull View vUnderlineAddDateColor, @NonNull View vUnderlineAddDateEnable,
      @NonNull View vUnderlineAddDatePosition) {
    // Stores references only; the lookups and null checks have already been done by bind.
    this.rootView = rootView;
    this.clAddDateColor = clAddDateColor;
    this.clAddDateEnable = clAddDateEnable;
    this.clAddDateFormat = clAddDateFormat;
    this.clAddDatePosition = clAddDatePosition;
    this.llAddDate = llAddDate;
    this.rbtnAddDateColorBlack = rbtnAddDateColorBlack;
    this.rbtnAddDateColorBlue = rbtnAddDateColorBlue;
    this.rbtnAddDateColorGreen = rbtnAddDateColorGreen;
    this.rbtnAddDateColorRed = rbtnAddDateColorRed;
    this.rbtnAddDateFormatFirst = rbtnAddDateFormatFirst;
    this.rbtnAddDateFormatSecond = rbtnAddDateFormatSecond;
    this.rbtnAddDateFormatThird = rbtnAddDateFormatThird;
    this.swAddDateEnable = swAddDateEnable;
    this.tvAddDateBottomEnd = tvAddDateBottomEnd;
    this.tvAddDateBottomStart = tvAddDateBottomStart;
    this.tvAddDateColor = tvAddDateColor;
    this.tvAddDateFormat = tvAddDateFormat;
    this.tvAddDatePositionTitle = tvAddDatePositionTitle;
    this.tvAddDateTopEnd = tvAddDateTopEnd;
    this.tvAddDateTopStart = tvAddDateTopStart;
    this.vUnderlineAddDateColor = vUnderlineAddDateColor;
    this.vUnderlineAddDateEnable = vUnderlineAddDateEnable;
    this.vUnderlineAddDatePosition = vUnderlineAddDatePosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast, typed precisely so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SetupAppSnapshotViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupAppSnapshotViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params from the parent
    // while still returning the root itself, which bind needs; addView then attaches it when
    // asked.
    View root = inflater.inflate(R.layout.setup_app_snapshot_view_content, parent, false);
    // parent is nullable, but a true attachToParent with a null parent throws NullPointerException
    // in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupAppSnapshotViewContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cl_add_date_color;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // with this ID but another class throws ClassCastException rather than reaching the null
      // check.
      ConstraintLayout clAddDateColor = rootView.findViewById(id);
      if (clAddDateColor == null) {
        break missingId;
      }

      // The sequence is fixed, so with two views missing only the first one checked is reported,
      // for example cl_add_date_enable before cl_add_date_format.
      id = R.id.cl_add_date_enable;
      ConstraintLayout clAddDateEnable = rootView.findViewById(id);
      if (clAddDateEnable == null) {
        break missingId;
      }

      id = R.id.cl_add_date_format;
      ConstraintLayout clAddDateFormat = rootView.findViewById(id);
      if (clAddDateFormat == null) {
        break missingId;
      }

      id = R.id.cl_add_date_position;
      ConstraintLayout clAddDatePosition = rootView.findViewById(id);
      if (clAddDatePosition == null) {
        break missingId;
      }

      // Container views are required just like the widgets; there is no optional field, so any
      // absent ID ends bind.
      id = R.id.ll_add_date;
      LinearLayout llAddDate = rootView.findViewById(id);
      if (llAddDate == null) {
        break missingId;
      }

      id = R.id.rbtn_add_date_color_black;
      RadioButton rbtnAddDateColorBlack = rootView.findViewById(id);
      if (rbtnAddDateColorBlack == null) {
        break missingId;
      }

      id = R.id.rbtn_add_date_color_blue;
      RadioButton rbtnAddDateColorBlue = rootView.findViewById(id);
      if (rbtnAddDateColorBlue == null) {
        break missingId;
      }

      id = R.id.rbtn_add_date_color_green;
      RadioButton rbtnAddDateColorGreen = rootView.findViewById(id);
      if (rbtnAddDateColorGreen == null) {
        break missingId;
      }

      id = R.id.rbtn_add_date_color_red;
      RadioButton rbtnAddDateColorRed = rootView.findViewById(id);
      if (rbtnAddDateColorRed == null) {
        break missingId;
      }

      id = R.id.rbtn_add_date_format_first;
      RadioButton rbtnAddDateFormatFirst = rootView.findViewById(id);
      if (rbtnAddDateFormatFirst == null) {
        break missingId;
      }

      id = R.id.rbtn_add_date_format_second;
      RadioButton rbtnAddDateFormatSecond = rootView.findViewById(id);
      if (rbtnAddDateFormatSecond == null) {
        break missingId;
      }

      id = R.id.rbtn_add_date_format_third;
      RadioButton rbtnAddDateFormatThird = rootView.findViewById(id);
      if (rbtnAddDateFormatThird == null) {
        break missingId;
      }

      // The switch is checked after the radio buttons, so if both it and rbtn_add_date_color_red
      // were absent the message would name only the radio button.
      id = R.id.sw_add_date_enable;
      SwitchCompat swAddDateEnable = rootView.findViewById(id);
      if (swAddDateEnable == null) {
        break missingId;
      }

      id = R.id.tv_add_date_bottom_end;
      TextView tvAddDateBottomEnd = rootView.findViewById(id);
      if (tvAddDateBottomEnd == null) {
        break missingId;
      }

      id = R.id.tv_add_date_bottom_start;
      TextView tvAddDateBottomStart = rootView.findViewById(id);
      if (tvAddDateBottomStart == null) {
        break missingId;
      }

      id = R.id.tv_add_date_color;
      TextView tvAddDateColor = rootView.findViewById(id);
      if (tvAddDateColor == null) {
        break missingId;
      }

      id = R.id.tv_add_date_format;
      TextView tvAddDateFormat = rootView.findViewById(id);
      if (tvAddDateFormat == null) {
        break missingId;
      }

      id = R.id.tv_add_date_position_title;
      TextView tvAddDatePositionTitle = rootView.findViewById(id);
      if (tvAddDatePositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_date_top_end;
      TextView tvAddDateTopEnd = rootView.findViewById(id);
      if (tvAddDateTopEnd == null) {
        break missingId;
      }

      id = R.id.tv_add_date_top_start;
      TextView tvAddDateTopStart = rootView.findViewById(id);
      if (tvAddDateTopStart == null) {
        break missingId;
      }

      // The underline views are fetched as plain View, so any widget class with these IDs passes;
      // only their absence fails.
      id = R.id.v_underline_add_date_color;
      View vUnderlineAddDateColor = rootView.findViewById(id);
      if (vUnderlineAddDateColor == null) {
        break missingId;
      }

      id = R.id.v_underline_add_date_enable;
      View vUnderlineAddDateEnable = rootView.findViewById(id);
      if (vUnderlineAddDateEnable == null) {
        break missingId;
      }

      id = R.id.v_underline_add_date_position;
      View vUnderlineAddDatePosition = rootView.findViewById(id);
      if (vUnderlineAddDatePosition == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException only once every child ID has been found.
      return new SetupAppSnapshotViewContentBinding((ConstraintLayout) rootView, clAddDateColor,
          clAddDateEnable, clAddDateFormat, clAddDatePosition, llAddDate, rbtnAddDateColorBlack,
          rbtnAddDateColorBlue, rbtnAddDateColorGreen, rbtnAddDateColorRed, rbtnAddDateFormatFirst,
          rbtnAddDateFormatSecond, rbtnAddDateFormatThird, swAddDateEnable, tvAddDateBottomEnd,
          tvAddDateBottomStart, tvAddDateColor, tvAddDateFormat, tvAddDatePositionTitle,
          tvAddDateTopEnd, tvAddDateTopStart, vUnderlineAddDateColor, vUnderlineAddDateEnable,
          vUnderlineAddDatePosition);
    }
    // getResourceName turns the int ID into its package:type/name form, for example one ending in
    // id/tv_add_date_format, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

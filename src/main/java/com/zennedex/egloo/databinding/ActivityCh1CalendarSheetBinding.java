/*
 * Inflates or wraps the activity_ch1_calendar_sheet layout and binds its required views, including
 * four Spinners, a submit Button and two TextViews, to final fields. inflate builds the tree and
 * passes it to bind. bind checks every id in a fixed order and throws on the first one missing.
 * Only then does it create the instance, so no field is ever null. getRoot returns the
 * ConstraintLayout root.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityCh1CalendarSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Spinner spDate;

  @NonNull
  public final Spinner spHour;

  @NonNull
  public final Spinner spMin;

  @NonNull
  public final Spinner spSec;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, with bind as its only caller, after every argument has passed its null check.
   */
  private ActivityCh1CalendarSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout clContent, @NonNull ScrollView content,
      @NonNull ImageButton ibtnClose, @NonNull ProgressBar loading, @NonNull Spinner spDate,
      @NonNull Spinner spHour, @NonNull Spinner spMin, @NonNull Spinner spSec,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.content = content;
    this.ibtnClose = ibtnClose;
    this.loading = loading;
    this.spDate = spDate;
    this.spHour = spHour;
    this.spMin = spMin;
    this.spSec = spSec;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCh1CalendarSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1CalendarSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of this layout's root, so
    // the flag stays false and attaching is done manually.
    View root = inflater.inflate(R.layout.activity_ch1_calendar_sheet, parent, false);
    // addView runs on parent directly, so requesting attachment with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1CalendarSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. A break leaves the block with id still naming the view that
    // was absent, and the error path below reads it.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clContent;
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The four Spinner lookups follow in order. If spHour and spSec were both absent, the
      // exception would report spHour and never reach spSec.
      id = R.id.spDate;
      Spinner spDate = rootView.findViewById(id);
      if (spDate == null) {
        break missingId;
      }

      id = R.id.spHour;
      Spinner spHour = rootView.findViewById(id);
      if (spHour == null) {
        break missingId;
      }

      id = R.id.spMin;
      Spinner spMin = rootView.findViewById(id);
      if (spMin == null) {
        break missingId;
      }

      id = R.id.spSec;
      Spinner spSec = rootView.findViewById(id);
      if (spSec == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActivityCh1CalendarSheetBinding((ConstraintLayout) rootView, btnSubmit, clContent,
          content, ibtnClose, loading, spDate, spHour, spMin, spSec, tvNoData, tvTitle, vDivider);
    }
    // Runs only when a lookup broke out of the block, and converts the failing numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

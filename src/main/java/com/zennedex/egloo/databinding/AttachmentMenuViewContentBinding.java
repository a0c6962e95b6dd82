/*
 * Holds typed references to the door lock section views of the attachment_menu_view_content
 * layout, whose content is added directly into a caller-supplied parent that then serves as the
 * binding's root. inflate adds the layout to that parent and hands the parent to bind. bind looks
 * up each of the 19 required views by ID beneath the parent and builds the binding only if every
 * one is found. Otherwise the first absent ID stops the search and is named in a
 * NullPointerException. Once built, the fields never change, so callers read them directly, and
 * getRoot returns the view that bind searched.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

import java.util.Objects;

public final class AttachmentMenuViewContentBinding implements ViewBinding {
  /**
   * Declared as plain View because it is whatever view bind was given; after inflate it is the
   * caller's parent, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAddDoorlock;

  @NonNull
  public final ConstraintLayout clDoorlockBattery;

  @NonNull
  public final ConstraintLayout clDoorlockClose;

  @NonNull
  public final ConstraintLayout clDoorlockOpen;

  @NonNull
  public final ImageView ivDoorlockBattery;

  @NonNull
  public final ImageView ivDoorlockClose;

  @NonNull
  public final ImageView ivDoorlockOpen;

  @NonNull
  public final ImageView ivDoorlockQuestion;

  @NonNull
  public final ImageView ivDoorlockStatus;

  @NonNull
  public final LinearLayout llDeleteDoorlock;

  @NonNull
  public final LinearLayout llDoorlockEmpty;

  @NonNull
  public final LinearLayout llDoorlockExist;

  @NonNull
  public final LinearLayout llDoorlockSection;

  @NonNull
  public final ConstraintLayout llDoorlockStatus;

  @NonNull
  public final TextView tvDoorlockBatteryTitle;

  @NonNull
  public final TextView tvDoorlockCloseTitle;

  @NonNull
  public final TextView tvDoorlockOpenTitle;

  @NonNull
  public final TextView tvDoorlockStatus;

  @NonNull
  public final TextView tvDoorlockStatusCheck;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private AttachmentMenuViewContentBinding(@NonNull View rootView, @NonNull Button btnAddDoorlock,
      @NonNull ConstraintLayout clDoorlockBattery, @NonNull ConstraintLayout clDoorlockClose,
      @NonNull ConstraintLayout clDoorlockOpen, @NonNull ImageView ivDoorlockBattery,
      @NonNull ImageView ivDoorlockClose, @NonNull ImageView ivDoorlockOpen,
      @NonNull ImageView ivDoorlockQuestion, @NonNull ImageView ivDoorlockStatus,
      @NonNull LinearLayout llDeleteDoorlock, @NonNull LinearLayout llDoorlockEmpty,
      @NonNull LinearLayout llDoorlockExist, @NonNull LinearLayout llDoorlockSection,
      @NonNull ConstraintLayout llDoorlockStatus, @NonNull TextView tvDoorlockBatteryTitle,
      @NonNull TextView tvDoorlockCloseTitle, @NonNull TextView tvDoorlockOpenTitle,
      @NonNull TextView tvDoorlockStatus, @NonNull TextView tvDoorlockStatusCheck) {
    this.rootView = rootView;
    this.btnAddDoorlock = btnAddDoorlock;
    this.clDoorlockBattery = clDoorlockBattery;
    this.clDoorlockClose = clDoorlockClose;
    this.clDoorlockOpen = clDoorlockOpen;
    this.ivDoorlockBattery = ivDoorlockBattery;
    this.ivDoorlockClose = ivDoorlockClose;
    this.ivDoorlockOpen = ivDoorlockOpen;
    this.ivDoorlockQuestion = ivDoorlockQuestion;
    this.ivDoorlockStatus = ivDoorlockStatus;
    this.llDeleteDoorlock = llDeleteDoorlock;
    this.llDoorlockEmpty = llDoorlockEmpty;
    this.llDoorlockExist = llDoorlockExist;
    this.llDoorlockSection = llDoorlockSection;
    this.llDoorlockStatus = llDoorlockStatus;
    this.tvDoorlockBatteryTitle = tvDoorlockBatteryTitle;
    this.tvDoorlockCloseTitle = tvDoorlockCloseTitle;
    this.tvDoorlockOpenTitle = tvDoorlockOpenTitle;
    this.tvDoorlockStatus = tvDoorlockStatus;
    this.tvDoorlockStatusCheck = tvDoorlockStatusCheck;
  }

  /**
   * Returns the searched view, for example the parent passed to inflate, so it may hold children
   * besides this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag here: the layout's content is always attached to parent.
   */
  @NonNull
  public static AttachmentMenuViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own to return, so a parent is required; a null parent fails
    // here with the message "parent" rather than deeper in the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the returned view is ignored and the lookups run on parent.
    inflater.inflate(R.layout.attachment_menu_view_content, parent);
    return bind(parent);
  }

  /**
   * Searches rootView and all its descendants, so rootView may be any ancestor of these views, not
   * only the parent used by inflate.
   */
  @NonNull
  public static AttachmentMenuViewContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break leaves this block with id still naming the view that was not found; a complete set
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_add_doorlock;
      // findViewById is generic, so a view with this ID but an incompatible type fails here with
      // ClassCastException instead of the missing-view error.
      Button btnAddDoorlock = rootView.findViewById(id);
      if (btnAddDoorlock == null) {
        break missingId;
      }

      // Lookups run in field order; if several views are missing, only the first in this order is
      // reported, e.g. cl_doorlock_battery before iv_doorlock_close.
      id = R.id.cl_doorlock_battery;
      ConstraintLayout clDoorlockBattery = rootView.findViewById(id);
      if (clDoorlockBattery == null) {
        break missingId;
      }

      id = R.id.cl_doorlock_close;
      ConstraintLayout clDoorlockClose = rootView.findViewById(id);
      if (clDoorlockClose == null) {
        break missingId;
      }

      id = R.id.cl_doorlock_open;
      ConstraintLayout clDoorlockOpen = rootView.findViewById(id);
      if (clDoorlockOpen == null) {
        break missingId;
      }

      id = R.id.iv_doorlock_battery;
      ImageView ivDoorlockBattery = rootView.findViewById(id);
      if (ivDoorlockBattery == null) {
        break missingId;
      }

      id = R.id.iv_doorlock_close;
      ImageView ivDoorlockClose = rootView.findViewById(id);
      if (ivDoorlockClose == null) {
        break missingId;
      }

      id = R.id.iv_doorlock_open;
      ImageView ivDoorlockOpen = rootView.findViewById(id);
      if (ivDoorlockOpen == null) {
        break missingId;
      }

      id = R.id.iv_doorlock_question;
      ImageView ivDoorlockQuestion = rootView.findViewById(id);
      if (ivDoorlockQuestion == null) {
        break missingId;
      }

      id = R.id.iv_doorlock_status;
      ImageView ivDoorlockStatus = rootView.findViewById(id);
      if (ivDoorlockStatus == null) {
        break missingId;
      }

      id = R.id.ll_delete_doorlock;
      LinearLayout llDeleteDoorlock = rootView.findViewById(id);
      if (llDeleteDoorlock == null) {
        break missingId;
      }

      id = R.id.ll_doorlock_empty;
      LinearLayout llDoorlockEmpty = rootView.findViewById(id);
      if (llDoorlockEmpty == null) {
        break missingId;
      }

      id = R.id.ll_doorlock_exist;
      LinearLayout llDoorlockExist = rootView.findViewById(id);
      if (llDoorlockExist == null) {
        break missingId;
      }

      id = R.id.ll_doorlock_section;
      LinearLayout llDoorlockSection = rootView.findViewById(id);
      if (llDoorlockSection == null) {
        break missingId;
      }

      id = R.id.ll_doorlock_status;
      ConstraintLayout llDoorlockStatus = rootView.findViewById(id);
      if (llDoorlockStatus == null) {
        break missingId;
      }

      id = R.id.tv_doorlock_battery_title;
      TextView tvDoorlockBatteryTitle = rootView.findViewById(id);
      if (tvDoorlockBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_doorlock_close_title;
      TextView tvDoorlockCloseTitle = rootView.findViewById(id);
      if (tvDoorlockCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_doorlock_open_title;
      TextView tvDoorlockOpenTitle = rootView.findViewById(id);
      if (tvDoorlockOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_doorlock_status;
      TextView tvDoorlockStatus = rootView.findViewById(id);
      if (tvDoorlockStatus == null) {
        break missingId;
      }

      id = R.id.tv_doorlock_status_check;
      TextView tvDoorlockStatusCheck = rootView.findViewById(id);
      if (tvDoorlockStatusCheck == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded, so every field of the new binding is non-null,
      // as its annotation states.
      return new AttachmentMenuViewContentBinding(rootView, btnAddDoorlock, clDoorlockBattery,
          clDoorlockClose, clDoorlockOpen, ivDoorlockBattery, ivDoorlockClose, ivDoorlockOpen,
          ivDoorlockQuestion, ivDoorlockStatus, llDeleteDoorlock, llDoorlockEmpty, llDoorlockExist,
          llDoorlockSection, llDoorlockStatus, tvDoorlockBatteryTitle, tvDoorlockCloseTitle,
          tvDoorlockOpenTitle, tvDoorlockStatus, tvDoorlockStatusCheck);
    }
    // getResourceName turns the failing ID into package:type/entry form, e.g. a missing
    // iv_doorlock_open yields a message ending in ":id/iv_doorlock_open".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing, and a layout lacking a view fails when
    // it is bound rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

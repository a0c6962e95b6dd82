/*
 * Binds a notification settings panel: a ConstraintLayout root with three sound rows (chime bell,
 * default, siren), a wake lock switch row, a row that leads to notification settings, and section
 * labels. Each sound row contributes a check box, a play image button and a label. inflate
 * inflates the panel, can add it to a parent, and then passes it to bind. bind resolves seventeen
 * views one by one in the order their fields are declared, and the first lookup that returns null
 * ends the search. The private constructor only stores what bind found, so every instance comes
 * from bind.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class SetupAppNotificationViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkNotificationSoundChimeBell;

  @NonNull
  public final CheckBox chkNotificationSoundDefault;

  @NonNull
  public final CheckBox chkNotificationSoundSiren;

  @NonNull
  public final ConstraintLayout clGoNotificationSetting;

  /**
   * clNotification is typed LinearLayout, so the view with id cl_notification must be a
   * LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout clNotification;

  @NonNull
  public final ConstraintLayout clNotificationWakeLock;

  @NonNull
  public final ImageButton ibtnNotificationSoundChimeBellPlay;

  @NonNull
  public final ImageButton ibtnNotificationSoundDefaultPlay;

  @NonNull
  public final ImageButton ibtnNotificationSoundSirenPlay;

  @NonNull
  public final ImageView ivGoNotificationSetting;

  @NonNull
  public final LinearLayout llNotificationSound;

  /**
   * android.widget.Switch, so the view with id sw_notification_wake_lock must be that widget or a
   * subclass of it.
   */
  @NonNull
  public final Switch swNotificationWakeLock;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationSound;

  @NonNull
  public final TextView tvNotificationSoundChimeBell;

  @NonNull
  public final TextView tvNotificationSoundDefault;

  @NonNull
  public final TextView tvNotificationSoundSiren;

  /**
   * Parameters arrive in the same order bind resolves them; adding a view means updating the
   * field, this signature and the call in bind together.
   */
  private SetupAppNotificationViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkNotificationSoundChimeBell,
      @NonNull CheckBox chkNotificationSoundDefault, @NonNull CheckBox chkNotificationSoundSiren,
      @NonNull ConstraintLayout clGoNotificationSetting, @NonNull LinearLayout clNotification,
      @NonNull ConstraintLayout clNotificationWakeLock,
      @NonNull ImageButton ibtnNotificationSoundChimeBellPlay,
      @NonNull ImageButton ibtnNotificationSoundDefaultPlay,
      @NonNull ImageButton ibtnNotificationSoundSirenPlay,
      @NonNull ImageView ivGoNotificationSetting, @NonNull LinearLayout llNotificationSound,
      @NonNull Switch swNotificationWakeLock, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationSound, @NonNull TextView tvNotificationSoundChimeBell,
      @NonNull TextView tvNotificationSoundDefault, @NonNull TextView tvNotificationSoundSiren) {
    this.rootView = rootView;
    this.chkNotificationSoundChimeBell = chkNotificationSoundChimeBell;
    this.chkNotificationSoundDefault = chkNotificationSoundDefault;
    this.chkNotificationSoundSiren = chkNotificationSoundSiren;
    this.clGoNotificationSetting = clGoNotificationSetting;
    this.clNotification = clNotification;
    this.clNotificationWakeLock = clNotificationWakeLock;
    this.ibtnNotificationSoundChimeBellPlay = ibtnNotificationSoundChimeBellPlay;
    this.ibtnNotificationSoundDefaultPlay = ibtnNotificationSoundDefaultPlay;
    this.ibtnNotificationSoundSirenPlay = ibtnNotificationSoundSirenPlay;
    this.ivGoNotificationSetting = ivGoNotificationSetting;
    this.llNotificationSound = llNotificationSound;
    this.swNotificationWakeLock = swNotificationWakeLock;
    this.tvNotification = tvNotification;
    this.tvNotificationSound = tvNotificationSound;
    this.tvNotificationSoundChimeBell = tvNotificationSoundChimeBell;
    this.tvNotificationSoundDefault = tvNotificationSoundDefault;
    this.tvNotificationSoundSiren = tvNotificationSoundSiren;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupAppNotificationViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupAppNotificationViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so LayoutInflater returns the inflated panel rather than parent, and
    // bind gets the correct root.
    View root = inflater.inflate(R.layout.setup_app_notification_view_content, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupAppNotificationViewContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each assignment narrows the generic findViewById result to the field's type, so a view
      // that has the right id but the wrong class throws ClassCastException at that line, not
      // NullPointerException.
      id = R.id.chk_notification_sound_chime_bell;
      CheckBox chkNotificationSoundChimeBell = rootView.findViewById(id);
      if (chkNotificationSoundChimeBell == null) {
        break missingId;
      }

      id = R.id.chk_notification_sound_default;
      CheckBox chkNotificationSoundDefault = rootView.findViewById(id);
      if (chkNotificationSoundDefault == null) {
        break missingId;
      }

      id = R.id.chk_notification_sound_siren;
      CheckBox chkNotificationSoundSiren = rootView.findViewById(id);
      if (chkNotificationSoundSiren == null) {
        break missingId;
      }

      id = R.id.cl_go_notification_setting;
      ConstraintLayout clGoNotificationSetting = rootView.findViewById(id);
      if (clGoNotificationSetting == null) {
        break missingId;
      }

      // If both cl_notification and later views are missing, only cl_notification is reported,
      // because the block is left at the first null and id still holds it.
      id = R.id.cl_notification;
      LinearLayout clNotification = rootView.findViewById(id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_notification_wake_lock;
      ConstraintLayout clNotificationWakeLock = rootView.findViewById(id);
      if (clNotificationWakeLock == null) {
        break missingId;
      }

      id = R.id.ibtn_notification_sound_chime_bell_play;
      ImageButton ibtnNotificationSoundChimeBellPlay = rootView.findViewById(id);
      if (ibtnNotificationSoundChimeBellPlay == null) {
        break missingId;
      }

      id = R.id.ibtn_notification_sound_default_play;
      ImageButton ibtnNotificationSoundDefaultPlay = rootView.findViewById(id);
      if (ibtnNotificationSoundDefaultPlay == null) {
        break missingId;
      }

      id = R.id.ibtn_notification_sound_siren_play;
      ImageButton ibtnNotificationSoundSirenPlay = rootView.findViewById(id);
      if (ibtnNotificationSoundSirenPlay == null) {
        break missingId;
      }

      id = R.id.iv_go_notification_setting;
      ImageView ivGoNotificationSetting = rootView.findViewById(id);
      if (ivGoNotificationSetting == null) {
        break missingId;
      }

      id = R.id.ll_notification_sound;
      LinearLayout llNotificationSound = rootView.findViewById(id);
      if (llNotificationSound == null) {
        break missingId;
      }

      // The switch is looked up after the two label containers. A missing switch with everything
      // before it present leaves id at R.id.sw_notification_wake_lock.
      id = R.id.sw_notification_wake_lock;
      Switch swNotificationWakeLock = rootView.findViewById(id);
      if (swNotificationWakeLock == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_sound;
      TextView tvNotificationSound = rootView.findViewById(id);
      if (tvNotificationSound == null) {
        break missingId;
      }

      id = R.id.tv_notification_sound_chime_bell;
      TextView tvNotificationSoundChimeBell = rootView.findViewById(id);
      if (tvNotificationSoundChimeBell == null) {
        break missingId;
      }

      id = R.id.tv_notification_sound_default;
      TextView tvNotificationSoundDefault = rootView.findViewById(id);
      if (tvNotificationSoundDefault == null) {
        break missingId;
      }

      // Last lookup. If it fails, the previous sixteen all passed and id names
      // tv_notification_sound_siren.
      id = R.id.tv_notification_sound_siren;
      TextView tvNotificationSoundSiren = rootView.findViewById(id);
      if (tvNotificationSoundSiren == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seventeen views are found, so a wrong
      // root type is reported only for an otherwise complete layout.
      return new SetupAppNotificationViewContentBinding((ConstraintLayout) rootView,
          chkNotificationSoundChimeBell, chkNotificationSoundDefault, chkNotificationSoundSiren,
          clGoNotificationSetting, clNotification, clNotificationWakeLock,
          ibtnNotificationSoundChimeBellPlay, ibtnNotificationSoundDefaultPlay,
          ibtnNotificationSoundSirenPlay, ivGoNotificationSetting, llNotificationSound,
          swNotificationWakeLock, tvNotification, tvNotificationSound,
          tvNotificationSoundChimeBell, tvNotificationSoundDefault, tvNotificationSoundSiren);
    }
    // getResourceName yields "package:type/name", e.g.
    // com.zennedex.egloo:id/tv_notification_sound_siren when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name, giving one message per failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

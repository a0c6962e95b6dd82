/*
 * Wraps the setup_device_schedule_copy_dialog layout, exposing its LinearLayout root, seven
 * weekday buttons, OK and Cancel buttons and a LinearLayout button group as final fields. Both
 * inflate overloads hand the inflated view to bind, which finds every child by id and either
 * returns a binding with all fields non-null or throws naming the first id it could not find.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class SetupDeviceScheduleCopyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFri;

  @NonNull
  public final Button btnMon;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSat;

  @NonNull
  public final Button btnSun;

  @NonNull
  public final Button btnThu;

  @NonNull
  public final Button btnTue;

  @NonNull
  public final Button btnWed;

  @NonNull
  public final LinearLayout llBtnGroup;

  private SetupDeviceScheduleCopyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnFri, @NonNull Button btnMon,
      @NonNull Button btnOk, @NonNull Button btnSat, @NonNull Button btnSun, @NonNull Button btnThu,
      @NonNull Button btnTue, @NonNull Button btnWed, @NonNull LinearLayout llBtnGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFri = btnFri;
    this.btnMon = btnMon;
    this.btnOk = btnOk;
    this.btnSat = btnSat;
    this.btnSun = btnSun;
    this.btnThu = btnThu;
    this.btnTue = btnTue;
    this.btnWed = btnWed;
    this.llBtnGroup = llBtnGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupDeviceScheduleCopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container, so the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupDeviceScheduleCopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for the root; the false flag makes
    // inflate return the root rather than parent, and any attaching happens below.
    View root = inflater.inflate(R.layout.setup_device_schedule_copy_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupDeviceScheduleCopyDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Every lookup sets id first, so a break leaves id naming the view that was null; the checks
    // run in this order, so a layout missing both btn_fri and btn_wed reports btn_fri.
    missingId: {
      id = R.id.btn_cancel;
      // A view found under this id that is not a Button makes the cast throw ClassCastException
      // instead of reaching the missing-id report below.
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_fri;
      Button btnFri = (Button) rootView.findViewById(id);
      if (btnFri == null) {
        break missingId;
      }

      id = R.id.btn_mon;
      Button btnMon = (Button) rootView.findViewById(id);
      if (btnMon == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_sat;
      Button btnSat = (Button) rootView.findViewById(id);
      if (btnSat == null) {
        break missingId;
      }

      id = R.id.btn_sun;
      Button btnSun = (Button) rootView.findViewById(id);
      if (btnSun == null) {
        break missingId;
      }

      id = R.id.btn_thu;
      Button btnThu = (Button) rootView.findViewById(id);
      if (btnThu == null) {
        break missingId;
      }

      id = R.id.btn_tue;
      Button btnTue = (Button) rootView.findViewById(id);
      if (btnTue == null) {
        break missingId;
      }

      id = R.id.btn_wed;
      Button btnWed = (Button) rootView.findViewById(id);
      if (btnWed == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = (LinearLayout) rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      return new SetupDeviceScheduleCopyDialogBinding((LinearLayout) rootView, btnCancel, btnFri,
          btnMon, btnOk, btnSat, btnSun, btnThu, btnTue, btnWed, llBtnGroup);
    }
    // getResourceName turns the int id into a package:id/name string, such as one ending in
    // id/btn_ok, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

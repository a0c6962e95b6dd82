/*
 * Binds the setup_device_schedule_view_content layout, whose ConstraintLayout root contains a
 * title area, three SwitchCompat controls named for doorbell, motion and sound, seven weekday rows
 * and a ListView. Each weekday contributes a LinearLayout, a TextView and a SetupScheduleBarView
 * whose field names share a day suffix, so llMon, tvMon and svMon go together. Both inflate
 * overloads end in bind, which resolves all 44 children by id and either returns a binding whose
 * fields are all non-null or throws naming the first id it could not find. The binding keeps only
 * these final references, so it reflects the view tree it was built from and nothing else.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.setup.device.schedule.SetupScheduleBarView;

public final class SetupDeviceScheduleViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelect;

  /**
   * divider, eventDivider and vTitleDivider are typed as plain View, so bind casts none of them
   * and accepts any view class under those ids; only absence can fail those steps.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from R.id.eventDivider, a camelCase id unlike most here; renaming that id in the layout
   * changes the R.id name this class refers to.
   */
  @NonNull
  public final View eventDivider;

  /**
   * The ll fields are LinearLayout containers; a layout that uses another class under any of these
   * ids fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout llDoorbell;

  @NonNull
  public final LinearLayout llFri;

  @NonNull
  public final LinearLayout llMon;

  @NonNull
  public final LinearLayout llMotion;

  @NonNull
  public final LinearLayout llSat;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final LinearLayout llSun;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llThu;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTue;

  @NonNull
  public final LinearLayout llWed;

  /**
   * Only the ListView itself is bound; views inside its rows are not reachable through this
   * binding and need their own lookup or binding.
   */
  @NonNull
  public final ListView lvSelectSchedule;

  /**
   * The seven sv fields hold SetupScheduleBarView, a class from the schedule package, so the
   * layout must declare that class or a subclass under sv_mon through sv_sun for the casts in bind
   * to pass.
   */
  @NonNull
  public final SetupScheduleBarView svFri;

  @NonNull
  public final SetupScheduleBarView svMon;

  @NonNull
  public final SetupScheduleBarView svSat;

  @NonNull
  public final SetupScheduleBarView svSun;

  @NonNull
  public final SetupScheduleBarView svThu;

  @NonNull
  public final SetupScheduleBarView svTue;

  @NonNull
  public final SetupScheduleBarView svWed;

  /**
   * These come from androidx appcompat rather than android.widget.Switch; the views under the
   * switch_*_on ids must be SwitchCompat or a subclass.
   */
  @NonNull
  public final SwitchCompat switchDoorbellOn;

  @NonNull
  public final SwitchCompat switchMotionOn;

  @NonNull
  public final SwitchCompat switchSoundOn;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDoorbell;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvSat;

  /**
   * Like eventDivider, this field is looked up by a camelCase id, R.id.tvScheduleNotice.
   */
  @NonNull
  public final TextView tvScheduleNotice;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final View vTitleDivider;

  /**
   * Private and purely assigning, it relies on bind having checked every one of its 44 child
   * arguments for null, so no binding reaches a caller with a null field.
   */
  private SetupDeviceScheduleViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelect, @NonNull View divider, @NonNull View eventDivider,
      @NonNull LinearLayout llDoorbell, @NonNull LinearLayout llFri, @NonNull LinearLayout llMon,
      @NonNull LinearLayout llMotion, @NonNull LinearLayout llSat, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llSound, @NonNull LinearLayout llSun, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llThu, @NonNull LinearLayout llTitle, @NonNull LinearLayout llTue,
      @NonNull LinearLayout llWed, @NonNull ListView lvSelectSchedule,
      @NonNull SetupScheduleBarView svFri, @NonNull SetupScheduleBarView svMon,
      @NonNull SetupScheduleBarView svSat, @NonNull SetupScheduleBarView svSun,
      @NonNull SetupScheduleBarView svThu, @NonNull SetupScheduleBarView svTue,
      @NonNull SetupScheduleBarView svWed, @NonNull SwitchCompat switchDoorbellOn,
      @NonNull SwitchCompat switchMotionOn, @NonNull SwitchCompat switchSoundOn,
      @NonNull TextView tvAdd, @NonNull TextView tvCopy, @NonNull TextView tvDesc,
      @NonNull TextView tvDoorbell, @NonNull TextView tvFri, @NonNull TextView tvMon,
      @NonNull TextView tvMotion, @NonNull TextView tvSat, @NonNull TextView tvScheduleNotice,
      @NonNull TextView tvSelect, @NonNull TextView tvSound, @NonNull TextView tvSun,
      @NonNull TextView tvThu, @NonNull TextView tvTitle, @NonNull TextView tvTue,
      @NonNull TextView tvWed, @NonNull View vTitleDivider) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.divider = divider;
    this.eventDivider = eventDivider;
    this.llDoorbell = llDoorbell;
    this.llFri = llFri;
    this.llMon = llMon;
    this.llMotion = llMotion;
    this.llSat = llSat;
    this.llSchedule = llSchedule;
    this.llSound = llSound;
    this.llSun = llSun;
    this.llSwitch = llSwitch;
    this.llThu = llThu;
    this.llTitle = llTitle;
    this.llTue = llTue;
    this.llWed = llWed;
    this.lvSelectSchedule = lvSelectSchedule;
    this.svFri = svFri;
    this.svMon = svMon;
    this.svSat = svSat;
    this.svSun = svSun;
    this.svThu = svThu;
    this.svTue = svTue;
    this.svWed = svWed;
    this.switchDoorbellOn = switchDoorbellOn;
    this.switchMotionOn = switchMotionOn;
    this.switchSoundOn = switchSoundOn;
    this.tvAdd = tvAdd;
    this.tvCopy = tvCopy;
    this.tvDesc = tvDesc;
    this.tvDoorbell = tvDoorbell;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvMotion = tvMotion;
    this.tvSat = tvSat;
    this.tvScheduleNotice = tvScheduleNotice;
    this.tvSelect = tvSelect;
    this.tvSound = tvSound;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTitle = tvTitle;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.vTitleDivider = vTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, which casts it only after every child lookup
    // has succeeded.
    return rootView;
  }

  @NonNull
  public static SetupDeviceScheduleViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupDeviceScheduleViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params suited to that container, while false
    // keeps the inflater from attaching it, so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.setup_device_schedule_view_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupDeviceScheduleViewContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still holding that lookup's resource id; lookups run in alphabetical order of the field
    // names, from clSelect to vTitleDivider.
    missingId: {
      id = R.id.cl_select;
      ConstraintLayout clSelect = (ConstraintLayout) rootView.findViewById(id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast, so this step fails only when no view carries the id.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eventDivider;
      View eventDivider = rootView.findViewById(id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.ll_doorbell;
      LinearLayout llDoorbell = (LinearLayout) rootView.findViewById(id);
      if (llDoorbell == null) {
        break missingId;
      }

      id = R.id.ll_fri;
      LinearLayout llFri = (LinearLayout) rootView.findViewById(id);
      if (llFri == null) {
        break missingId;
      }

      id = R.id.ll_mon;
      LinearLayout llMon = (LinearLayout) rootView.findViewById(id);
      if (llMon == null) {
        break missingId;
      }

      id = R.id.ll_motion;
      LinearLayout llMotion = (LinearLayout) rootView.findViewById(id);
      if (llMotion == null) {
        break missingId;
      }

      id = R.id.ll_sat;
      LinearLayout llSat = (LinearLayout) rootView.findViewById(id);
      if (llSat == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = (LinearLayout) rootView.findViewById(id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = (LinearLayout) rootView.findViewById(id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.ll_sun;
      LinearLayout llSun = (LinearLayout) rootView.findViewById(id);
      if (llSun == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = (LinearLayout) rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_thu;
      LinearLayout llThu = (LinearLayout) rootView.findViewById(id);
      if (llThu == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_tue;
      LinearLayout llTue = (LinearLayout) rootView.findViewById(id);
      if (llTue == null) {
        break missingId;
      }

      id = R.id.ll_wed;
      LinearLayout llWed = (LinearLayout) rootView.findViewById(id);
      if (llWed == null) {
        break missingId;
      }

      id = R.id.lv_select_schedule;
      ListView lvSelectSchedule = (ListView) rootView.findViewById(id);
      if (lvSelectSchedule == null) {
        break missingId;
      }

      // A bar view under this id of another class makes bind throw ClassCastException, not the
      // missing-view NullPointerException.
      id = R.id.sv_fri;
      SetupScheduleBarView svFri = (SetupScheduleBarView) rootView.findViewById(id);
      if (svFri == null) {
        break missingId;
      }

      id = R.id.sv_mon;
      SetupScheduleBarView svMon = (SetupScheduleBarView) rootView.findViewById(id);
      if (svMon == null) {
        break missingId;
      }

      id = R.id.sv_sat;
      SetupScheduleBarView svSat = (SetupScheduleBarView) rootView.findViewById(id);
      if (svSat == null) {
        break missingId;
      }

      id = R.id.sv_sun;
      SetupScheduleBarView svSun = (SetupScheduleBarView) rootView.findViewById(id);
      if (svSun == null) {
        break missingId;
      }

      id = R.id.sv_thu;
      SetupScheduleBarView svThu = (SetupScheduleBarView) rootView.findViewById(id);
      if (svThu == null) {
        break missingId;
      }

      id = R.id.sv_tue;
      SetupScheduleBarView svTue = (SetupScheduleBarView) rootView.findViewById(id);
      if (svTue == null) {
        break missingId;
      }

      id = R.id.sv_wed;
      SetupScheduleBarView svWed = (SetupScheduleBarView) rootView.findViewById(id);
      if (svWed == null) {
        break missingId;
      }

      id = R.id.switch_doorbell_on;
      SwitchCompat switchDoorbellOn = (SwitchCompat) rootView.findViewById(id);
      if (switchDoorbellOn == null) {
        break missingId;
      }

      id = R.id.switch_motion_on;
      SwitchCompat switchMotionOn = (SwitchCompat) rootView.findViewById(id);
      if (switchMotionOn == null) {
        break missingId;
      }

      id = R.id.switch_sound_on;
      SwitchCompat switchSoundOn = (SwitchCompat) rootView.findViewById(id);
      if (switchSoundOn == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_doorbell;
      TextView tvDoorbell = (TextView) rootView.findViewById(id);
      if (tvDoorbell == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = (TextView) rootView.findViewById(id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = (TextView) rootView.findViewById(id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      TextView tvMotion = (TextView) rootView.findViewById(id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = (TextView) rootView.findViewById(id);
      if (tvSat == null) {
        break missingId;
      }

      // Because lookups follow field-name order, a layout missing both tv_sat and tvScheduleNotice
      // reports tv_sat, which is checked first.
      id = R.id.tvScheduleNotice;
      TextView tvScheduleNotice = (TextView) rootView.findViewById(id);
      if (tvScheduleNotice == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = (TextView) rootView.findViewById(id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = (TextView) rootView.findViewById(id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_thu;
      TextView tvThu = (TextView) rootView.findViewById(id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tue;
      TextView tvTue = (TextView) rootView.findViewById(id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = (TextView) rootView.findViewById(id);
      if (tvWed == null) {
        break missingId;
      }

      // Last of the 44 lookups; only past this check is every local non-null.
      id = R.id.v_title_divider;
      View vTitleDivider = rootView.findViewById(id);
      if (vTitleDivider == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, so a root of another class is
      // reported as ClassCastException after all children were found.
      return new SetupDeviceScheduleViewContentBinding((ConstraintLayout) rootView, clSelect,
          divider, eventDivider, llDoorbell, llFri, llMon, llMotion, llSat, llSchedule, llSound,
          llSun, llSwitch, llThu, llTitle, llTue, llWed, lvSelectSchedule, svFri, svMon, svSat,
          svSun, svThu, svTue, svWed, switchDoorbellOn, switchMotionOn, switchSoundOn, tvAdd, tvCopy,
          tvDesc, tvDoorbell, tvFri, tvMon, tvMotion, tvSat, tvScheduleNotice, tvSelect, tvSound,
          tvSun, tvThu, tvTitle, tvTue, tvWed, vTitleDivider);
    }
    // Reached only through a break; the message ends with a package:id/name string, e.g. id/sv_wed
    // when only that bar view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

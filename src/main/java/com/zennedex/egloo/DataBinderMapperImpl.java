/*
 * Maps this module's layout resources to their data-binding classes: a layout resource ID becomes
 * a small local code through INTERNAL_LAYOUT_ID_LOOKUP, and a switch on that code builds the
 * matching binding, but only after the root view's tag equals the expected "layout/<name>_0"
 * string. Two lazily loaded holder classes answer the reverse questions: one turns such a tag
 * string back into a layout ID, the other turns a small bindable-property number into its name.
 * Unknown layouts yield null or 0 rather than an error, and collectDependencies returns two
 * further mappers, so a caller holding several mappers can ask each in turn. The local codes, the
 * lookup table, the switch cases and the tag map must all change together whenever a layout is
 * added, renamed or removed.
 */
package com.zennedex.egloo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.databinding.ActivityAppAboutBindingImpl;
import com.zennedex.egloo.databinding.ActivityAppSecurityAllowSubBindingImpl;
import com.zennedex.egloo.databinding.ActivityAppSetupDeviceListBindingImpl;
import com.zennedex.egloo.databinding.ActivityAppSetupMenuBindingImpl;
import com.zennedex.egloo.databinding.ActivityAppSetupNotificationBindingImpl;
import com.zennedex.egloo.databinding.ActivityDeviceClipCloudInfoBindingImpl;
import com.zennedex.egloo.databinding.ActivityDeviceClipP2pBindingImpl;
import com.zennedex.egloo.databinding.ActivityDeviceClipViewerBindingImpl;
import com.zennedex.egloo.databinding.ActivityDeviceSetupCertInfoBindingImpl;
import com.zennedex.egloo.databinding.ActivityEglooRemoteSetupSmartIrSetupBindingImpl;
import com.zennedex.egloo.databinding.ActivityFaqDetailBindingImpl;
import com.zennedex.egloo.databinding.ActivityFourChannelBindingImpl;
import com.zennedex.egloo.databinding.ActivityFourChannelMenuBindingImpl;
import com.zennedex.egloo.databinding.ActivityKcpBindingImpl;
import com.zennedex.egloo.databinding.ActivityMainBindingImpl;
import com.zennedex.egloo.databinding.ActivityTermsViewerBindingImpl;
import com.zennedex.egloo.databinding.ActivityTestBindingImpl;
import com.zennedex.egloo.databinding.ActivityTuyaDeviceSetupSmartIrTimerBindingImpl;
import com.zennedex.egloo.databinding.ActivityTuyaDeviceSetupSmartIrTimerSetupBindingImpl;
import com.zennedex.egloo.databinding.DialogCamSetupMotionEventSensBindingImpl;
import com.zennedex.egloo.databinding.DialogCamSetupMotionEventSensInputBindingImpl;
import com.zennedex.egloo.databinding.DialogCamSetupMotionEventSensViewerBindingImpl;
import com.zennedex.egloo.databinding.DialogDeviceAddMenuBindingImpl;
import com.zennedex.egloo.databinding.DialogDeviceClipDateSelectBindingImpl;
import com.zennedex.egloo.databinding.DialogDirectModeWarningBindingImpl;
import com.zennedex.egloo.databinding.DialogMobileDataWarningBindingImpl;
import com.zennedex.egloo.databinding.FragmentFourChannelEglooViewerBindingImpl;
import com.zennedex.egloo.databinding.FragmentFourChannelTuyaViewerBindingImpl;
import com.zennedex.egloo.databinding.ItemBrandListBindingImpl;
import com.zennedex.egloo.databinding.ItemCategoryListBindingImpl;
import com.zennedex.egloo.databinding.ItemDeviceListBindingImpl;
import com.zennedex.egloo.databinding.ListItemDeviceClipP2pFileInfoBindingImpl;
import com.zennedex.egloo.databinding.ListItemDeviceListMenuBindingImpl;
import com.zennedex.egloo.databinding.ListItemDeviceListNoticeBindingImpl;
import com.zennedex.egloo.databinding.ListItemIconSelectBindingImpl;
import com.zennedex.egloo.databinding.ListItemRemoteControllerBindingImpl;
import com.zennedex.egloo.databinding.ListItemRemoteDiyBindingImpl;
import com.zennedex.egloo.databinding.ListItemRemoteSeeMoreBindingImpl;
import com.zennedex.egloo.databinding.ListItemRemoteTimerListBindingImpl;
import com.zennedex.egloo.databinding.ListItemSupportDeviceBindingImpl;
import com.zennedex.egloo.databinding.ListItemTimezoneBindingImpl;
import com.zennedex.egloo.databinding.ViewDeviceListNoticeBindingImpl;
import com.zennedex.egloo.databinding.ViewFloatingLiveBindingImpl;
import com.zennedex.egloo.databinding.ViewFloatingLiveTuyaBindingImpl;
import com.zennedex.egloo.databinding.ViewFuncButtonBindingImpl;
import com.zennedex.egloo.databinding.ViewOnOffSwitchBindingImpl;
import com.zennedex.egloo.databinding.ViewSetupButtonMenuBindingImpl;
import com.zennedex.egloo.databinding.ViewSetupEditTextMenuBindingImpl;
import com.zennedex.egloo.databinding.ViewSetupMenuItemBindingImpl;
import com.zennedex.egloo.databinding.ViewSetupNumberPickerMenuBindingImpl;
import com.zennedex.egloo.databinding.ViewSetupSubTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every table is static, so all instances share them and
 * each call only reads them after class initialization has filled them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 51 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats only a code above 0
   * as one of these layouts. Each code must be unique, since the switch in getDataBinder uses them
   * as case labels and Java rejects duplicate labels at compile time.
   */
  private static final int LAYOUT_ACTIVITYAPPABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPSECURITYALLOWSUB = 2;

  private static final int LAYOUT_ACTIVITYAPPSETUPDEVICELIST = 3;

  private static final int LAYOUT_ACTIVITYAPPSETUPMENU = 4;

  private static final int LAYOUT_ACTIVITYAPPSETUPNOTIFICATION = 5;

  private static final int LAYOUT_ACTIVITYDEVICECLIPCLOUDINFO = 6;

  private static final int LAYOUT_ACTIVITYDEVICECLIPP2P = 7;

  private static final int LAYOUT_ACTIVITYDEVICECLIPVIEWER = 8;

  private static final int LAYOUT_ACTIVITYDEVICESETUPCERTINFO = 9;

  private static final int LAYOUT_ACTIVITYEGLOOREMOTESETUPSMARTIRSETUP = 10;

  private static final int LAYOUT_ACTIVITYFAQDETAIL = 11;

  private static final int LAYOUT_ACTIVITYFOURCHANNEL = 12;

  private static final int LAYOUT_ACTIVITYFOURCHANNELMENU = 13;

  private static final int LAYOUT_ACTIVITYKCP = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYTERMSVIEWER = 16;

  private static final int LAYOUT_ACTIVITYTEST = 17;

  private static final int LAYOUT_ACTIVITYTUYADEVICESETUPSMARTIRTIMER = 18;

  private static final int LAYOUT_ACTIVITYTUYADEVICESETUPSMARTIRTIMERSETUP = 19;

  /**
   * The numbering follows the alphabetical order of the layout names, with activities first and
   * dialogs from here on. Nothing reads that order, so a new layout may take any unused positive
   * code, as long as it is also put in the lookup table and given a switch case.
   */
  private static final int LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENS = 20;

  private static final int LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENSINPUT = 21;

  private static final int LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENSVIEWER = 22;

  private static final int LAYOUT_DIALOGDEVICEADDMENU = 23;

  private static final int LAYOUT_DIALOGDEVICECLIPDATESELECT = 24;

  private static final int LAYOUT_DIALOGDIRECTMODEWARNING = 25;

  private static final int LAYOUT_DIALOGMOBILEDATAWARNING = 26;

  /**
   * Codes are used only inside this class, so renumbering them changes nothing outside it,
   * provided every use still goes through these constant names.
   */
  private static final int LAYOUT_FRAGMENTFOURCHANNELEGLOOVIEWER = 27;

  private static final int LAYOUT_FRAGMENTFOURCHANNELTUYAVIEWER = 28;

  /**
   * Item and list-item layouts, codes 29 to 41, go through the same single-view path as the
   * activities; none of them is handled by the View[] overload.
   */
  private static final int LAYOUT_ITEMBRANDLIST = 29;

  private static final int LAYOUT_ITEMCATEGORYLIST = 30;

  private static final int LAYOUT_ITEMDEVICELIST = 31;

  private static final int LAYOUT_LISTITEMDEVICECLIPP2PFILEINFO = 32;

  private static final int LAYOUT_LISTITEMDEVICELISTMENU = 33;

  private static final int LAYOUT_LISTITEMDEVICELISTNOTICE = 34;

  private static final int LAYOUT_LISTITEMICONSELECT = 35;

  private static final int LAYOUT_LISTITEMREMOTECONTROLLER = 36;

  private static final int LAYOUT_LISTITEMREMOTEDIY = 37;

  private static final int LAYOUT_LISTITEMREMOTESEEMORE = 38;

  private static final int LAYOUT_LISTITEMREMOTETIMERLIST = 39;

  private static final int LAYOUT_LISTITEMSUPPORTDEVICE = 40;

  private static final int LAYOUT_LISTITEMTIMEZONE = 41;

  /**
   * Codes 42 to 51 cover the view_ layouts; like every other code, they are read only by the
   * switch in the single-view getDataBinder.
   */
  private static final int LAYOUT_VIEWDEVICELISTNOTICE = 42;

  private static final int LAYOUT_VIEWFLOATINGLIVE = 43;

  private static final int LAYOUT_VIEWFLOATINGLIVETUYA = 44;

  private static final int LAYOUT_VIEWFUNCBUTTON = 45;

  private static final int LAYOUT_VIEWONOFFSWITCH = 46;

  private static final int LAYOUT_VIEWSETUPBUTTONMENU = 47;

  private static final int LAYOUT_VIEWSETUPEDITTEXTMENU = 48;

  private static final int LAYOUT_VIEWSETUPMENUITEM = 49;

  private static final int LAYOUT_VIEWSETUPNUMBERPICKERMENU = 50;

  /**
   * 51 is the highest code and equals the number of layouts, which is also the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag map below. That capacity only sizes the first
   * allocation, so going past it still works.
   */
  private static final int LAYOUT_VIEWSETUPSUBTITLE = 51;

  /**
   * Keys are the app's R.layout resource IDs and values are the local codes above. It is filled
   * once in the static block when this class is initialized and is only read afterwards, by both
   * getDataBinder overloads. A resource ID that is not a key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put pairs one layout resource with its local code. A layout missing here makes both
    // getDataBinder overloads return null for it, even if a switch case exists. A layout listed
    // here but missing from the switch also returns null, after its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_about, LAYOUT_ACTIVITYAPPABOUT);
    // The order of these puts does not matter, because SparseIntArray keeps its keys sorted and
    // finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_security_allow_sub, LAYOUT_ACTIVITYAPPSECURITYALLOWSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setup_device_list, LAYOUT_ACTIVITYAPPSETUPDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setup_menu, LAYOUT_ACTIVITYAPPSETUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setup_notification, LAYOUT_ACTIVITYAPPSETUPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clip_cloud_info, LAYOUT_ACTIVITYDEVICECLIPCLOUDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clip_p2p, LAYOUT_ACTIVITYDEVICECLIPP2P);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clip_viewer, LAYOUT_ACTIVITYDEVICECLIPVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setup_cert_info, LAYOUT_ACTIVITYDEVICESETUPCERTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_egloo_remote_setup_smart_ir_setup, LAYOUT_ACTIVITYEGLOOREMOTESETUPSMARTIRSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq_detail, LAYOUT_ACTIVITYFAQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_four_channel, LAYOUT_ACTIVITYFOURCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_four_channel_menu, LAYOUT_ACTIVITYFOURCHANNELMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kcp, LAYOUT_ACTIVITYKCP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_viewer, LAYOUT_ACTIVITYTERMSVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuya_device_setup_smart_ir_timer, LAYOUT_ACTIVITYTUYADEVICESETUPSMARTIRTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuya_device_setup_smart_ir_timer_setup, LAYOUT_ACTIVITYTUYADEVICESETUPSMARTIRTIMERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cam_setup_motion_event_sens, LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cam_setup_motion_event_sens_input, LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cam_setup_motion_event_sens_viewer, LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENSVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_add_menu, LAYOUT_DIALOGDEVICEADDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_clip_date_select, LAYOUT_DIALOGDEVICECLIPDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_direct_mode_warning, LAYOUT_DIALOGDIRECTMODEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_data_warning, LAYOUT_DIALOGMOBILEDATAWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_four_channel_egloo_viewer, LAYOUT_FRAGMENTFOURCHANNELEGLOOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_four_channel_tuya_viewer, LAYOUT_FRAGMENTFOURCHANNELTUYAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_list, LAYOUT_ITEMBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_list, LAYOUT_ITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_device_clip_p2p_file_info, LAYOUT_LISTITEMDEVICECLIPP2PFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_device_list_menu, LAYOUT_LISTITEMDEVICELISTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_device_list_notice, LAYOUT_LISTITEMDEVICELISTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_icon_select, LAYOUT_LISTITEMICONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_remote_controller, LAYOUT_LISTITEMREMOTECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_remote_diy, LAYOUT_LISTITEMREMOTEDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_remote_see_more, LAYOUT_LISTITEMREMOTESEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_remote_timer_list, LAYOUT_LISTITEMREMOTETIMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_support_device, LAYOUT_LISTITEMSUPPORTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_timezone, LAYOUT_LISTITEMTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_list_notice, LAYOUT_VIEWDEVICELISTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_live, LAYOUT_VIEWFLOATINGLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_floating_live_tuya, LAYOUT_VIEWFLOATINGLIVETUYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_func_button, LAYOUT_VIEWFUNCBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_on_off_switch, LAYOUT_VIEWONOFFSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setup_button_menu, LAYOUT_VIEWSETUPBUTTONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setup_edit_text_menu, LAYOUT_VIEWSETUPEDITTEXTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setup_menu_item, LAYOUT_VIEWSETUPMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setup_number_picker_menu, LAYOUT_VIEWSETUPNUMBERPICKERMENU);
    // If a key were put twice, the later put would replace the earlier code, since SparseIntArray
    // keeps one value per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setup_sub_title, LAYOUT_VIEWSETUPSUBTITLE);
  }

  /**
   * Builds the binding object for a single root view. Example: with layoutId
   * R.layout.activity_main the lookup gives 15, the tag must be exactly "layout/activity_main_0",
   * and the result is a new ActivityMainBindingImpl(component, view). An ID absent from the table
   * gives 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // localizedLayoutId is 0 for any ID not put in the table above, including 0 itself.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code is handled here. The tag is not read for other IDs, so a view without a
    // tag is not rejected when its layout is not one of these.
    if(localizedLayoutId > 0) {
      // getTag() reads the view's keyless tag, so a tag stored under a key with setTag(int,
      // Object) is not seen here.
      final Object tag = view.getTag();
      // The tag is required before the switch, so a known layout whose root view has no tag fails
      // with a plain RuntimeException, not with the IllegalArgumentException used below for a
      // wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same string that InnerLayoutIdLookup maps
      // back to this layout's ID, so both places must change together when a layout is renamed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPABOUT: {
          // The literal sits on the left of equals, so a tag of any type is compared without a
          // cast; a tag that is not a String never matches and ends in the exception below.
          if ("layout/activity_app_about_0".equals(tag)) {
            // The new binding receives the caller's component and root view; this mapper keeps no
            // reference to it, so each call returns a new object.
            return new ActivityAppAboutBindingImpl(component, view);
          }
          // A wrong tag means the view does not carry this layout's tag. The message shows the
          // received tag by string concatenation: a view tagged "layout/activity_main_0" passed
          // with R.layout.activity_app_about gives "The tag for activity_app_about is invalid.
          // Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_app_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSECURITYALLOWSUB: {
          if ("layout/activity_app_security_allow_sub_0".equals(tag)) {
            return new ActivityAppSecurityAllowSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_security_allow_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETUPDEVICELIST: {
          if ("layout/activity_app_setup_device_list_0".equals(tag)) {
            return new ActivityAppSetupDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setup_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETUPMENU: {
          if ("layout/activity_app_setup_menu_0".equals(tag)) {
            return new ActivityAppSetupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setup_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETUPNOTIFICATION: {
          if ("layout/activity_app_setup_notification_0".equals(tag)) {
            return new ActivityAppSetupNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setup_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECLIPCLOUDINFO: {
          if ("layout/activity_device_clip_cloud_info_0".equals(tag)) {
            return new ActivityDeviceClipCloudInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_clip_cloud_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECLIPP2P: {
          if ("layout/activity_device_clip_p2p_0".equals(tag)) {
            return new ActivityDeviceClipP2pBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_clip_p2p is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECLIPVIEWER: {
          if ("layout/activity_device_clip_viewer_0".equals(tag)) {
            return new ActivityDeviceClipViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_clip_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETUPCERTINFO: {
          if ("layout/activity_device_setup_cert_info_0".equals(tag)) {
            return new ActivityDeviceSetupCertInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setup_cert_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEGLOOREMOTESETUPSMARTIRSETUP: {
          if ("layout/activity_egloo_remote_setup_smart_ir_setup_0".equals(tag)) {
            return new ActivityEglooRemoteSetupSmartIrSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_egloo_remote_setup_smart_ir_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQDETAIL: {
          if ("layout/activity_faq_detail_0".equals(tag)) {
            return new ActivityFaqDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOURCHANNEL: {
          if ("layout/activity_four_channel_0".equals(tag)) {
            return new ActivityFourChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_four_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOURCHANNELMENU: {
          if ("layout/activity_four_channel_menu_0".equals(tag)) {
            return new ActivityFourChannelMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_four_channel_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKCP: {
          if ("layout/activity_kcp_0".equals(tag)) {
            return new ActivityKcpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kcp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSVIEWER: {
          if ("layout/activity_terms_viewer_0".equals(tag)) {
            return new ActivityTermsViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUYADEVICESETUPSMARTIRTIMER: {
          if ("layout/activity_tuya_device_setup_smart_ir_timer_0".equals(tag)) {
            return new ActivityTuyaDeviceSetupSmartIrTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuya_device_setup_smart_ir_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUYADEVICESETUPSMARTIRTIMERSETUP: {
          if ("layout/activity_tuya_device_setup_smart_ir_timer_setup_0".equals(tag)) {
            return new ActivityTuyaDeviceSetupSmartIrTimerSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuya_device_setup_smart_ir_timer_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENS: {
          if ("layout/dialog_cam_setup_motion_event_sens_0".equals(tag)) {
            return new DialogCamSetupMotionEventSensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cam_setup_motion_event_sens is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENSINPUT: {
          if ("layout/dialog_cam_setup_motion_event_sens_input_0".equals(tag)) {
            return new DialogCamSetupMotionEventSensInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cam_setup_motion_event_sens_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMSETUPMOTIONEVENTSENSVIEWER: {
          if ("layout/dialog_cam_setup_motion_event_sens_viewer_0".equals(tag)) {
            return new DialogCamSetupMotionEventSensViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cam_setup_motion_event_sens_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEADDMENU: {
          if ("layout/dialog_device_add_menu_0".equals(tag)) {
            return new DialogDeviceAddMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_add_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICECLIPDATESELECT: {
          if ("layout/dialog_device_clip_date_select_0".equals(tag)) {
            return new DialogDeviceClipDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_clip_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDIRECTMODEWARNING: {
          if ("layout/dialog_direct_mode_warning_0".equals(tag)) {
            return new DialogDirectModeWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_direct_mode_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILEDATAWARNING: {
          if ("layout/dialog_mobile_data_warning_0".equals(tag)) {
            return new DialogMobileDataWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_data_warning is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same tag rule: the fragment's root view must carry its own
        // layout tag, not the tag of the hosting screen.
        case  LAYOUT_FRAGMENTFOURCHANNELEGLOOVIEWER: {
          if ("layout/fragment_four_channel_egloo_viewer_0".equals(tag)) {
            return new FragmentFourChannelEglooViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_four_channel_egloo_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOURCHANNELTUYAVIEWER: {
          if ("layout/fragment_four_channel_tuya_viewer_0".equals(tag)) {
            return new FragmentFourChannelTuyaViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_four_channel_tuya_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDLIST: {
          if ("layout/item_brand_list_0".equals(tag)) {
            return new ItemBrandListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYLIST: {
          if ("layout/item_category_list_0".equals(tag)) {
            return new ItemCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICELIST: {
          if ("layout/item_device_list_0".equals(tag)) {
            return new ItemDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEVICECLIPP2PFILEINFO: {
          if ("layout/list_item_device_clip_p2p_file_info_0".equals(tag)) {
            return new ListItemDeviceClipP2pFileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_device_clip_p2p_file_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEVICELISTMENU: {
          if ("layout/list_item_device_list_menu_0".equals(tag)) {
            return new ListItemDeviceListMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_device_list_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEVICELISTNOTICE: {
          if ("layout/list_item_device_list_notice_0".equals(tag)) {
            return new ListItemDeviceListNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_device_list_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMICONSELECT: {
          if ("layout/list_item_icon_select_0".equals(tag)) {
            return new ListItemIconSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_icon_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREMOTECONTROLLER: {
          if ("layout/list_item_remote_controller_0".equals(tag)) {
            return new ListItemRemoteControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_remote_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREMOTEDIY: {
          if ("layout/list_item_remote_diy_0".equals(tag)) {
            return new ListItemRemoteDiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_remote_diy is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREMOTESEEMORE: {
          if ("layout/list_item_remote_see_more_0".equals(tag)) {
            return new ListItemRemoteSeeMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_remote_see_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREMOTETIMERLIST: {
          if ("layout/list_item_remote_timer_list_0".equals(tag)) {
            return new ListItemRemoteTimerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_remote_timer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSUPPORTDEVICE: {
          if ("layout/list_item_support_device_0".equals(tag)) {
            return new ListItemSupportDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_support_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTIMEZONE: {
          if ("layout/list_item_timezone_0".equals(tag)) {
            return new ListItemTimezoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_timezone is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVICELISTNOTICE: {
          if ("layout/view_device_list_notice_0".equals(tag)) {
            return new ViewDeviceListNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_device_list_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOATINGLIVE: {
          if ("layout/view_floating_live_0".equals(tag)) {
            return new ViewFloatingLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_floating_live is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOATINGLIVETUYA: {
          if ("layout/view_floating_live_tuya_0".equals(tag)) {
            return new ViewFloatingLiveTuyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_floating_live_tuya is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFUNCBUTTON: {
          if ("layout/view_func_button_0".equals(tag)) {
            return new ViewFuncButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_func_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONOFFSWITCH: {
          if ("layout/view_on_off_switch_0".equals(tag)) {
            return new ViewOnOffSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_on_off_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETUPBUTTONMENU: {
          if ("layout/view_setup_button_menu_0".equals(tag)) {
            return new ViewSetupButtonMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setup_button_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETUPEDITTEXTMENU: {
          if ("layout/view_setup_edit_text_menu_0".equals(tag)) {
            return new ViewSetupEditTextMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setup_edit_text_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETUPMENUITEM: {
          if ("layout/view_setup_menu_item_0".equals(tag)) {
            return new ViewSetupMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setup_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETUPNUMBERPICKERMENU: {
          if ("layout/view_setup_number_picker_menu_0".equals(tag)) {
            return new ViewSetupNumberPickerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setup_number_picker_menu is invalid. Received: " + tag);
        }
        // Last case, code 51. A code that is in the lookup table but has no case here falls out of
        // the switch, and the method returns null once the tag check has passed.
        case  LAYOUT_VIEWSETUPSUBTITLE: {
          if ("layout/view_setup_sub_title_0".equals(tag)) {
            return new ViewSetupSubTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setup_sub_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an ID absent from the table and for a known code without a case. Null, not an
    // exception, tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a binding spread over several root views; only the first view's tag is checked.
   * None of this module's layouts has a case in its switch, so for a known layout with a tagged
   * first view it returns null. It throws only when that first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the lookup, which keeps the views[0] access below
    // within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null first element would make getTag throw
      // NullPointerException, because nothing here checks the element itself.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so every code leaves it at once and the method ends at
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag string back into its R.layout resource ID through InnerLayoutIdLookup.
   * For example, "layout/activity_main_0" returns R.layout.activity_main, while null,
   * "layout/activity_main_1" or any other unknown string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched. The HashMap would accept a null key but holds
    // none, so the result would be 0 either way; the early return also skips loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys runs that class's static block, so the 51-entry
    // map is built on the first call with a non-null tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer, and returning it directly would throw NullPointerException when
    // unboxed to int; the explicit 0 avoids that.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property number to its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "vm", and any other number gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The null for an unknown number is passed back unchanged, so callers must handle it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two further mappers: the androidx base-adapters mapper and the mapper of the core
   * subpackage. Each call creates new instances and a new list, so changing the returned list does
   * not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below; adding another dependency only needs another add,
    // since ArrayList grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both dependencies are fully qualified because they share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennedex.egloo.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-name table. Java initializes a nested class on its first active
   * use, so this static block runs only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the property numbers 0 and 1, and the capacity 2 matches the two puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Number 0 holds "_all", the name the data-binding library uses for a change that covers
      // every property at once.
      sKeys.put(0, "_all");
      // Number 1 is the only other entry, "vm", so it is the single named bindable property this
      // table can convert.
      sKeys.put(1, "vm");
    }
  }

  /**
   * Holder class for the tag-to-layout map, loaded lazily in the same way on the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root view tags "layout/<name>_0", the same literals the switch in getDataBinder
     * expects. Values are R.layout IDs written with the full package name, which refers to the
     * same R class used unqualified above. 51 is an initial size hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key must equal the tag string in the matching case of getDataBinder. If the two
      // differed, a view whose tag getLayoutId resolves would then fail the tag check in
      // getDataBinder with an invalid-tag exception.
      sKeys.put("layout/activity_app_about_0", com.zennedex.egloo.R.layout.activity_app_about);
      sKeys.put("layout/activity_app_security_allow_sub_0", com.zennedex.egloo.R.layout.activity_app_security_allow_sub);
      sKeys.put("layout/activity_app_setup_device_list_0", com.zennedex.egloo.R.layout.activity_app_setup_device_list);
      sKeys.put("layout/activity_app_setup_menu_0", com.zennedex.egloo.R.layout.activity_app_setup_menu);
      sKeys.put("layout/activity_app_setup_notification_0", com.zennedex.egloo.R.layout.activity_app_setup_notification);
      sKeys.put("layout/activity_device_clip_cloud_info_0", com.zennedex.egloo.R.layout.activity_device_clip_cloud_info);
      sKeys.put("layout/activity_device_clip_p2p_0", com.zennedex.egloo.R.layout.activity_device_clip_p2p);
      sKeys.put("layout/activity_device_clip_viewer_0", com.zennedex.egloo.R.layout.activity_device_clip_viewer);
      sKeys.put("layout/activity_device_setup_cert_info_0", com.zennedex.egloo.R.layout.activity_device_setup_cert_info);
      sKeys.put("layout/activity_egloo_remote_setup_smart_ir_setup_0", com.zennedex.egloo.R.layout.activity_egloo_remote_setup_smart_ir_setup);
      sKeys.put("layout/activity_faq_detail_0", com.zennedex.egloo.R.layout.activity_faq_detail);
      sKeys.put("layout/activity_four_channel_0", com.zennedex.egloo.R.layout.activity_four_channel);
      sKeys.put("layout/activity_four_channel_menu_0", com.zennedex.egloo.R.layout.activity_four_channel_menu);
      sKeys.put("layout/activity_kcp_0", com.zennedex.egloo.R.layout.activity_kcp);
      sKeys.put("layout/activity_main_0", com.zennedex.egloo.R.layout.activity_main);
      sKeys.put("layout/activity_terms_viewer_0", com.zennedex.egloo.R.layout.activity_terms_viewer);
      sKeys.put("layout/activity_test_0", com.zennedex.egloo.R.layout.activity_test);
      sKeys.put("layout/activity_tuya_device_setup_smart_ir_timer_0", com.zennedex.egloo.R.layout.activity_tuya_device_setup_smart_ir_timer);
      sKeys.put("layout/activity_tuya_device_setup_smart_ir_timer_setup_0", com.zennedex.egloo.R.layout.activity_tuya_device_setup_smart_ir_timer_setup);
      sKeys.put("layout/dialog_cam_setup_motion_event_sens_0", com.zennedex.egloo.R.layout.dialog_cam_setup_motion_event_sens);
      sKeys.put("layout/dialog_cam_setup_motion_event_sens_input_0", com.zennedex.egloo.R.layout.dialog_cam_setup_motion_event_sens_input);
      sKeys.put("layout/dialog_cam_setup_motion_event_sens_viewer_0", com.zennedex.egloo.R.layout.dialog_cam_setup_motion_event_sens_viewer);
      sKeys.put("layout/dialog_device_add_menu_0", com.zennedex.egloo.R.layout.dialog_device_add_menu);
      sKeys.put("layout/dialog_device_clip_date_select_0", com.zennedex.egloo.R.layout.dialog_device_clip_date_select);
      sKeys.put("layout/dialog_direct_mode_warning_0", com.zennedex.egloo.R.layout.dialog_direct_mode_warning);
      sKeys.put("layout/dialog_mobile_data_warning_0", com.zennedex.egloo.R.layout.dialog_mobile_data_warning);
      sKeys.put("layout/fragment_four_channel_egloo_viewer_0", com.zennedex.egloo.R.layout.fragment_four_channel_egloo_viewer);
      sKeys.put("layout/fragment_four_channel_tuya_viewer_0", com.zennedex.egloo.R.layout.fragment_four_channel_tuya_viewer);
      sKeys.put("layout/item_brand_list_0", com.zennedex.egloo.R.layout.item_brand_list);
      sKeys.put("layout/item_category_list_0", com.zennedex.egloo.R.layout.item_category_list);
      sKeys.put("layout/item_device_list_0", com.zennedex.egloo.R.layout.item_device_list);
      sKeys.put("layout/list_item_device_clip_p2p_file_info_0", com.zennedex.egloo.R.layout.list_item_device_clip_p2p_file_info);
      sKeys.put("layout/list_item_device_list_menu_0", com.zennedex.egloo.R.layout.list_item_device_list_menu);
      sKeys.put("layout/list_item_device_list_notice_0", com.zennedex.egloo.R.layout.list_item_device_list_notice);
      sKeys.put("layout/list_item_icon_select_0", com.zennedex.egloo.R.layout.list_item_icon_select);
      sKeys.put("layout/list_item_remote_controller_0", com.zennedex.egloo.R.layout.list_item_remote_controller);
      sKeys.put("layout/list_item_remote_diy_0", com.zennedex.egloo.R.layout.list_item_remote_diy);
      sKeys.put("layout/list_item_remote_see_more_0", com.zennedex.egloo.R.layout.list_item_remote_see_more);
      sKeys.put("layout/list_item_remote_timer_list_0", com.zennedex.egloo.R.layout.list_item_remote_timer_list);
      sKeys.put("layout/list_item_support_device_0", com.zennedex.egloo.R.layout.list_item_support_device);
      sKeys.put("layout/list_item_timezone_0", com.zennedex.egloo.R.layout.list_item_timezone);
      sKeys.put("layout/view_device_list_notice_0", com.zennedex.egloo.R.layout.view_device_list_notice);
      sKeys.put("layout/view_floating_live_0", com.zennedex.egloo.R.layout.view_floating_live);
      sKeys.put("layout/view_floating_live_tuya_0", com.zennedex.egloo.R.layout.view_floating_live_tuya);
      sKeys.put("layout/view_func_button_0", com.zennedex.egloo.R.layout.view_func_button);
      sKeys.put("layout/view_on_off_switch_0", com.zennedex.egloo.R.layout.view_on_off_switch);
      sKeys.put("layout/view_setup_button_menu_0", com.zennedex.egloo.R.layout.view_setup_button_menu);
      sKeys.put("layout/view_setup_edit_text_menu_0", com.zennedex.egloo.R.layout.view_setup_edit_text_menu);
      sKeys.put("layout/view_setup_menu_item_0", com.zennedex.egloo.R.layout.view_setup_menu_item);
      sKeys.put("layout/view_setup_number_picker_menu_0", com.zennedex.egloo.R.layout.view_setup_number_picker_menu);
      // Last of the 51 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added
      // there but not here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/view_setup_sub_title_0", com.zennedex.egloo.R.layout.view_setup_sub_title);
    }
  }
}

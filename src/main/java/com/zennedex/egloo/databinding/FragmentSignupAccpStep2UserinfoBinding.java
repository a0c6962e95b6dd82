/*
 * Binds the layout fragment_signup_accp_step2_userinfo to its 18 child views under a LinearLayout
 * root. The inputs are four EditTexts and one CustomTextviewForRegister, and the layout also holds
 * a Button, a LinearLayout, a ScrollView, eight TextViews and two plain Views. Both inflate
 * overloads feed the inflated root into bind. bind checks each id in the written order and throws
 * on the first absent one. When every lookup succeeds, it hands all views to the private
 * constructor, which stores them in final public fields.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.view.CustomTextviewForRegister;

public final class FragmentSignupAccpStep2UserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  /**
   * ctvConfirmPassword, ctvName and ctvPassword are typed EditText despite sharing a prefix with
   * ctvPhone. The id's view in the layout must be an EditText, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText ctvConfirmPassword;

  @NonNull
  public final EditText ctvName;

  @NonNull
  public final EditText ctvPassword;

  /**
   * The only field of a project-specific view type. The view under ctv_phone must be an instance
   * of CustomTextviewForRegister or a subclass.
   */
  @NonNull
  public final CustomTextviewForRegister ctvPhone;

  @NonNull
  public final EditText edittextEmail;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final ScrollView svUserInfo;

  @NonNull
  public final TextView textviewConfirmEmail;

  @NonNull
  public final TextView textviewConfirmPasswordWarning;

  @NonNull
  public final TextView textviewEmailConfirmNoti;

  /**
   * Named after the ids textview_password_confirm_subtitie and textview_password_subtitie exactly
   * as they are spelled.
   */
  @NonNull
  public final TextView textviewPasswordConfirmSubtitie;

  @NonNull
  public final TextView textviewPasswordNoti;

  @NonNull
  public final TextView textviewPasswordSubtitie;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * viewSpace and viewUnderlineName are declared as plain View, so any view type under their ids
   * satisfies bind.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewUnderlineName;

  /**
   * Only bind calls this constructor, after checking every argument for null, so all fields are
   * non-null for the life of the object.
   */
  private FragmentSignupAccpStep2UserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubmit, @NonNull EditText ctvConfirmPassword, @NonNull EditText ctvName,
      @NonNull EditText ctvPassword, @NonNull CustomTextviewForRegister ctvPhone,
      @NonNull EditText edittextEmail, @NonNull LinearLayout llBtnGroup,
      @NonNull ScrollView svUserInfo, @NonNull TextView textviewConfirmEmail,
      @NonNull TextView textviewConfirmPasswordWarning,
      @NonNull TextView textviewEmailConfirmNoti,
      @NonNull TextView textviewPasswordConfirmSubtitie, @NonNull TextView textviewPasswordNoti,
      @NonNull TextView textviewPasswordSubtitie, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvNameTitle, @NonNull View viewSpace,
      @NonNull View viewUnderlineName) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.ctvConfirmPassword = ctvConfirmPassword;
    this.ctvName = ctvName;
    this.ctvPassword = ctvPassword;
    this.ctvPhone = ctvPhone;
    this.edittextEmail = edittextEmail;
    this.llBtnGroup = llBtnGroup;
    this.svUserInfo = svUserInfo;
    this.textviewConfirmEmail = textviewConfirmEmail;
    this.textviewConfirmPasswordWarning = textviewConfirmPasswordWarning;
    this.textviewEmailConfirmNoti = textviewEmailConfirmNoti;
    this.textviewPasswordConfirmSubtitie = textviewPasswordConfirmSubtitie;
    this.textviewPasswordNoti = textviewPasswordNoti;
    this.textviewPasswordSubtitie = textviewPasswordSubtitie;
    this.tvEmailTitle = tvEmailTitle;
    this.tvNameTitle = tvNameTitle;
    this.viewSpace = viewSpace;
    this.viewUnderlineName = viewUnderlineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupAccpStep2UserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAccpStep2UserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent fixed to false so the method always gets the layout root back.
    // Attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup_accp_step2_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws. No partly bound instance is ever produced.
   */
  @NonNull
  public static FragmentSignupAccpStep2UserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The lookups run top to bottom, so if ctv_confirm_password and view_space are both missing,
      // only ctv_confirm_password is named in the exception.
      id = R.id.ctv_confirm_password;
      EditText ctvConfirmPassword = rootView.findViewById(id);
      if (ctvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ctv_name;
      EditText ctvName = rootView.findViewById(id);
      if (ctvName == null) {
        break missingId;
      }

      id = R.id.ctv_password;
      EditText ctvPassword = rootView.findViewById(id);
      if (ctvPassword == null) {
        break missingId;
      }

      id = R.id.ctv_phone;
      // The inferred type of findViewById here is CustomTextviewForRegister. A view of another
      // class under ctv_phone fails with ClassCastException rather than null.
      CustomTextviewForRegister ctvPhone = rootView.findViewById(id);
      if (ctvPhone == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      EditText edittextEmail = rootView.findViewById(id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      // The ScrollView is found like any other descendant. Being a container does not change how
      // findViewById reaches it or the views inside it.
      id = R.id.sv_user_info;
      ScrollView svUserInfo = rootView.findViewById(id);
      if (svUserInfo == null) {
        break missingId;
      }

      id = R.id.textview_confirm_email;
      TextView textviewConfirmEmail = rootView.findViewById(id);
      if (textviewConfirmEmail == null) {
        break missingId;
      }

      id = R.id.textview_confirm_password_warning;
      TextView textviewConfirmPasswordWarning = rootView.findViewById(id);
      if (textviewConfirmPasswordWarning == null) {
        break missingId;
      }

      id = R.id.textview_email_confirm_noti;
      TextView textviewEmailConfirmNoti = rootView.findViewById(id);
      if (textviewEmailConfirmNoti == null) {
        break missingId;
      }

      id = R.id.textview_password_confirm_subtitie;
      TextView textviewPasswordConfirmSubtitie = rootView.findViewById(id);
      if (textviewPasswordConfirmSubtitie == null) {
        break missingId;
      }

      id = R.id.textview_password_noti;
      TextView textviewPasswordNoti = rootView.findViewById(id);
      if (textviewPasswordNoti == null) {
        break missingId;
      }

      id = R.id.textview_password_subtitie;
      TextView textviewPasswordSubtitie = rootView.findViewById(id);
      if (textviewPasswordSubtitie == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_underline_name;
      View viewUnderlineName = rootView.findViewById(id);
      if (viewUnderlineName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Swapping two same-typed
      // arguments, such as the EditTexts, would compile but bind the wrong views.
      return new FragmentSignupAccpStep2UserinfoBinding((LinearLayout) rootView, buttonSubmit,
          ctvConfirmPassword, ctvName, ctvPassword, ctvPhone, edittextEmail, llBtnGroup, svUserInfo,
          textviewConfirmEmail, textviewConfirmPasswordWarning, textviewEmailConfirmNoti,
          textviewPasswordConfirmSubtitie, textviewPasswordNoti, textviewPasswordSubtitie,
          tvEmailTitle, tvNameTitle, viewSpace, viewUnderlineName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

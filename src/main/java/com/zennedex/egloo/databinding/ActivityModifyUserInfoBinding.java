/*
 * Gives typed, null-checked access to every identified view of the activity_modify_user_info
 * layout, so callers need no findViewById calls of their own. A caller gets an instance through
 * inflate, which builds the view tree from the layout and hands it to bind, or calls bind directly
 * on a tree that already exists. bind resolves each id under the root and passes all results to
 * the private constructor, which stores them in final fields. The root is held privately and
 * returned by getRoot. Once built, an instance never changes which views it refers to.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * Each public field holds a view found under the root by its id; the constructor is private, so
 * instances exist only through bind, which has already checked that none of them is null.
 */
public final class ActivityModifyUserInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts it to LinearLayout, so the layout's root element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text inputs of the form; each is looked up by its name in snake case, e.g. etAddressEn comes
   * from R.id.et_address_en.
   */
  @NonNull
  public final EditText etAddressEn;

  @NonNull
  public final EditText etAddressKo;

  @NonNull
  public final EditText etCityTownEn;

  @NonNull
  public final EditText etCountryEn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSubAddressEn;

  @NonNull
  public final EditText etSubAddressKr;

  @NonNull
  public final EditText etZipCodeEn;

  @NonNull
  public final EditText etZipCodeKo;

  /**
   * LinearLayout containers found by their ll_ ids; like every field here they are set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout llAddressEn;

  @NonNull
  public final LinearLayout llAddressKo;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llName;

  /**
   * Found by sv_user_info; other views of the form may sit inside it, but bind reaches every one
   * from the root regardless of how deeply it is nested.
   */
  @NonNull
  public final ScrollView svUserInfo;

  /**
   * Text views, following the same naming rule as the inputs: field tvEmailTitle comes from
   * R.id.tv_email_title.
   */
  @NonNull
  public final TextView tvAddressEnTitle;

  @NonNull
  public final TextView tvAddressKrTitle;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvCityTownEnTitle;

  @NonNull
  public final TextView tvCountryEnTittle;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvFindAddress;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvZipCodeEnTitle;

  /**
   * Reached only from bind after every lookup succeeded, so each argument is non-null; it stores
   * the references without checking them again.
   */
  private ActivityModifyUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddressEn,
      @NonNull EditText etAddressKo, @NonNull EditText etCityTownEn, @NonNull EditText etCountryEn,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull EditText etSubAddressEn, @NonNull EditText etSubAddressKr,
      @NonNull EditText etZipCodeEn, @NonNull EditText etZipCodeKo,
      @NonNull LinearLayout llAddressEn, @NonNull LinearLayout llAddressKo,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llName, @NonNull ScrollView svUserInfo,
      @NonNull TextView tvAddressEnTitle, @NonNull TextView tvAddressKrTitle,
      @NonNull TextView tvChangeAddress, @NonNull TextView tvChangePhone,
      @NonNull TextView tvChangePwd, @NonNull TextView tvCityTownEnTitle,
      @NonNull TextView tvCountryEnTittle, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvFindAddress, @NonNull TextView tvNameTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvPwdTitle, @NonNull TextView tvZipCodeEnTitle) {
    this.rootView = rootView;
    this.etAddressEn = etAddressEn;
    this.etAddressKo = etAddressKo;
    this.etCityTownEn = etCityTownEn;
    this.etCountryEn = etCountryEn;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etSubAddressEn = etSubAddressEn;
    this.etSubAddressKr = etSubAddressKr;
    this.etZipCodeEn = etZipCodeEn;
    this.etZipCodeKo = etZipCodeKo;
    this.llAddressEn = llAddressEn;
    this.llAddressKo = llAddressKo;
    this.llEmail = llEmail;
    this.llName = llName;
    this.svUserInfo = svUserInfo;
    this.tvAddressEnTitle = tvAddressEnTitle;
    this.tvAddressKrTitle = tvAddressKrTitle;
    this.tvChangeAddress = tvChangeAddress;
    this.tvChangePhone = tvChangePhone;
    this.tvChangePwd = tvChangePwd;
    this.tvCityTownEnTitle = tvCityTownEnTitle;
    this.tvCountryEnTittle = tvCountryEnTittle;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFindAddress = tvFindAddress;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvPwdTitle = tvPwdTitle;
    this.tvZipCodeEnTitle = tvZipCodeEnTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout because of the cast made
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: nothing is attached, and the root's layout_ attributes from the XML
   * have no container to produce layout params for.
   */
  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so bind receives this
   * layout's own root and not the parent; passing the parent still lets the inflater build layout
   * params for the root. With attachToParent true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, whether it was inflated here or
   * elsewhere; the root itself must also be a LinearLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityModifyUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // The order only matters for reporting: if several views are missing, the error names the
      // earliest one checked, so a layout lacking both et_address_en and et_email reports
      // et_address_en.
      id = R.id.et_address_en;
      EditText etAddressEn = rootView.findViewById(id);
      if (etAddressEn == null) {
        break missingId;
      }

      id = R.id.et_address_ko;
      EditText etAddressKo = rootView.findViewById(id);
      if (etAddressKo == null) {
        break missingId;
      }

      id = R.id.et_city_town_en;
      EditText etCityTownEn = rootView.findViewById(id);
      if (etCityTownEn == null) {
        break missingId;
      }

      id = R.id.et_country_en;
      EditText etCountryEn = rootView.findViewById(id);
      if (etCountryEn == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_sub_address_en;
      EditText etSubAddressEn = rootView.findViewById(id);
      if (etSubAddressEn == null) {
        break missingId;
      }

      id = R.id.et_sub_address_kr;
      EditText etSubAddressKr = rootView.findViewById(id);
      if (etSubAddressKr == null) {
        break missingId;
      }

      id = R.id.et_zip_code_en;
      EditText etZipCodeEn = rootView.findViewById(id);
      if (etZipCodeEn == null) {
        break missingId;
      }

      id = R.id.et_zip_code_ko;
      EditText etZipCodeKo = rootView.findViewById(id);
      if (etZipCodeKo == null) {
        break missingId;
      }

      id = R.id.ll_address_en;
      LinearLayout llAddressEn = rootView.findViewById(id);
      if (llAddressEn == null) {
        break missingId;
      }

      id = R.id.ll_address_ko;
      LinearLayout llAddressKo = rootView.findViewById(id);
      if (llAddressKo == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.sv_user_info;
      ScrollView svUserInfo = rootView.findViewById(id);
      if (svUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_en_title;
      TextView tvAddressEnTitle = rootView.findViewById(id);
      if (tvAddressEnTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_kr_title;
      TextView tvAddressKrTitle = rootView.findViewById(id);
      if (tvAddressKrTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = rootView.findViewById(id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd;
      TextView tvChangePwd = rootView.findViewById(id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tv_city_town_en_title;
      TextView tvCityTownEnTitle = rootView.findViewById(id);
      if (tvCityTownEnTitle == null) {
        break missingId;
      }

      // The doubled t in tv_country_en_tittle appears in both the id and the field name, so
      // renaming it in the layout also requires changing this lookup.
      id = R.id.tv_country_en_tittle;
      TextView tvCountryEnTittle = rootView.findViewById(id);
      if (tvCountryEnTittle == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_find_address;
      TextView tvFindAddress = rootView.findViewById(id);
      if (tvFindAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pwd_title;
      TextView tvPwdTitle = rootView.findViewById(id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_zip_code_en_title;
      TextView tvZipCodeEnTitle = rootView.findViewById(id);
      if (tvZipCodeEnTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast assumes the layout's root
      // is a LinearLayout.
      return new ActivityModifyUserInfoBinding((LinearLayout) rootView, etAddressEn, etAddressKo,
          etCityTownEn, etCountryEn, etEmail, etName, etPhone, etPwd, etSubAddressEn,
          etSubAddressKr, etZipCodeEn, etZipCodeKo, llAddressEn, llAddressKo, llEmail, llName,
          svUserInfo, tvAddressEnTitle, tvAddressKrTitle, tvChangeAddress, tvChangePhone,
          tvChangePwd, tvCityTownEnTitle, tvCountryEnTittle, tvEmailTitle, tvFindAddress,
          tvNameTitle, tvPhone, tvPwdTitle, tvZipCodeEnTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // et_email gives a message ending in :id/et_email instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, and not returning a partly filled binding, makes a layout without a required
    // view fail at bind time instead of at the first use of the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout fragment_signup_accp_step1_terms to its 18 child views: one Button, three
 * CheckBoxes, four LinearLayouts and ten TextViews, under a LinearLayout root. Control always runs
 * inflate to bind to the private constructor, and bind is also callable on an already inflated
 * view. bind resolves each id in a fixed order, stops at the first id that findViewById cannot
 * find, and throws a NullPointerException whose message is that id's resource name. When all 18
 * are found, it stores them in final fields. Callers then reach each view through those fields
 * without further lookups.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class FragmentSignupAccpStep1TermsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor. A binding therefore keeps
   * pointing at the same view instances for its whole life.
   */
  @NonNull
  public final Button buttonBottomOk;

  /**
   * The three CheckBox fields are found by ids spelled with a capital B (checkBox_...). Renaming
   * an id in the layout means changing the matching R.id reference in bind.
   */
  @NonNull
  public final CheckBox checkBoxAgreePrivacyPolicy;

  @NonNull
  public final CheckBox checkBoxAgreeTerms;

  @NonNull
  public final CheckBox checkBoxAllAgree;

  /**
   * The four LinearLayout fields differ only by the En and Kr suffixes of their ids. Each pair
   * must exist in the layout even if only one of the pair is shown.
   */
  @NonNull
  public final LinearLayout llPrivacyEn;

  @NonNull
  public final LinearLayout llPrivacyKr;

  @NonNull
  public final LinearLayout llTermsEn;

  @NonNull
  public final LinearLayout llTermsKr;

  @NonNull
  public final TextView textviewDescAllAgree;

  @NonNull
  public final TextView textviewDescTerm;

  /**
   * Field names keep the layout ids' spelling, Summury included. The spelling in the field and in
   * R.id must change together.
   */
  @NonNull
  public final TextView textviewSummuryPrivacyPolicyAgreeEn;

  @NonNull
  public final TextView textviewSummuryPrivacyPolicyAgreeKr;

  @NonNull
  public final TextView textviewSummuryPrivacyPolicyLinkEn;

  @NonNull
  public final TextView textviewSummuryPrivacyPolicyLinkKr;

  @NonNull
  public final TextView textviewTermsAgreeEn;

  @NonNull
  public final TextView textviewTermsAgreeKr;

  @NonNull
  public final TextView textviewTermsLinkEn;

  @NonNull
  public final TextView textviewTermsLinkKr;

  /**
   * Private, so bind is the only way to create an instance. Argument order here must match the
   * order in which bind passes the looked-up views.
   */
  private FragmentSignupAccpStep1TermsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBottomOk, @NonNull CheckBox checkBoxAgreePrivacyPolicy,
      @NonNull CheckBox checkBoxAgreeTerms, @NonNull CheckBox checkBoxAllAgree,
      @NonNull LinearLayout llPrivacyEn, @NonNull LinearLayout llPrivacyKr,
      @NonNull LinearLayout llTermsEn, @NonNull LinearLayout llTermsKr,
      @NonNull TextView textviewDescAllAgree, @NonNull TextView textviewDescTerm,
      @NonNull TextView textviewSummuryPrivacyPolicyAgreeEn,
      @NonNull TextView textviewSummuryPrivacyPolicyAgreeKr,
      @NonNull TextView textviewSummuryPrivacyPolicyLinkEn,
      @NonNull TextView textviewSummuryPrivacyPolicyLinkKr,
      @NonNull TextView textviewTermsAgreeEn, @NonNull TextView textviewTermsAgreeKr,
      @NonNull TextView textviewTermsLinkEn, @NonNull TextView textviewTermsLinkKr) {
    this.rootView = rootView;
    this.buttonBottomOk = buttonBottomOk;
    this.checkBoxAgreePrivacyPolicy = checkBoxAgreePrivacyPolicy;
    this.checkBoxAgreeTerms = checkBoxAgreeTerms;
    this.checkBoxAllAgree = checkBoxAllAgree;
    this.llPrivacyEn = llPrivacyEn;
    this.llPrivacyKr = llPrivacyKr;
    this.llTermsEn = llTermsEn;
    this.llTermsKr = llTermsKr;
    this.textviewDescAllAgree = textviewDescAllAgree;
    this.textviewDescTerm = textviewDescTerm;
    this.textviewSummuryPrivacyPolicyAgreeEn = textviewSummuryPrivacyPolicyAgreeEn;
    this.textviewSummuryPrivacyPolicyAgreeKr = textviewSummuryPrivacyPolicyAgreeKr;
    this.textviewSummuryPrivacyPolicyLinkEn = textviewSummuryPrivacyPolicyLinkEn;
    this.textviewSummuryPrivacyPolicyLinkKr = textviewSummuryPrivacyPolicyLinkKr;
    this.textviewTermsAgreeEn = textviewTermsAgreeEn;
    this.textviewTermsAgreeKr = textviewTermsAgreeKr;
    this.textviewTermsLinkEn = textviewTermsLinkEn;
    this.textviewTermsLinkKr = textviewTermsLinkKr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, root layout parameters from the
   * layout file are not turned into LayoutParams, and the view is left unattached.
   */
  @NonNull
  public static FragmentSignupAccpStep1TermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAccpStep1TermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always handed to the inflater as false and applied afterwards with
    // addView. That way the returned root is the layout's own LinearLayout, not the parent that
    // inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_signup_accp_step1_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the missing view, or ClassCastException if a found view
   * or the root has a type other than the field expects.
   */
  @NonNull
  public static FragmentSignupAccpStep1TermsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // For example, if only checkBox_all_agree is absent, the first three lookups succeed, id
      // ends at R.id.checkBox_all_agree, and that is the name reported.
      id = R.id.button_bottom_ok;
      Button buttonBottomOk = rootView.findViewById(id);
      if (buttonBottomOk == null) {
        break missingId;
      }

      id = R.id.checkBox_agree_privacy_policy;
      CheckBox checkBoxAgreePrivacyPolicy = rootView.findViewById(id);
      if (checkBoxAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.checkBox_agree_terms;
      CheckBox checkBoxAgreeTerms = rootView.findViewById(id);
      if (checkBoxAgreeTerms == null) {
        break missingId;
      }

      id = R.id.checkBox_all_agree;
      CheckBox checkBoxAllAgree = rootView.findViewById(id);
      if (checkBoxAllAgree == null) {
        break missingId;
      }

      id = R.id.ll_privacy_en;
      LinearLayout llPrivacyEn = rootView.findViewById(id);
      if (llPrivacyEn == null) {
        break missingId;
      }

      id = R.id.ll_privacy_kr;
      LinearLayout llPrivacyKr = rootView.findViewById(id);
      if (llPrivacyKr == null) {
        break missingId;
      }

      id = R.id.ll_terms_en;
      LinearLayout llTermsEn = rootView.findViewById(id);
      if (llTermsEn == null) {
        break missingId;
      }

      id = R.id.ll_terms_kr;
      LinearLayout llTermsKr = rootView.findViewById(id);
      if (llTermsKr == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants. An id present only in another layout
      // still yields null and ends binding here.
      id = R.id.textview_desc_all_agree;
      TextView textviewDescAllAgree = rootView.findViewById(id);
      if (textviewDescAllAgree == null) {
        break missingId;
      }

      id = R.id.textview_desc_term;
      TextView textviewDescTerm = rootView.findViewById(id);
      if (textviewDescTerm == null) {
        break missingId;
      }

      id = R.id.textview_summury_privacy_policy_agree_en;
      TextView textviewSummuryPrivacyPolicyAgreeEn = rootView.findViewById(id);
      if (textviewSummuryPrivacyPolicyAgreeEn == null) {
        break missingId;
      }

      id = R.id.textview_summury_privacy_policy_agree_kr;
      TextView textviewSummuryPrivacyPolicyAgreeKr = rootView.findViewById(id);
      if (textviewSummuryPrivacyPolicyAgreeKr == null) {
        break missingId;
      }

      id = R.id.textview_summury_privacy_policy_link_en;
      TextView textviewSummuryPrivacyPolicyLinkEn = rootView.findViewById(id);
      if (textviewSummuryPrivacyPolicyLinkEn == null) {
        break missingId;
      }

      id = R.id.textview_summury_privacy_policy_link_kr;
      TextView textviewSummuryPrivacyPolicyLinkKr = rootView.findViewById(id);
      if (textviewSummuryPrivacyPolicyLinkKr == null) {
        break missingId;
      }

      id = R.id.textview_terms_agree_en;
      TextView textviewTermsAgreeEn = rootView.findViewById(id);
      if (textviewTermsAgreeEn == null) {
        break missingId;
      }

      id = R.id.textview_terms_agree_kr;
      TextView textviewTermsAgreeKr = rootView.findViewById(id);
      if (textviewTermsAgreeKr == null) {
        break missingId;
      }

      id = R.id.textview_terms_link_en;
      TextView textviewTermsLinkEn = rootView.findViewById(id);
      if (textviewTermsLinkEn == null) {
        break missingId;
      }

      id = R.id.textview_terms_link_kr;
      TextView textviewTermsLinkKr = rootView.findViewById(id);
      if (textviewTermsLinkKr == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null views, which upholds the @NonNull
      // annotations on every field.
      return new FragmentSignupAccpStep1TermsBinding((LinearLayout) rootView, buttonBottomOk,
          checkBoxAgreePrivacyPolicy, checkBoxAgreeTerms, checkBoxAllAgree, llPrivacyEn,
          llPrivacyKr, llTermsEn, llTermsKr, textviewDescAllAgree, textviewDescTerm,
          textviewSummuryPrivacyPolicyAgreeEn, textviewSummuryPrivacyPolicyAgreeKr,
          textviewSummuryPrivacyPolicyLinkEn, textviewSummuryPrivacyPolicyLinkKr,
          textviewTermsAgreeEn, textviewTermsAgreeKr, textviewTermsLinkEn, textviewTermsLinkKr);
    }
    // getResourceName gives the full package:type/entry form, so the message reads "Missing
    // required view with ID: " followed by a name ending in :id/ and the id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

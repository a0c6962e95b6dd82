/*
 * Connects each view field of ModifyUserInfoActivity to its layout view by id, and later drops
 * those references. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor looks up every field inside the given source view. Each lookup throws
 * if the id is missing or the view is not of the expected class. unbind clears the stored target
 * first, so it works once and any later call throws.
 */
package com.zennedex.egloo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value here is how unbind detects that it
     * has already run.
     */
    private ModifyUserInfoActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity must have set its content
     * view before this constructor runs or the required lookups fail.
     */
    public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs 24 lookups in order. If one id is missing or has the wrong type, it throws, and the
     * fields assigned before it stay set on the target.
     */
    public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTvTitle'", TextView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackBtn'", ImageButton.class);
        target.mTVNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTVNameTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtAddressEn = Utils.findRequiredViewAsType(source, R.id.et_address_en, "field 'mEtAddressEn'", EditText.class);
        target.mEtSubAddressEn = Utils.findRequiredViewAsType(source, R.id.et_sub_address_en, "field 'mEtSubAddressEn'", EditText.class);
        target.mEtCityTownEn = Utils.findRequiredViewAsType(source, R.id.et_city_town_en, "field 'mEtCityTownEn'", EditText.class);
        target.mEtZipCodeEn = Utils.findRequiredViewAsType(source, R.id.et_zip_code_en, "field 'mEtZipCodeEn'", EditText.class);
        // Both the English and Korean address containers are always bound; this binding sets no
        // visibility on either one.
        target.mLlAddressEn = Utils.findRequiredViewAsType(source, R.id.ll_address_en, "field 'mLlAddressEn'", LinearLayout.class);
        target.mLlAddressKo = Utils.findRequiredViewAsType(source, R.id.ll_address_ko, "field 'mLlAddressKo'", LinearLayout.class);
        target.mEtZipCodeKo = Utils.findRequiredViewAsType(source, R.id.et_zip_code_ko, "field 'mEtZipCodeKo'", EditText.class);
        target.mEtAddressKo = Utils.findRequiredViewAsType(source, R.id.et_address_ko, "field 'mEtAddressKo'", EditText.class);
        // The Korean sub-address field is bound to an id ending in _kr, while the other Korean
        // fields use ids ending in _ko; the id must match the layout exactly.
        target.mEtSubAddressKo = Utils.findRequiredViewAsType(source, R.id.et_sub_address_kr, "field 'mEtSubAddressKo'", EditText.class);
        target.mTVCityTown = Utils.findRequiredViewAsType(source, R.id.tv_city_town_en_title, "field 'mTVCityTown'", TextView.class);
        target.mTvFindAddress = Utils.findRequiredViewAsType(source, R.id.tv_find_address, "field 'mTvFindAddress'", TextView.class);
        target.mTvChangeAddress = Utils.findRequiredViewAsType(source, R.id.tv_change_address, "field 'mTvChangeAddress'", TextView.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mTVCountryTitle = Utils.findRequiredViewAsType(source, R.id.tv_country_en_tittle, "field 'mTVCountryTitle'", TextView.class);
        target.mEtCountry = Utils.findRequiredViewAsType(source, R.id.et_country_en, "field 'mEtCountry'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_user_info, "field 'mScrollView'", ScrollView.class);
        target.mTvChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'mTvChangePhone'", TextView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.text_button, "field 'mTvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still
        // reaches the activity after this.target is gone.
        ModifyUserInfoActivity target = this.target;
        // A second unbind finds the target already null and fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every field assigned in the constructor back to null, dropping the activity's
        // references to its views.
        target.mTvTitle = null;
        target.mBackBtn = null;
        target.mTVNameTitle = null;
        target.mEtName = null;
        target.mEtAddressEn = null;
        target.mEtSubAddressEn = null;
        target.mEtCityTownEn = null;
        target.mEtZipCodeEn = null;
        target.mLlAddressEn = null;
        target.mLlAddressKo = null;
        target.mEtZipCodeKo = null;
        target.mEtAddressKo = null;
        target.mEtSubAddressKo = null;
        target.mTVCityTown = null;
        target.mTvFindAddress = null;
        target.mTvChangeAddress = null;
        target.mEtPwd = null;
        target.mTVCountryTitle = null;
        target.mEtCountry = null;
        target.mEtPhone = null;
        target.mEtEmail = null;
        target.mScrollView = null;
        target.mTvChangePhone = null;
        target.mTvSave = null;
    }
}

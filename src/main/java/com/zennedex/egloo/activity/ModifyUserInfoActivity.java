/*
 * Shows and edits the signed-in user's account details, with one of two address layouts chosen by
 * whether the device language is Korean. Each time the screen resumes it loads the account from
 * the server, fills the fields, then asks the server for the account's language; if that differs
 * from the device language, the form is locked read-only. Saving checks field lengths locally,
 * then sends phone and address through the modify-account use case. On Korean devices the phone
 * number is changed only through a certification popup, whose success path sends just the new
 * phone and reloads the account. The address search and country picker dialogs report back through
 * the two listener callbacks, which write into the same fields the save path reads.
 */
package com.zennedex.egloo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.core.ext.OnDebounceClickListener;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.model.AccpResponse;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.domain.provider.DeviceInfoProvider;
import com.zennedex.egloo.domain.repository.PreferencesRepository;
import com.zennedex.egloo.domain.usecase.user.CheckLanguageUseCase;
import com.zennedex.egloo.domain.usecase.user.GetAccountUseCase;
import com.zennedex.egloo.domain.usecase.user.ModifyAccountUseCase;
import com.zennedex.egloo.domain.usecase.webview.GetKcpUrlUseCase;
import com.zennedex.egloo.fragment.ChangePasswordDialogFragment;
import com.zennedex.egloo.fragment.FindAddressDialogFragment;
import com.zennedex.egloo.fragment.KcpCertificationFailFragment;
import com.zennedex.egloo.fragment.KcpCertificationFragment;
import com.zennedex.egloo.fragment.SelectCountryDialogFragment;
import com.zennedex.egloo.libnetwork.NetworkConfig;
import com.zennedex.egloo.util.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * desc   : 회원정보 수정 화면
 */
public class ModifyUserInfoActivity extends EglooActivity implements FindAddressDialogFragment.OnItemSelectedListener,
        SelectCountryDialogFragment.OnItemSelectedListener {
    /**
     * NEW_TASK lets this be started from a non-Activity context, and SINGLE_TOP reuses the
     * instance if it is already on top instead of stacking a second copy.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.back_button) ImageButton mBackBtn;
    @BindView(R.id.et_name) EditText mEtName;
    @BindView(R.id.tv_find_address) TextView mTvFindAddress;
    @BindView(R.id.et_zip_code_en) EditText mEtZipCodeEn;
    @BindView(R.id.et_city_town_en) EditText mEtCityTownEn;
    @BindView(R.id.et_address_en) EditText mEtAddressEn;
    @BindView(R.id.et_country_en) EditText mEtCountry;
    @BindView(R.id.et_sub_address_en) EditText mEtSubAddressEn;
    @BindView(R.id.et_email) EditText mEtEmail;
    @BindView(R.id.et_pwd) EditText mEtPwd;
    @BindView(R.id.et_phone) EditText mEtPhone;
    @BindView(R.id.tv_change_address) TextView mTvChangeAddress;
    @BindView(R.id.tv_change_phone) TextView mTvChangePhone;
    @BindView(R.id.ll_address_ko) LinearLayout mLlAddressKo;
    @BindView(R.id.ll_address_en) LinearLayout mLlAddressEn;
    @BindView(R.id.et_address_ko) EditText mEtAddressKo;
    @BindView(R.id.et_sub_address_kr) EditText mEtSubAddressKo;
    @BindView(R.id.et_zip_code_ko) EditText mEtZipCodeKo;
    @BindView(R.id.textView_titlebar_subject) TextView mTvTitle;
    @BindView(R.id.text_button) TextView mTvSave;
    @BindView(R.id.tv_country_en_tittle) TextView mTVCountryTitle;
    @BindView(R.id.tv_city_town_en_title) TextView mTVCityTown;
    @BindView(R.id.tv_name_title) TextView mTVNameTitle;
    @BindView(R.id.sv_user_info) ScrollView mScrollView;

    /**
     * ISO country code sent as the country on an overseas save. It stays null until the loaded
     * account has a recognised country or the user picks one, and a null value is sent as an empty
     * string.
     */
    private String mSelectedCountry;
    /**
     * Set once in onCreate and never changed afterwards. It picks the visible address block, the
     * save button and the phone behaviour, and it also decides which branch of requestSetUserInfo
     * runs.
     */
    private boolean mIsDeviceLanguageKorea;

    /**
     * Koin injections are resolved on the first getValue() call, so none of these are looked up
     * until the screen first needs them.
     */
    private Lazy<PreferencesRepository> pref = KoinJavaComponent.inject(PreferencesRepository.class);
    private Lazy<DeviceInfoProvider> di = KoinJavaComponent.inject(DeviceInfoProvider.class);
    private Lazy<GetAccountUseCase> getAccountInfoUseCase = KoinJavaComponent.inject(GetAccountUseCase.class);
    private Lazy<CheckLanguageUseCase> checkLanguageUseCase = KoinJavaComponent.inject(CheckLanguageUseCase.class);
    private Lazy<ModifyAccountUseCase> modifyAccountUseCase = KoinJavaComponent.inject(ModifyAccountUseCase.class);
    private Lazy<GetKcpUrlUseCase> getKcpUrlUseCase = KoinJavaComponent.inject(GetKcpUrlUseCase.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        ButterKnife.bind(this);

        // This must be set before initView, which branches on it to choose the layout.
        mIsDeviceLanguageKorea = di.getValue().getLanguage().equals("ko");
        mTvTitle.setText(R.string.changeaccountinfo_title);
        mTvSave.setText(R.string.button_save);
        initView();
    }

    @Override
    protected void onResume() {
        // The load runs on every resume, not only on first creation. Because updateUiUserInfo
        // skips empty server values, a field the server returns empty keeps whatever text it
        // already had.
        super.onResume();

        //내 정보 가져오기 요청
        requestGetUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a configuration change that reaches this callback, the screen closes instead of
        // rebuilding its form.
        finish();
    }

    /**
     * Korean devices show the domestic address block, a read-only phone field with a change
     * button, and the address save text. Other devices show the overseas block, an editable phone
     * field, and the title-bar save button, which also closes the screen.
     */
    private void initView() {
        //국내 유저 / 해외 유저에 따른 주소 보여줌
        if (mIsDeviceLanguageKorea) {
            mLlAddressKo.setVisibility(View.VISIBLE);
            mLlAddressEn.setVisibility(View.GONE);

            mEtPhone.setFocusable(false);
            mEtPhone.setFocusableInTouchMode(false);
            mEtPhone.setHint(null);

            mTvChangePhone.setVisibility(View.VISIBLE);
            mTvSave.setVisibility(View.GONE);
        } else {
            mLlAddressKo.setVisibility(View.GONE);
            mLlAddressEn.setVisibility(View.VISIBLE);

            mEtPhone.setFocusable(true);
            mEtPhone.setFocusableInTouchMode(true);

            mTvChangePhone.setVisibility(View.GONE);
            mTvSave.setVisibility(View.VISIBLE);
        }

        // Email comes from local preferences, not from the server response. requestCheckLanguage
        // later reads it back from this field.
        mEtEmail.setText(pref.getValue().getLoginEmail()); //이메일은 무조건 보여줌

        findViewById(R.id.back_button).setOnClickListener(new OnDebounceClickListener(v -> finish()));

        findViewById(R.id.et_country_en).setOnClickListener(new OnDebounceClickListener(v -> {
            SelectCountryDialogFragment dialog = SelectCountryDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), "SelectCountry");
        }));

        // The typed password is only compared with the locally stored login password, with no
        // server call. Empty input gives the need-password dialog, a mismatch gives the mismatch
        // dialog, and a match clears the field and opens the change dialog.
        findViewById(R.id.tv_change_pwd).setOnClickListener(new OnDebounceClickListener(v -> {
            String inputPassword = mEtPwd.getText().toString();
            if (inputPassword.equals("")) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail, R.string.changeaccountinfo_alert_msg_need_pw, false);
            } else if (!inputPassword.equals(pref.getValue().getLoginPwd())) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail, R.string.changeaccountinfo_alert_msg_pw_mismatch, false);
            } else {
                mEtPwd.setText("");

                //비밀번호 변경 다이얼로그 표시
                ChangePasswordDialogFragment.newInstance().show(getSupportFragmentManager(), "changePassword");
            }
        }));

        // 주소 변경
        findViewById(R.id.tv_find_address).setOnClickListener(new OnDebounceClickListener(v -> {
            FindAddressDialogFragment dialog = FindAddressDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), "FindAddressFragment");
        }));

        findViewById(R.id.tv_change_phone).setOnClickListener(new OnDebounceClickListener(v -> showKcpPopup()));

        //주소 변경 저장 버튼
        findViewById(R.id.tv_change_address).setOnClickListener(new OnDebounceClickListener(v -> {
            // Passing false keeps the Korean-layout screen open after a successful save.
            requestSetUserInfo(false);
        }));

        // 국외 저장
        findViewById(R.id.text_button).setOnClickListener(new OnDebounceClickListener(v -> {
            // Passing true closes the screen once the save succeeds.
            requestSetUserInfo(true);
        }));

    }

    /**
     * The steps are chained so the language check starts only after account data has arrived and
     * been shown. A failed load shows an error dialog and skips the language check.
     */
    public void requestGetUserInfo() {
        showLoadingIndicator();
        addDisposable(getAccountInfoUseCase.getValue().invoke()
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    hideLoadingIndicator();
                    updateUiUserInfo(data);

                    // 언어 확인 요청
                    requestCheckLanguage();

                }, t -> {
                    Timber.e(t);
                    hideLoadingIndicator();
                    showDialogWithErrCode(R.string.changeaccountinfo_title, R.string.changeaccountinfo_alert_msg_get_network_fail, t, true);
                })
        );
    }

    /**
     * Each field is written only when the server value is non-empty. Zip code and both address
     * lines go into the Korean and the overseas views alike, so either layout shows them.
     */
    private void updateUiUserInfo(AccpResponse.AccountInfo data) {
        //이름 등록
        if (!data.getName().isEmpty() && mEtName != null) {
            mEtName.setText(data.getName());
        }

        //도시(국외)
        if (data.getCity()!=null && !data.getCity().isEmpty() && mEtCityTownEn != null) {
            mEtCityTownEn.setText(data.getCity());
        }

        //우편번호
        if (data.getZipCode() != null && !data.getZipCode().isEmpty()) {
            if (mEtZipCodeEn != null) {
                mEtZipCodeEn.setText(data.getZipCode());
            }
            if (mEtZipCodeKo != null) {
                mEtZipCodeKo.setText(data.getZipCode());
            }
        }

        //1번째 주소
        if (data.getAddr1() != null && !data.getAddr1().isEmpty()) {
            if (mEtAddressEn != null) {
                mEtAddressEn.setText(data.getAddr1());
            }
            if (mEtAddressKo != null) {
                mEtAddressKo.setText(data.getAddr1());
            }
        }

        //2번째 주소
        if (data.getAddr2() != null && !data.getAddr2().isEmpty()) {
            if (mEtSubAddressEn != null) {
                mEtSubAddressEn.setText(data.getAddr2());
            }
            if (mEtSubAddressKo != null) {
                mEtSubAddressKo.setText(data.getAddr2());
            }
        }

        //country
        if (data.getCountry() != null && !data.getCountry().isEmpty()) {
            // A Locale built from only a country code gives its English country name; for example,
            // "US" becomes "United States". The name is shown and the code kept only when that
            // name appears in the list of available locale names. Otherwise both the country field
            // and mSelectedCountry stay unchanged.
            Locale countryLocale = new Locale("", data.getCountry());
            List<String> lstCountries = DeviceInfoUtils.getAvailableLocaleNames(Locale.ENGLISH);
            if (lstCountries.contains(countryLocale.getDisplayCountry(Locale.ENGLISH))) {
                if (mEtCountry != null) {
                    mEtCountry.setText(countryLocale.getDisplayCountry(Locale.ENGLISH));
                }
                mSelectedCountry = data.getCountry();
            }
        }

        //phone number
        if (data.getPhone() != null && !data.getPhone().isEmpty() && mEtPhone != null) {
            mEtPhone.setText(data.getPhone());
        }
    }

    /**
     * The lookup is keyed by the email shown in the field, which initView filled from preferences.
     */
    public void requestCheckLanguage() {
        showLoadingIndicator();

        String emailId = mEtEmail.getText().toString();

        addDisposable(checkLanguageUseCase.getValue().invoke(emailId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(lang -> {
                    hideLoadingIndicator();

                    // Objects.equals treats a null language on either side as a mismatch unless
                    // both are null. A mismatch shows a dialog and then locks the form.
                    boolean isDeviceLanguageCorrect = Objects.equals(di.getValue().getLanguage(), lang);
                    if (!isDeviceLanguageCorrect) {
                        showDialogDefault(R.string.changeaccountinfo_title,
                                R.string.changeaccountinfo_alert_msg_language_mismatch, false);
                        updateUiInvalidLanguage();
                    }
                }, t -> {
                    Timber.e(t);
                    hideLoadingIndicator();
                    showDialogWithErrCode(R.string.changeaccountinfo_title, R.string.findpw_alert_msg_network_fail, t, true);

                })
        );
    }

    /**
     * 언어가 맞지 않는 경우, 디바이스의 언어와 회원정보 언어가 일치하지 않는 경우
     * 회원정보 수정 불가능 함
     */
    private void updateUiInvalidLanguage() {
        // Every text field is disabled, and every save or change trigger is hidden. The
        // password-change text is not in these lists, so it stays usable.
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(mEtEmail);
        editTextList.add(mEtName);
        editTextList.add(mEtPhone);
        editTextList.add(mEtAddressEn);
        editTextList.add(mEtAddressKo);
        editTextList.add(mEtSubAddressEn);
        editTextList.add(mEtSubAddressKo);
        editTextList.add(mEtCityTownEn);
        editTextList.add(mEtZipCodeEn);
        editTextList.add(mEtZipCodeKo);
        editTextList.add(mEtCountry);
        for (EditText editText : editTextList) {
            editText.setEnabled(false);
        }

        List<View> saveViewList = new ArrayList<>();
        saveViewList.add(mTvSave);
        for (View view : saveViewList) {
            view.setVisibility(View.GONE);
        }

        List<View> viewList = new ArrayList<>();
        viewList.add(mTvFindAddress);
        viewList.add(mTvChangeAddress);
        viewList.add(mTvChangePhone);
        for (View view : viewList) {
            view.setVisibility(View.GONE);
        }
    }

    //유저 주소 정보 등록 요청
    public void requestSetUserInfo(final boolean isFinish) {
        // If any bound view is missing, the method returns silently with no dialog and no request.
        if (mEtPhone == null || mEtZipCodeEn==null || mEtCityTownEn==null || mEtAddressEn ==null
            ||  mEtSubAddressEn==null || mEtAddressKo == null || mEtSubAddressKo == null || mEtZipCodeKo == null) {
            return;
        }

        String inputPhone = mEtPhone.getText().toString().trim();

        //휴대폰번호가 최대 글자수보다 길 경우 입력 X
        if (inputPhone.length() > 35) {
            showDialogDefault(R.string.changeaccountinfo_alert_title_fail, getString(R.string.changeaccountinfo_alert_msg_phone_too_long, 35), false);
            return;
        }

        // Fields that a branch does not fill are sent as empty strings. For example, the Korean
        // branch always sends an empty city.
        String addr1 = "";
        String addr2 = "";
        String zipCode = "";
        String cityOrTown = "";
        String country = "";

        //국내 계정
        if (mIsDeviceLanguageKorea) {
            addr1 = mEtAddressKo.getText().toString().trim();//1번째 주소
            addr2 = mEtSubAddressKo.getText().toString().trim();//2번째 주소
            zipCode = mEtZipCodeKo.getText().toString().trim();//우편번호

            //주소 글자수 체크
            int nAddr1Length = addr1.length();
            int nAddr2Length = addr2.length();
            int nZipCode = zipCode.length();

            if ((nAddr1Length == 0) || (nAddr2Length == 0)) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail, R.string.changeaccountinfo_alert_msg_empty_addr, false);
                return;
            }

            //최대 글자수보다 주소가 길경우 입력 X
            if ((nAddr1Length > 150) ||
                    (nAddr2Length > 150)) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail,
                        getString(R.string.changeaccountinfo_alert_msg_addr_too_long, 150), false);
                return;
            }

            //최대 글자수보다 우편번호가 길경우 입력 X
            if (nZipCode > 15) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail,
                        getString(R.string.changeaccountinfo_alert_msg_zipcode_too_long, 15), false);
                return;
            }

            // Domestic accounts always send "KR", whatever the country field holds.
            country = "KR";
        } else {
            //해외 계정
            addr1 = mEtAddressEn.getText().toString().trim();//1번째 주소
            addr2 = mEtSubAddressEn.getText().toString().trim();//2번째 주소
            zipCode = mEtZipCodeEn.getText().toString().trim();//우편번호
            // Unlike the other fields, the city is not trimmed, so its length check counts leading
            // and trailing spaces.
            cityOrTown = mEtCityTownEn.getText().toString();//시티
            country = mSelectedCountry != null ? mSelectedCountry : "";//국가

            //주소 글자수 체크
            int nAddr1Length = addr1.length();
            int nAddr2Length = addr2.length();
            int nZipCode = zipCode.length();
            int nCityOrTown = cityOrTown.length();
            int nCountry = country.length();

            //최대 글자수보다 주소가 길경우 입력 X
            if ((nAddr1Length > 150) ||
                    (nAddr2Length > 150)) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail,
                        getString(R.string.changeaccountinfo_alert_msg_addr_too_long, 150), false);
                return;
            }

            // 우편번호
            if (nZipCode > 15) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail,
                        getString(R.string.changeaccountinfo_alert_msg_zipcode_too_long, 15), false);
                return;
            }

            // 도시
            if (nCityOrTown > 50) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail,
                        getString(R.string.changeaccountinfo_alert_msg_city_too_long, 50), false);
                return;
            }

            //최대 글자수보다 국가가 길경우 입력 X
            if (nCountry > 20) {
                showDialogDefault(R.string.changeaccountinfo_alert_title_fail,
                        getString(R.string.changeaccountinfo_alert_msg_country_too_long, 20), false);
                return;
            }
        }

        // The loading indicator appears only after every check has passed. Each early return above
        // leaves it hidden.
        showLoadingIndicator();

        final String finalZipCode = zipCode;
        final String finalCityOrTown = cityOrTown;
        final String finalAddr1 = addr1;
        final String finalAddr2 = addr2;
        final String finalCountry = country;

        AccpRequest.AccountInfo updateInfo = new AccpRequest.AccountInfo(inputPhone, finalZipCode, finalCityOrTown, finalAddr1
                , finalAddr2, finalCountry);
        addDisposable(modifyAccountUseCase.getValue().invoke(updateInfo)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(() -> {
                    hideLoadingIndicator();
                    if (isFinish)
                        finish();
                }, t -> {
                    Timber.e(t);
                    hideLoadingIndicator();
                    showDialogWithErrCode(R.string.changeaccountinfo_alert_title_fail, R.string.changeaccountinfo_alert_msg_set_network_fail, t, false);
                })
        );
    }

    /**
     * The certification page URL is built for the phone-change type with the stored login email.
     * The two-argument success callback and the cancel callback do nothing.
     */
    public void showKcpPopup() {
        String email = pref.getValue().getLoginEmail();
        KcpCertificationFragment kcpFragment = KcpCertificationFragment.createInstance(
                getKcpUrlUseCase.getValue().invoke(NetworkConfig.KcpType.CHANGE_PHONE, email), email);
        kcpFragment.setCallback(new KcpCertificationFragment.KcpCallback() {
            @Override
            public void succeedCertification(String email, String token) {}

            @Override
            public void cancelCertification() {

            }

            @Override
            public void failedCertification(String email, String name, String phone) {
                // Wrapping the work in runOnUiThread makes the fragment show and the update call
                // start on the main thread, whichever thread delivers the callback.
                runOnUiThread(() -> {
                    KcpCertificationFailFragment.createInstance(email, name, phone)
                            .show(getSupportFragmentManager(), "KcpCertificationFailFragment");
                });
            }

            @Override
            public void succeedCertification(String email, String name, String phone, String ci, String di) {
                runOnUiThread(() -> {
                    // Only the phone from a successful certification is used. The other
                    // certification fields are ignored.
                    requestUpdatePhone(phone);
                });
            }
        });
        kcpFragment.show(getSupportFragmentManager(), "KcpCertificationFragment");
    }

    public void requestUpdatePhone(String phone) {
        showLoadingIndicator();
        // Every field except phone is null here, unlike the empty strings requestSetUserInfo
        // sends.
        AccpRequest.AccountInfo updateInfo = new AccpRequest.AccountInfo(phone, null, null, null, null, null);
        addDisposable(modifyAccountUseCase.getValue().invoke(updateInfo)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(() -> {
                    hideLoadingIndicator();
                    // Reloading shows the new number and also runs the language check again.
                    requestGetUserInfo();
                }, t -> {
                    Timber.e(t);
                    hideLoadingIndicator();
                    showDialogWithErrCode(R.string.changeaccountinfo_alert_title_fail, R.string.changeaccountinfo_alert_msg_set_network_fail, t, false);
                })
        );
    }


    //검색된 주소 선택됨
    @Override
    public void onSelected(String zipcode, String fullAddress) {
        // The search result goes into both the Korean and overseas zip and address fields, so it
        // shows in whichever block is visible. The sub-address line is left unchanged.
        if (mEtZipCodeKo == null || mEtZipCodeEn == null || mEtAddressEn == null || mEtAddressKo == null) {
            return;
        }

        //zipcode, 주소 set
        mEtZipCodeEn.setText(zipcode);
        mEtZipCodeKo.setText(zipcode);
        mEtAddressEn.setText(fullAddress);
        mEtAddressKo.setText(fullAddress);
    }

    //국가 선택
    @Override
    public void onSelectedCountry(String countryName, String countryCode) {
        if (mEtCountry == null) {
            return;
        }

        // The field shows the readable name, while the code is what an overseas save sends.
        mEtCountry.setText(countryName);
        mSelectedCountry = countryCode;
    }
}

/*
 * Shows the email, name and phone number that createInstance stored in the fragment's arguments.
 * onCreateView binds the three text views and copies the values into them. Because the values are
 * kept as arguments, they survive the fragment being recreated.
 */
package com.zennedex.egloo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseDialogFragment;

/**
 * 본인인증 실패 화면: 인증에 쓰인 이메일, 이름, 휴대폰 번호를 보여준다.
 */
public class KcpCertificationFailFragment extends BaseDialogFragment {

    @BindView(R.id.tv_email) TextView mTvEmail;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_phone) TextView mTvPhone;

    /**
     * Argument keys shared by createInstance, which writes them, and onCreateView, which reads
     * them back.
     */
    private static final String BUNDLE_ARG_EMAIL = "BUNDLE_ARG_EMAIL";
    private static final String BUNDLE_ARG_NAME = "BUNDLE_ARG_NAME";
    private static final String BUNDLE_ARG_PHONE = "BUNDLE_ARG_PHONE";

    public static KcpCertificationFailFragment createInstance(String email, String name, String phone) {
        KcpCertificationFailFragment fragment = new KcpCertificationFailFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ARG_EMAIL, email);
        bundle.putString(BUNDLE_ARG_NAME, name);
        bundle.putString(BUNDLE_ARG_PHONE, phone);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kcp_certification_fail, container, false);
        bindButterKnife(ButterKnife.bind(this, view));

        // A fragment built with the plain constructor has no arguments and keeps the layout's own
        // text. A null value for a key leaves that field empty.
        if (null != getArguments()) {
            mTvEmail.setText(getArguments().getString(BUNDLE_ARG_EMAIL));
            mTvName.setText(getArguments().getString(BUNDLE_ARG_NAME));
            mTvPhone.setText(getArguments().getString(BUNDLE_ARG_PHONE));
        }

        return view;
    }
}

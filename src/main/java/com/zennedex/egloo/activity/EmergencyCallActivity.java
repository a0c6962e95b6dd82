/*
 * Shows and edits the user's list of emergency contacts. onCreate binds the views, attaches an
 * adapter holding an empty list, then calls readEmergencyCall to fetch the stored list through an
 * injected use case. The fetch runs on the io scheduler, and its result is mapped into ContactData
 * rows on the UI thread. The add button opens an entry dialog after a READ_CONTACTS check, and the
 * save button sends the adapter's current rows through a second use case. The adapter is the
 * shared state between loading, adding and saving, and getmEmergencyCallListAdapter exposes it to
 * other code. Every request shows the loading indicator first and hides it on both the success and
 * error paths.
 */
package com.zennedex.egloo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.adapter.EmergencyCallListAdapter;
import com.zennedex.egloo.base.BaseLifeCycleActivity;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.core.model.AccpRequest;
import com.zennedex.egloo.core.model.AccpResponse;
import com.zennedex.egloo.core.util.ErrorUtils;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.dialog.CustomOKDialog;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.domain.usecase.user.GetEmergencyCallListUseCase;
import com.zennedex.egloo.domain.usecase.user.SetEmergencyCallListUseCase;
import com.zennedex.egloo.fragment.EmergencyCallFragmentDialog;
import com.zennedex.egloo.model.ContactData;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * 가족전화번호 등록 액티비티 (Activity)
 *
 */
public class EmergencyCallActivity extends EglooActivity {

    /*============================================================================================
     |  Variables - UI
     =============================================================================================*/
    @BindView(R.id.textView_titlebar_subject) TextView mTitle;
    /**
     * These fields are assigned only by ButterKnife.bind in onCreate, so they are null before that
     * call and must not be touched earlier.
     */
    @BindView(R.id.back_button) ImageButton        mBackBtn;
    @BindView(R.id.text_button) TextView           mTextBtn;
    @BindView(R.id.button_bottom_add) Button       mAddBtn;

    @BindView(R.id.listview_emergency_call_list) ListView mEmergencyCallList;

    /*============================================================================================
     |  Variables
     =============================================================================================*/
    private EmergencyCallListAdapter    mEmergencyCallListAdapter;

    /*============================================================================================
     |  Variables - Injection
     =============================================================================================*/
    private Lazy<GetEmergencyCallListUseCase> getEmergencyCallListUseCase = KoinJavaComponent.inject(GetEmergencyCallListUseCase.class);
    /**
     * Koin's Lazy resolves the use case on the first getValue(), which happens when a read or save
     * starts, not when the activity is constructed.
     */
    private Lazy<SetEmergencyCallListUseCase> setEmergencyCallListUseCase = KoinJavaComponent.inject(SetEmergencyCallListUseCase.class);

    /*============================================================================================
     |  Public methods
     =============================================================================================*/
    public static void start(Context context) {
        // SINGLE_TOP reuses an instance already on top of the task instead of stacking a second
        // one, and NO_ANIMATION suppresses the transition.
        Intent intent = new Intent(context, EmergencyCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_call);
        ButterKnife.bind(this);

        mTitle.setText(getString(R.string.emergencycall_title));
        mTextBtn.setText(getString(R.string.button_save));
        mTextBtn.setVisibility(View.VISIBLE);

        // The adapter starts with an empty list so the ListView can render, and getCount is 0
        // until the fetch completes.
        ArrayList<ContactData> contactDataList = new ArrayList<ContactData>();
        mEmergencyCallListAdapter = new EmergencyCallListAdapter(this);
        mEmergencyCallListAdapter.setEmergencyCallList(contactDataList);
        mEmergencyCallList.setAdapter(mEmergencyCallListAdapter);

        // The read starts only after the adapter is attached, because its success and error
        // callbacks both write into mEmergencyCallListAdapter.
        readEmergencyCall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both title bar buttons share this handler. Back finishes without saving, so any rows added
     * since the last save are dropped.
     */
    @OnClick({R.id.back_button, R.id.text_button})
    public void OnClickTopMenuControl(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.text_button:
                saveEmergencyCall();
                break;

        }
    }

    @OnClick(R.id.button_bottom_add)
    public void OnClickControl(View view) {
        switch (view.getId()) {
            case R.id.button_bottom_add:
                // At most 20 emergency contacts can be registered
                if (mEmergencyCallListAdapter.getCount() >= 20) {
                    CustomOKDialog dlg = new CustomOKDialog(this);
                    dlg.CustomSetTitle(R.string.emergencycall_alert_title);
                    dlg.CustomSetMessage(R.string.emergencycall_alert_msg_max_count);
                    dlg.CustomSetOKButton(R.string.button_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                    dlg.show();
                } else {
                    // Empty name and phone with position -1 open the dialog in add mode. For
                    // example, with 19 rows this branch runs, and with 20 rows the alert above is
                    // shown instead.
                    showDialogEmergencyCallFragmentAfterCheckPermission("", "", -1, "EmergencyCallAdd");
                }
                break;
        }
    }

    /**
     * Public so that other code can open the same dialog in edit mode by passing a real position.
     * The dialog opens directly when checkPermissions returns true; otherwise it opens from the
     * callback, whose code does not inspect grantResults.
     */
    public void showDialogEmergencyCallFragmentAfterCheckPermission(final String name, final String phoneNumber, final int position, final String dialogTag) {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};

        boolean permitted = checkPermissions(permissions, new BaseLifeCycleActivity.CheckPermissionCallback() {
            @Override
            public void resultCheckPermission(int requestCode, String[] permissions, int[] grantResults) {
                showDialogEmergencyCallFragment(name, phoneNumber, position, dialogTag);
            }
        });

        if (permitted) {
            showDialogEmergencyCallFragment(name, phoneNumber, position, dialogTag);
        }
    }

    /**
     * Name and phone always go into the arguments. The position key is present only when editing,
     * so the dialog can tell add from modify by whether that key exists.
     */
    private void showDialogEmergencyCallFragment(String name, String phoneNumber, int position, String dialogTag) {
        Bundle args = new Bundle();
        args.putString("EMERGENCY_NAME", name);
        args.putString("EMERGENCY_PHONE_NUMBER", phoneNumber);

        // -1 means a new entry rather than a modification
        if (position != -1) {
            args.putInt("EMERGENCY_CALL_MODIFY_POSITION", position);
        }
        EmergencyCallFragmentDialog dialog = EmergencyCallFragmentDialog.newInstance();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "EmergencyCallAdd");
    }


    /**
     * Also used as the retry action of the error dialog in onReadEmergencyCallError, so it must
     * stay safe to call repeatedly.
     */
    public void readEmergencyCall() {
        showLoadingIndicator();
        addDisposable(getEmergencyCallListUseCase.getValue().invoke()
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(emergencyCallList -> {
                            hideLoadingIndicator();
                            // A fresh list replaces the adapter's contents instead of appending to
                            // them, so a retry never duplicates rows. For example, three server
                            // entries become three rows in the same order.
                            ArrayList<ContactData> contactList = new ArrayList<ContactData>();
                            for (AccpResponse.Emergency emergency : emergencyCallList) {
                                contactList.add(new ContactData(emergency.getName(), emergency.getPhone()));
                            }

                            mEmergencyCallListAdapter.setEmergencyCallList(contactList);
                            mEmergencyCallListAdapter.notifyDataSetChanged();
                        },
                        this::onReadEmergencyCallError));
    }

    /**
     * Clears the list so rows from an earlier load are not shown after a failure. Retry calls
     * readEmergencyCall again, and cancel finishes the activity.
     */
    private void onReadEmergencyCallError(Throwable t) throws Exception {
        Timber.e(t);
        hideLoadingIndicator();
        mEmergencyCallListAdapter.setEmergencyCallList(new ArrayList<ContactData>());
        mEmergencyCallListAdapter.notifyDataSetChanged();

        String message = ErrorUtils.INSTANCE.makeMessage(this, R.string.emergencycall_alert_msg_get_fail, t);
        Dialog.show(this,
                R.string.emergencycall_alert_title_get_fail,
                message,
                R.string.button_retry,
                R.string.button_cancel,
                this::readEmergencyCall,
                this::finish);
    }

    /**
     * Sends the whole current list, not only the changes. A null list from the adapter is treated
     * as empty, so zero rows produce an EmergencyList wrapping an empty list.
     */
    public void saveEmergencyCall() {
        showLoadingIndicator();

        ArrayList<ContactData> contactDataList = mEmergencyCallListAdapter.getEmergencyCallLis();
        if (contactDataList == null) {
            contactDataList = new ArrayList<ContactData>();
        }
        int contactListSize = contactDataList.size();
        ArrayList<AccpRequest.Emergency> apiRequestEmergencyCallList = new ArrayList<AccpRequest.Emergency>();
        for (int i = 0; i < contactListSize; i++) {
            ContactData contactData = contactDataList.get(i);
            apiRequestEmergencyCallList.add(new AccpRequest
                    .Emergency(contactData.getName()
                    , contactData.getPhoneNumber()));
        }

        AccpRequest.EmergencyList emergencyList =
                new AccpRequest.EmergencyList(apiRequestEmergencyCallList);

        // On success the activity closes. On failure it stays open with the edited rows intact, so
        // the user can press save again.
        addDisposable(setEmergencyCallListUseCase.getValue().invoke(emergencyList)
                                      .subscribeOn(SchedulersHelper.io())
                                      .observeOn(SchedulersHelper.ui())
                                      .subscribe(() -> {
                                                     hideLoadingIndicator();
                                                     finish();
                                                 },
                                                 t -> {
                                                     Timber.e(t);
                                                     hideLoadingIndicator();
                                                     showDialogWithErrCode(
                                                             R.string.emergencycall_alert_title_set_fail,
                                                             R.string.emergencycall_alert_msg_set_fail,
                                                             t, true);
                                                 }));
    }

    /**
     * Returns the live adapter rather than a copy, so callers change the same rows that
     * saveEmergencyCall will send.
     */
    public EmergencyCallListAdapter getmEmergencyCallListAdapter() {
        return mEmergencyCallListAdapter;
    }
}

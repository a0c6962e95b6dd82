/*
 * Shows a dialog that lets the user add or edit one emergency contact, by typing a name and number
 * or picking them from the device's phone contacts. The arguments give the existing name, number
 * and list position; when both strings are non-empty the button reads as modify and the fields are
 * prefilled once. On each resume it checks contact permission and either loads the contacts into a
 * filterable adapter or shows a notice with a link to the app settings. Confirming validates the
 * fields and writes through the hosting EmergencyCallActivity's list adapter, so the host must be
 * that activity.
 */
package com.zennedex.egloo.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.EmergencyCallActivity;
import com.zennedex.egloo.adapter.ContactListAdapter;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.model.ContactData;

import java.util.ArrayList;

/**
 * Acts as its own TextWatcher for the search box; only afterTextChanged does work, passing the
 * current text to the contact adapter's filter.
 */
public class EmergencyCallFragmentDialog extends BaseDialogFragment implements TextWatcher {

    @BindView(R.id.back_button)
    ImageButton mBackbtn;
    @BindView(R.id.textView_titlebar_subject)
    TextView mTitle;
    @BindView(R.id.text_button)
    TextView mTextBtn;

    @BindView(R.id.textviewo_no_permission)
    TextView mTVNoPermission;
    @BindView(R.id.tv_go_setting)
    TextView mTvGoSetting;
    @BindView(R.id.listview_contact_list)
    ListView mContactList;

    @BindView(R.id.et_name)
    EditText mETName;
    @BindView(R.id.et_phonenumber)
    EditText mETPhonenumber;
    @BindView(R.id.search_editText)
    EditText mETSearch;

    /**
     * Rows read from the phone provider on each resume with permission; names carry a type suffix
     * and numbers are reformatted with dashes.
     */
    private ArrayList<ContactData> mContractList;
    private ContactListAdapter mContactListAdapter;
    /**
     * Name, number and index come from the arguments; an empty name or number means add mode, and
     * mPosition is used only when modifying.
     */
    private String mName;
    private String mPhoneNumber;
    private int mPosition;
    /**
     * Set once the name and number fields have been prefilled, so later resumes keep the user's edits.
     */
    private boolean mFieldsPrefilled;


    public static EmergencyCallFragmentDialog newInstance() {
        EmergencyCallFragmentDialog dialog = new EmergencyCallFragmentDialog();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_call_popup, container, false);
        bindButterKnife(ButterKnife.bind(this, view));
        mTitle.setText(getString(R.string.emergencyphonelist_title));
        mTextBtn.setVisibility(View.VISIBLE);

        Bundle b = getArguments();

        // The arguments must exist and hold both strings, because onResume calls length() on them
        // without a null check.
        mName = b.getString("EMERGENCY_NAME");
        mPhoneNumber = b.getString("EMERGENCY_PHONE_NUMBER");
        mPosition = b.getInt("EMERGENCY_CALL_MODIFY_POSITION");
        // On recreation the edit fields bring back their own text, so the dialog counts as already
        // prefilled and that text is not overwritten.
        mFieldsPrefilled = savedInstanceState != null;

        String strNoPermission = getString(R.string.emergencyphonelist_no_permission, getString(R.string.app_name));
        mTVNoPermission.setText(strNoPermission);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window pans rather than resizes, so the soft keyboard shifts the dialog and
            // keeps the focused field visible.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check runs on every resume, so coming back from the settings screen after granting
        // access shows the list without reopening the dialog.
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // 퍼미션이 없는 경우 안내 문구와 설정 버튼 표시
            mTVNoPermission.setVisibility(View.VISIBLE);
            mTvGoSetting.setVisibility(View.VISIBLE);
            mContactList.setVisibility(View.INVISIBLE);
            mETSearch.setEnabled(false);

        } else {
            mTvGoSetting.setVisibility(View.INVISIBLE);
            mTVNoPermission.setVisibility(View.INVISIBLE);
            mContactList.setVisibility(View.VISIBLE);

            // A fresh adapter and a fresh provider query on each resume keep the list in step with
            // contact changes made while the user was away.
            mContactListAdapter = new ContactListAdapter(getContext());
            mContactList.setAdapter(mContactListAdapter);
            mContractList = getContactList();
            mContactListAdapter.setContactList(mContractList);
            mETSearch.addTextChangedListener(this);

        }

        // The label set here also decides add versus modify when the user confirms, because the
        // click handler compares the button text.
        if (mName.length() == 0 || mPhoneNumber.length() == 0) {
            mTextBtn.setText(getString(R.string.emergencyphonelist_title_add));
        } else {
            mTextBtn.setText(getString(R.string.emergencyphonelist_title_modify));
            // Prefilling happens only once, so a resume after the user has typed does not put the
            // original values back.
            if (!mFieldsPrefilled) {
                mETName.setText(mName);
                mETPhonenumber.setText(mPhoneNumber);
                mFieldsPrefilled = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // The adapter is taken from the list itself; the watcher is added only in the permission
        // branch, which sets the adapter first.
        ContactListAdapter adapter = (ContactListAdapter) mContactList.getAdapter();
        Filter listFilter = adapter.getFilter();
        listFilter.filter(text);
    }

    @OnItemClick(R.id.listview_contact_list)
    public void onItemClickControl(AdapterView<?> parent, View view, int position, long id) {

        // A picked contact fills both fields only when its name and number are non-blank after
        // trimming; otherwise the tap does nothing. The name includes the appended type label.
        ContactData item = mContactListAdapter.getItem(position);

        if (item.getName().trim().length() == 0 || item.getPhoneNumber().trim().length() == 0) {

        } else {
            mETName.setText(item.getName());
            mETPhonenumber.setText(item.getPhoneNumber());
        }
    }

    @OnClick({R.id.back_button, R.id.text_button})
    public void OnClickTopMenuControl(View v) {
        // The keyboard is hidden first for both buttons, using whichever view in the dialog window
        // holds focus.
        View current = null;
        if (getDialog() != null && getDialog().getWindow() != null) {
            current = getDialog().getWindow().getCurrentFocus();
        }
        if (current != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }
        switch (v.getId()) {

            case R.id.text_button:

                // Checks run in order: empty name, name over 30, empty number, number over 35. The
                // first failure focuses its field, shows an alert and leaves the dialog open; for
                // example, a 31-character name stops at the second check even when the number is
                // empty.
                String strName = mETName.getText().toString().trim();
                String strNumber = mETPhonenumber.getText().toString().trim();
                int name_length = strName.length();
                int number_length = strNumber.length();

                if (name_length == 0) {
                    // The lengths are of the trimmed text, so clearing the field removes an entry
                    // that held only spaces.
                    mETName.setText("");
                    mETName.requestFocus();
                    ((EmergencyCallActivity) getActivity()).showDialogDefault(R.string.emergencyphonelist_alert_title, R.string.emergencyphonelist_alert_msg_empty_name, false);
                } else if (name_length > 30) {
                    mETName.requestFocus();
                    String msg = getActivity().getString(R.string.emergencycall_alert_msg_name_too_long, 30);
                    ((EmergencyCallActivity) getActivity()).showDialogDefault(R.string.emergencyphonelist_alert_title, msg, false);
                } else if (number_length == 0) {
                    mETPhonenumber.setText("");
                    mETPhonenumber.requestFocus();
                    ((EmergencyCallActivity) getActivity()).showDialogDefault(R.string.emergencyphonelist_alert_title, R.string.emergencyphonelist_alert_msg_empty_phone, false);
                } else if (number_length > 35) {
                    mETPhonenumber.requestFocus();
                    String msg = getActivity().getString(R.string.emergencycall_alert_msg_phone_too_long, 35);
                    ((EmergencyCallActivity) getActivity()).showDialogDefault(R.string.emergencyphonelist_alert_title, msg, false);

                } else {
                    // The mode comes from matching the button label with the add string set in
                    // onResume, so the two must stay in step.
                    if (mTextBtn.getText().toString().equals(getResources().getString(R.string.emergencyphonelist_title_add))) {
                        addEmergencyCall();
                    } else {
                        modifyEmergencyCall(mPosition);
                    }
                    // The dialog closes only after a successful add or modify, never after a
                    // failed check.
                    dismiss();
                }

                break;

            case R.id.back_button:
                dismiss();
                break;
        }
    }

    @OnClick(R.id.tv_go_setting)
    public void startSystemAppSetting() {

        // When the fragment is detached there is nothing to launch from, so the tap is ignored.
        if (getActivity() == null) {
            return;
        }
        try {
            //시스템 설정으로 보내기
            Intent appDetail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI points the details screen at this app; if no activity can handle it,
            // the catch below falls back.
            appDetail.setData(Uri.parse("package:" + getActivity().getPackageName()));
            getActivity().startActivity(appDetail);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            //모든 앱 정보를 볼 수 있는 화면으로 보내기
            Intent manager = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            getActivity().startActivity(manager);
        }

    }

    /**
     * Appends a new entry with the trimmed field values to the host's emergency list adapter; the
     * cast throws if the host is another activity.
     */
    public void addEmergencyCall() {

        ((EmergencyCallActivity) getActivity()).getmEmergencyCallListAdapter().addEmergencyCallItem(new ContactData(mETName.getText().toString().trim(), mETPhonenumber.getText().toString().trim()));
    }

    /**
     * Replaces the entry at index, which came from the arguments, with the trimmed field values.
     */
    public void modifyEmergencyCall(int index) {
        ((EmergencyCallActivity) getActivity()).getmEmergencyCallListAdapter().setEmergencyCallItem(index, new ContactData(mETName.getText().toString().trim(), mETPhonenumber.getText().toString().trim()));

    }

    /**
     * 연락처 목록 가져오는 메소드
     */
    public ArrayList<ContactData> getContactList() {
        // Queries one row per phone number, so a contact with several numbers yields several
        // entries; column indices 0, 1 and 2 follow the projection order.
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.TYPE,
        };
        String[] selectionArgs = null;
        // 이름으로 오름차 순
        String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC";
        Cursor contactCursor = getContext().getContentResolver().query(uri, projection, null, selectionArgs, sortOrder);

        ArrayList<ContactData> contactList = new ArrayList<>();
        if (contactCursor != null && contactCursor.moveToFirst()) {
            do {
                // Dashes are stripped first. A 10-digit number becomes 3-3-4, e.g. 1234567890
                // becomes 123-456-7890; any other length over 8 becomes 3-4-rest, e.g. 12345678901
                // becomes 123-4567-8901; 8 digits or fewer stay as they are.
                String phoneNumber = contactCursor.getString(0).replaceAll("-", "");
                String name = contactCursor.getString(1);
                int type = contactCursor.getInt(2);

                if (phoneNumber.length() == 10) {
                    phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6);
                } else if (phoneNumber.length() > 8) {
                    phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7) + "-" + phoneNumber.substring(7);
                }
                // Mobile, home, work or company main, and the three fax types get a label appended
                // to the display name; every other type keeps the bare name.
                switch (type) {
                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                        name = name + getResources().getString(R.string.emergencyphonelist_type_phone);
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                        name = name + getResources().getString(R.string.emergencyphonelist_type_home);
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                        name = name + getResources().getString(R.string.emergencyphonelist_type_company);
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                    case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                    case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                        name = name + getResources().getString(R.string.emergencyphonelist_type_fax);
                        break;
                }

                ContactData contact = new ContactData(name, phoneNumber);
                contactList.add(contact);


            } while (contactCursor.moveToNext());
        }
        // The cursor is closed after the loop, which also covers a cursor that was empty and never
        // entered it.
        if (contactCursor != null) {
            contactCursor.close();
        }

        // The list is empty when the query returns null or no rows.
        return contactList;
    }


}

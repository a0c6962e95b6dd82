/*
 * Shows a dialog that lists every TimeZone ID in a RecyclerView through TimezoneAdapter, filtered
 * as the user types. mArrayListTimezone holds the full sorted list. mAdapterSelectedTimezone is
 * the visible subset, and the same list object is given to the adapter. The text watcher refills
 * that subset in place and tells the adapter to redraw. The host activity's listener and this
 * fragment are passed to the adapter along with the items, and back hides the keyboard before
 * dismissing.
 */
package com.zennedex.egloo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.revision.adpater.TimezoneAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.TimeZone;

public class SelectTimezoneDialogFragment extends BaseDialogFragment {

    @BindView(R.id.back_button)
    ImageButton mBackbtn;
    @BindView(R.id.textView_titlebar_subject)
    TextView mTitle;
    @BindView(R.id.rv_timezone_list)
    RecyclerView mRecyclerViewTimezone;
    @BindView(R.id.edittext_timezone_value)
    EditText mETTimezone;
    /**
     * Shared with the adapter, so it must be changed in place, not reassigned, or the list on
     * screen stops updating.
     */
    ArrayList<String> mAdapterSelectedTimezone = new ArrayList<>();
    /**
     * Complete sorted ID list, used as the source for every filter pass.
     */
    ArrayList<String> mArrayListTimezone = new ArrayList<>();
    TimezoneAdapter mAdapterListAdapter;
    private OnItemSelectedListener mListener;
    private Context mContext;

    public static SelectTimezoneDialogFragment newInstance() {

        return new SelectTimezoneDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_timezone, container, false);
        bindButterKnife(ButterKnife.bind(this, view));
        mTitle.setText(R.string.general_timezone);

        String[] timeZoneNames = TimeZone.getAvailableIDs();
        Collections.addAll(mArrayListTimezone,timeZoneNames);

        // Natural String order, so IDs group by their region prefix: "Africa/..." comes before
        // "America/...".
        Collections.sort(mArrayListTimezone, new Sort());
        mAdapterSelectedTimezone.addAll(mArrayListTimezone);
        mAdapterListAdapter = new TimezoneAdapter();
        // mListener was set in onAttach, which runs before onCreateView.
        mAdapterListAdapter.setItems(mAdapterSelectedTimezone, mListener, this);
        mRecyclerViewTimezone.setAdapter(mAdapterListAdapter);
        // mContext comes from onAttach(Context).
        mRecyclerViewTimezone.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mETTimezone.addTextChangedListener(mTextWatcher);
        // The search field is bound only here, so the keyboard is asked for through the dialog's
        // window, which shows it once the dialog is up.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnItemSelectedListener, or this cast throws
        // ClassCastException.
        mListener = (SelectTimezoneDialogFragment.OnItemSelectedListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Also needed by hidekeyboard to get the input method service.
        mContext = context;
    }

    @OnClick(R.id.back_button)
    void OnBack(View view) {
        hidekeyboard();
        dismiss();
    }

    public void setmListener(OnItemSelectedListener listener) {

    }

    private class Sort implements Comparator<String> {
        @Override
        public int compare(String timezonea, String timezoneb) {
            // Same as String's natural ordering: compares char by char and is case-sensitive.
            return timezonea.compareTo(timezoneb);
        }
    }

    public interface OnItemSelectedListener {
        void onSelectedTimezone(String selectedItem);
    }

    // Filters the time zone list as the user types
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Rebuilt from the full list on every change. Empty text matches every ID, because
            // contains("") is true.
            mAdapterSelectedTimezone.clear();
            for(int i = 0; i < mArrayListTimezone.size(); i++){
                // Case-insensitive substring match, so "york" matches "America/New_York".
                if(mArrayListTimezone.get(i).toLowerCase().contains(s.toString().toLowerCase())){
                    mAdapterSelectedTimezone.add(mArrayListTimezone.get(i));
                }
            }
            // The full-list notify redraws every row, because the contents may change anywhere in
            // the list.
            mAdapterListAdapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public void hidekeyboard()
    {
        View view = getView();
        // Does nothing once the fragment's view is gone.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

/*
 * Shows a dialog that lists countries by their English names, built from the JVM's available
 * locales, sorted, and filtered as the user types. Tapping a row sends the name and its two-letter
 * country code to the host activity through OnItemSelectedListener, then closes the dialog.
 * mArrayListLocale and mArrayListName are parallel lists in the same sorted order, with each name
 * appearing once. The adapter filters over the names, so a tapped row is mapped back to its locale
 * by its name.
 */
package com.zennedex.egloo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class SelectCountryDialogFragment extends BaseDialogFragment {

    @BindView(R.id.back_button)
    ImageButton mBackbtn;
    @BindView(R.id.textView_titlebar_subject)
    TextView mTitle;
    @BindView(R.id.listView_country_list)
    ListView mListViewCountry;
    @BindView(R.id.et_country_en)
    EditText mETCountry;

    /**
     * One locale per country, sorted by English name; index i matches mArrayListName.get(i).
     */
    ArrayList<Locale> mArrayListLocale = new ArrayList<>();
    /**
     * Backing list of the adapter, and the list that indexOf searches on a click.
     */
    ArrayList<String> mArrayListName = new ArrayList<>();
    ArrayAdapter<String> mAdapterListLocale;
    private OnItemSelectedListener mListener;
    public static SelectCountryDialogFragment newInstance() {

        return new SelectCountryDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_country, container, false);
        bindButterKnife(ButterKnife.bind(this, view));

        mTitle.setText(R.string.selectcountry_title);
        Locale[] locales = Locale.getAvailableLocales();
        ArrayList<String> countries = new ArrayList<String>();
        for (Locale locale : locales) {
            // Skips locales with no country, such as plain "en". It keeps only the first locale
            // for each English country name, so en_US and es_US produce a single "United States"
            // entry.
            if (!locale.getCountry().isEmpty() && !countries.contains(locale.getDisplayCountry(Locale.ENGLISH))) {
                countries.add(locale.getDisplayCountry(Locale.ENGLISH));
                mArrayListLocale.add(locale);
            }
        }
        // The names are built only after sorting, so both lists share the same order.
        Collections.sort(mArrayListLocale, new Sort());
        for (Locale locale : mArrayListLocale) {
            mArrayListName.add(locale.getDisplayCountry(Locale.ENGLISH));
        }
        // Uses the built-in single-line row layout, which shows one name per row.
        mAdapterListLocale = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mArrayListName);
        mListViewCountry.setAdapter(mAdapterListLocale);

        mETCountry.addTextChangedListener(mTextWatcher);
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
        mListener = (SelectCountryDialogFragment.OnItemSelectedListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @OnItemClick(R.id.listView_country_list)
    public void OnItemClick(int position) {
        if (mListener != null && mArrayListLocale != null) {
            // position is the row in the filtered list, so the name is read from the adapter and
            // indexOf finds it in the full list. For example, typing "ger" can put "Germany" at
            // position 0, and indexOf then returns its full-list index to read its country code.
            mListener.onSelectedCountry(mAdapterListLocale.getItem(position) , mArrayListLocale.get(mArrayListName.indexOf(mAdapterListLocale.getItem(position))).getCountry());
        }
        dismiss();
    }
    @OnClick(R.id.back_button)
    void OnBack(View view){

        dismiss();
    }

    private class Sort implements Comparator<Locale> {
        @Override
        public int compare(Locale a, Locale b) {
            // Plain String order on the English names, which is case-sensitive.
            return a.getDisplayCountry(Locale.ENGLISH).compareTo(b.getDisplayCountry(Locale.ENGLISH));
        }
    }

    // Filters the country list as the user types
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(mAdapterListLocale!=null) {
                // ArrayAdapter's filter runs in the background and keeps names that start with the
                // typed text, or that have a space-separated word starting with it, ignoring case.
                mAdapterListLocale.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Implemented by the host activity; selectedCode is Locale.getCountry(), such as "DE".
     */
    public interface OnItemSelectedListener {
        void onSelectedCountry(String selectedItem, String selectedCode);
    }
}

/*
 * Lets the user search postal addresses through the Epost API and hands the chosen zip code and
 * address back to the host activity. A tap on the find button encodes the trimmed text, runs the
 * search off the UI thread and passes the result to updateList. updateList fills two parallel
 * lists: mItems holds the response items and mItemNames the rows the adapter shows. A tap on a row
 * reads the item at the same index, calls the activity's onSelected and closes the dialog. The
 * host activity must implement OnItemSelectedListener before the fragment attaches.
 */
package com.zennedex.egloo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseDialogFragment;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.libnetwork.epost.Epost;
import com.zennedex.egloo.libnetwork.epost.EpostResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 주소 검색 화면: Epost 우편번호 검색 결과에서 고른 우편번호와 주소를 호출한 activity에 알린다.
 */
public class FindAddressDialogFragment extends BaseDialogFragment {

    @BindView(R.id.edittext_input_address) EditText mEtInputAddress;
    @BindView(R.id.listview_zip_code) ListView mListViewZipCode;
    @BindView(R.id.textview_notice_search_address) TextView mTvNotice;

    /**
     * Kept index-aligned with mItemNames: row i of the list shows mItemNames[i], and a tap on that
     * row reads mItems[i].
     */
    private final List<EpostResponse.Post.Item> mItems = new ArrayList<>();
    private final List<String> mItemNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private OnItemSelectedListener mListener;

    public static FindAddressDialogFragment newInstance() {
        return new FindAddressDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_find_post_zipcode, container, false);
        bindButterKnife(ButterKnife.bind(this, view));

        // The adapter wraps mItemNames itself, so updateList changes that list in place and then
        // only needs notifyDataSetChanged.
        mAdapter = new ArrayAdapter<>(getActivity(), R.layout.list_post_item, R.id.text1, mItemNames);
        mListViewZipCode.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // If the activity does not implement the listener, the cast below throws
        // ClassCastException during attach.
        super.onAttach(activity);

        // 호출한 activity는 OnItemSelectedListener를 구현해야 함
        mListener = (FindAddressDialogFragment.OnItemSelectedListener) activity;
    }

    //주소 검색
    @OnClick(R.id.button_find)
    void onClickFind(View view) {
        String input = mEtInputAddress.getText().toString().trim();
        // Blank or all-space input sends no request and leaves the current list as it is.
        if (input.isEmpty()) {
            return;
        }

        String query;
        try {
            query = URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
            return;
        }

        closeKeypad();
        showLoadingIndicator();
        // The request runs on the io scheduler and its result is handled on the UI thread. The
        // subscription is handed to addDisposable, and the indicator shown just before is hidden
        // on both the success and the error path.
        addDisposable(Epost.INSTANCE.getApi().getFindAddress(Epost.INSTANCE.getRegKey(), 1, "postNew", 50, query)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(response -> {
                    hideLoadingIndicator();
                    List<EpostResponse.Post.Item> items = null;
                    EpostResponse.Post post = response.body();
                    // A missing body or missing page data counts as no result, and
                    // updateList(null) then empties the list and shows the notice.
                    if (post != null && post.getPageData() != null) {
                        items = post.getPageData().getItems();
                    }
                    updateList(items);
                }, t -> {
                    Timber.e(t);
                    hideLoadingIndicator();
                    // A failed call clears any earlier results instead of leaving them on screen.
                    updateList(null);
                }));
    }

    /**
     * Replaces the rows with items, each labelled "[postcode] address"; for example, postcode
     * 12345 with address "Main St 1" becomes "[12345] Main St 1". Null or empty input leaves both
     * lists empty, and the notice is shown only when no row remains.
     */
    private void updateList(List<EpostResponse.Post.Item> items) {
        mItems.clear();
        mItemNames.clear();
        if (items != null) {
            for (EpostResponse.Post.Item item : items) {
                mItems.add(item);
                mItemNames.add("[" + item.getPostcd() + "] " + item.getAddress());
            }
        }
        mAdapter.notifyDataSetChanged();
        mTvNotice.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    //검색된 주소 선택
    @OnItemClick(R.id.listview_zip_code)
    void onItemClick(int position) {
        if (mListener != null) {
            // position comes from the list view, whose rows match mItems by index.
            EpostResponse.Post.Item item = mItems.get(position);
            mListener.onSelected(item.getPostcd(), item.getAddress());
        }
        // The dialog closes after a tap even when no listener is set.
        dismiss();
    }

    public interface OnItemSelectedListener {
        void onSelected(String zipcode, String fullAddress);
    }
}

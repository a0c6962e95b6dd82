/*
 * Hosts two tabs that swap pages inside main_content_frame_cloud: tab 0 shows
 * ClipGeneratePageFragment and tab 1 shows ClipListForCloudFragment. onViewCreated registers this
 * fragment as the tab listener and calls onTabClicked(0), so the generate page appears first. Each
 * tab click builds a new page instance and replaces the one in the frame, so the replaced page's
 * state is not kept. The click also switches the underbar and text colours to mark the selected
 * tab.
 */
package com.zennedex.egloo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.ClipActivity;
import com.zennedex.egloo.base.BaseActivity;
import com.zennedex.egloo.base.BaseFragment;
import com.zennedex.egloo.view.TabLayout;

public class ClipMainForCloudFragment extends BaseFragment
        implements TabLayout.OnTabClickListener {

    @BindView(R.id.main_tabs)
    TabLayout mTabs;

    @BindView(R.id.textview_tab1)
    TextView mTVTab1;

    @BindView(R.id.textview_tab2)
    TextView mTVTab2;

    @BindView(R.id.view_selected_underbar1)
    View mVUnderBar1;

    @BindView(R.id.view_selected_underbar2)
    View mVUnderBar2;

    @BindView(R.id.main_content_frame_cloud)
    FrameLayout mContentFrame;

    /**
     * Set in onAttach and cast to BaseActivity and ClipActivity below, so the host must be a
     * ClipActivity.
     */
    private Context mContext;

    public static ClipMainForCloudFragment newInstance() { return new ClipMainForCloudFragment(); }

    public ClipMainForCloudFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_clip_main_for_cloud, container, false);
        Unbinder unbinder = ButterKnife.bind(this, view);

        bindButterKnife(unbinder);

        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTabs.setOnTabClickListener(this);

        mVUnderBar1.setVisibility(View.VISIBLE);
        mVUnderBar2.setVisibility(View.INVISIBLE);
        // Calling the handler directly shows the generate page and sets the tab colours when the
        // view is first created.
        onTabClicked(0);

    }

    // 탭 클릭
    @Override
    public void onTabClicked(int position) {
        // Tab 0 uses this tag and tab 1 overwrites it. Any other position leaves the fragment
        // null, and nothing is replaced.
        String tag = "TAG_FRG_CLIP_MAKE_PAGE";
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = ClipGeneratePageFragment.newInstance();

                mVUnderBar1.setVisibility(View.VISIBLE);
                mVUnderBar2.setVisibility(View.INVISIBLE);
                mTVTab1.setTextColor(getResources().getColor(R.color.black));
                mTVTab2.setTextColor(getResources().getColor(R.color.gray));
                break;
            case 1:
                ((BaseActivity) mContext).hideSoftInput();

                fragment = ClipListForCloudFragment.newInstance();
                tag = "TAG_FRG_CLIP_LIST_PAGE";

                mVUnderBar1.setVisibility(View.INVISIBLE);
                mVUnderBar2.setVisibility(View.VISIBLE);
                mTVTab1.setTextColor(getResources().getColor(R.color.gray));
                mTVTab2.setTextColor(getResources().getColor(R.color.black));
                break;
        }

        if (fragment != null) {
            FragmentManager fragmentManager = ((ClipActivity) mContext).getSupportFragmentManager();
            // A commit after state has been saved would throw, so the swap is skipped when the
            // manager is destroyed or has saved its state.
            if (fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
                return;
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever page is currently in the frame and adds the new one under
            // its tag.
            fragmentTransaction.replace(R.id.main_content_frame_cloud, fragment, tag);
            fragmentTransaction.commit();
        }
    }




}

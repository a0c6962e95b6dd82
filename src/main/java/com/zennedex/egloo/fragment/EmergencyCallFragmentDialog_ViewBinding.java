/*
 * Binds the emergency call dialog's views and routes taps into it: the back and confirm buttons
 * both call OnClickTopMenuControl, the settings link calls startSystemAppSetting, and list item
 * taps call onItemClickControl. The constructor must run after inflation, since each lookup is
 * required and fails on a missing id or a wrong type. It keeps the views that got listeners so
 * unbind can detach them and clear the target's fields, and unbind works only once.
 */
package com.zennedex.egloo.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class EmergencyCallFragmentDialog_ViewBinding implements Unbinder {
    private EmergencyCallFragmentDialog target;

    /**
     * Each clickable view is held here from binding until unbind, which removes its listener and
     * then nulls it.
     */
    private View view360f;

    private View view360d;

    private View view3641;

    private View view360c;

    @UiThread
    public EmergencyCallFragmentDialog_ViewBinding(final EmergencyCallFragmentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackbtn' and method 'OnClickTopMenuControl'");
        target.mBackbtn = Utils.castView(view, R.id.back_button, "field 'mBackbtn'", ImageButton.class);
        view360d = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one is
        // handled, so a quick double tap does not confirm or dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickTopMenuControl(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.textView_titlebar_subject, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_button, "field 'mTextBtn' and method 'OnClickTopMenuControl'");
        target.mTextBtn = Utils.castView(view, R.id.text_button, "field 'mTextBtn'", TextView.class);
        view3641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickTopMenuControl(p0);
            }
        });
        target.mTVNoPermission = Utils.findRequiredViewAsType(source, R.id.textviewo_no_permission, "field 'mTVNoPermission'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_setting, "field 'mTvGoSetting' and method 'startSystemAppSetting'");
        target.mTvGoSetting = Utils.castView(view, R.id.tv_go_setting, "field 'mTvGoSetting'", TextView.class);
        view360f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startSystemAppSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.listview_contact_list, "field 'mContactList' and method 'onItemClickControl'");
        target.mContactList = Utils.castView(view, R.id.listview_contact_list, "field 'mContactList'", ListView.class);
        view360c = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClickControl(p0, p1, p2, p3);
            }
        });
        target.mETName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mETName'", EditText.class);
        target.mETPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'mETPhonenumber'", EditText.class);
        target.mETSearch = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'mETSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        EmergencyCallFragmentDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackbtn = null;
        target.mTitle = null;
        target.mTextBtn = null;
        target.mTVNoPermission = null;
        target.mTvGoSetting = null;
        target.mContactList = null;
        target.mETName = null;
        target.mETPhonenumber = null;
        target.mETSearch = null;

        // Removing the listeners releases the anonymous classes' hold on target, so the views no
        // longer keep the dialog fragment reachable.
        view360d.setOnClickListener(null);
        view360d = null;
        view3641.setOnClickListener(null);
        view3641 = null;
        view360f.setOnClickListener(null);
        view360f = null;
        ((AdapterView<?>) view360c).setOnItemClickListener(null);
        view360c = null;
    }
}

/*
 * Binds an EventListView's child views to its fields and sends clicks on the previous-date and
 * next-date buttons to onDateControlBtnClicked, passing the clicked View. unbind reverses this by
 * nulling those fields and removing both listeners, and it throws if it is called a second time.
 */
package com.zennedex.egloo.event.list;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class EventListView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already released.
     */
    private EventListView target;

    /**
     * The two buttons are kept only so that unbind can remove their listeners.
     */
    private View ibtnPreDate;
    private View btnNextDate;

    public EventListView_ViewBinding(EventListView target) {
        // The view itself is the root searched for its children.
        this(target, target);
    }

    public EventListView_ViewBinding(final EventListView target, View source) {
        this.target = target;

        // Butterknife fails here when the id is absent from source, and it quotes the field name
        // in the error.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mRvTimes = Utils.findRequiredViewAsType(source, R.id.rv_times, "field 'mRvTimes'", RecyclerView.class);
        target.mVUnderlineTimeFocused = Utils.findRequiredView(source, R.id.v_underline_time_focused, "field 'mVUnderlineTimeFocused'");
        target.mLvEvent = Utils.findRequiredViewAsType(source, R.id.lv_event, "field 'mLvEvent'", ListView.class);
        target.mTvNoEvent = Utils.findRequiredViewAsType(source, R.id.tv_no_event, "field 'mTvNoEvent'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ibtn_pre_date, "method 'onDateControlBtnClicked'");
        ibtnPreDate = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not step the date twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateControlBtnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_date, "method 'onDateControlBtnClicked'");
        btnNextDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateControlBtnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EventListView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvDate = null;
        target.mRvTimes = null;
        target.mVUnderlineTimeFocused = null;
        target.mLvEvent = null;
        target.mTvNoEvent = null;

        ibtnPreDate.setOnClickListener(null);
        ibtnPreDate = null;
        btnNextDate.setOnClickListener(null);
        btnNextDate = null;
    }
}

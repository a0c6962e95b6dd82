/*
 * Binds a layout that is inflated straight into a caller-supplied container, so the container
 * itself becomes the binding's root. There is only one inflate overload, and it requires a parent.
 * It inflates into that parent and then binds against the parent, finding eight required children
 * by id in a fixed order. A holder is returned only when all of them are found.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class EventListViewContentBinding implements ViewBinding {
  /**
   * The root is typed as plain View because it is whatever container was passed to inflate, not a
   * view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnNextDate;

  @NonNull
  public final ImageButton ibtnPreDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final ListView lvEvent;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoEvent;

  @NonNull
  public final View vUnderlineTimeFocused;

  private EventListViewContentBinding(@NonNull View rootView, @NonNull ImageButton btnNextDate,
      @NonNull ImageButton ibtnPreDate, @NonNull LinearLayout llDate, @NonNull ListView lvEvent,
      @NonNull RecyclerView rvTimes, @NonNull TextView tvDate, @NonNull TextView tvNoEvent,
      @NonNull View vUnderlineTimeFocused) {
    this.rootView = rootView;
    this.btnNextDate = btnNextDate;
    this.ibtnPreDate = ibtnPreDate;
    this.llDate = llDate;
    this.lvEvent = lvEvent;
    this.rvTimes = rvTimes;
    this.tvDate = tvDate;
    this.tvNoEvent = tvNoEvent;
    this.vUnderlineTimeFocused = vUnderlineTimeFocused;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout's children have nowhere to go without a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent
    // immediately. That is why bind is given parent rather than the return value.
    inflater.inflate(R.layout.event_list_view_content, parent);
    // Lookups search all of parent. If parent already holds another view with one of these ids,
    // findViewById may return that one instead of the newly inflated child.
    return bind(parent);
  }

  @NonNull
  public static EventListViewContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks stop at the first missing id. For example, a layout lacking tv_date and
    // tv_no_event reports tv_date.
    missingId: {
      id = R.id.btn_next_date;
      ImageButton btnNextDate = rootView.findViewById(id);
      if (btnNextDate == null) {
        break missingId;
      }

      id = R.id.ibtn_pre_date;
      ImageButton ibtnPreDate = rootView.findViewById(id);
      if (ibtnPreDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.lv_event;
      ListView lvEvent = rootView.findViewById(id);
      if (lvEvent == null) {
        break missingId;
      }

      id = R.id.rv_times;
      RecyclerView rvTimes = rootView.findViewById(id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_event;
      TextView tvNoEvent = rootView.findViewById(id);
      if (tvNoEvent == null) {
        break missingId;
      }

      id = R.id.v_underline_time_focused;
      // This child is looked up as a plain View, so any view class under v_underline_time_focused
      // satisfies it.
      View vUnderlineTimeFocused = rootView.findViewById(id);
      if (vUnderlineTimeFocused == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind accepts a container of any type.
      return new EventListViewContentBinding(rootView, btnNextDate, ibtnPreDate, llDate, lvEvent,
          rvTimes, tvDate, tvNoEvent, vUnderlineTimeFocused);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

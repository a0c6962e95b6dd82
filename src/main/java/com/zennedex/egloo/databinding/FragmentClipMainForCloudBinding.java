/*
 * Holds typed references to the views of the fragment_clip_main_for_cloud layout: a content frame,
 * a TabLayout, two tab labels and two underbar views. Both inflate overloads create the layout and
 * pass its root to bind, which looks up each child by ID in a fixed order and then builds the
 * holder, whose fields are final; getRoot returns the LinearLayout root.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.view.TabLayout;

public final class FragmentClipMainForCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContentFrameCloud;

  @NonNull
  public final TabLayout mainTabs;

  @NonNull
  public final TextView textviewTab1;

  @NonNull
  public final TextView textviewTab2;

  @NonNull
  public final View viewSelectedUnderbar1;

  @NonNull
  public final View viewSelectedUnderbar2;

  private FragmentClipMainForCloudBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContentFrameCloud, @NonNull TabLayout mainTabs,
      @NonNull TextView textviewTab1, @NonNull TextView textviewTab2,
      @NonNull View viewSelectedUnderbar1, @NonNull View viewSelectedUnderbar2) {
    this.rootView = rootView;
    this.mainContentFrameCloud = mainContentFrameCloud;
    this.mainTabs = mainTabs;
    this.textviewTab1 = textviewTab1;
    this.textviewTab2 = textviewTab2;
    this.viewSelectedUnderbar1 = viewSelectedUnderbar1;
    this.viewSelectedUnderbar2 = viewSelectedUnderbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipMainForCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is created detached, and no parent layout params are
    // produced for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipMainForCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens through addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clip_main_for_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipMainForCloudBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found.
    // Because lookups run in this order, only the first absent view is reported: if both main_tabs
    // and textview_tab1 are absent, the message names main_tabs.
    missingId: {
      id = R.id.main_content_frame_cloud;
      FrameLayout mainContentFrameCloud = rootView.findViewById(id);
      if (mainContentFrameCloud == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      TabLayout mainTabs = rootView.findViewById(id);
      if (mainTabs == null) {
        break missingId;
      }

      id = R.id.textview_tab1;
      TextView textviewTab1 = rootView.findViewById(id);
      if (textviewTab1 == null) {
        break missingId;
      }

      id = R.id.textview_tab2;
      TextView textviewTab2 = rootView.findViewById(id);
      if (textviewTab2 == null) {
        break missingId;
      }

      id = R.id.view_selected_underbar1;
      View viewSelectedUnderbar1 = rootView.findViewById(id);
      if (viewSelectedUnderbar1 == null) {
        break missingId;
      }

      id = R.id.view_selected_underbar2;
      View viewSelectedUnderbar2 = rootView.findViewById(id);
      if (viewSelectedUnderbar2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast instead of
      // reaching the missing-view exception.
      return new FragmentClipMainForCloudBinding((LinearLayout) rootView, mainContentFrameCloud,
          mainTabs, textviewTab1, textviewTab2, viewSelectedUnderbar1, viewSelectedUnderbar2);
    }
    // Reached only by a break; getResourceName turns the integer ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

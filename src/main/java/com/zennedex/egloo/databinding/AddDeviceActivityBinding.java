/*
 * Holds typed references to the add-device screen's views: a FrameLayout root, a back/next button
 * group, a full-screen video container and a NonSwipeViewPager for the content pages. inflate
 * creates the layout and hands the root to bind. bind looks up each required id in turn and throws
 * on the first one absent, so a built instance has every field non-null.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.libwidget.base.viewpager.NonSwipeViewPager;

public final class AddDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clBtnGroup;

  @NonNull
  public final FrameLayout flInstallVideoFullScreen;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final NonSwipeViewPager vpContent;

  private AddDeviceActivityBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull ConstraintLayout clBtnGroup,
      @NonNull FrameLayout flInstallVideoFullScreen, @NonNull LinearLayoutCompat llMain,
      @NonNull NonSwipeViewPager vpContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clBtnGroup = clBtnGroup;
    this.flInstallVideoFullScreen = flInstallVideoFullScreen;
    this.llMain = llMain;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind can run first; when attachToParent is true the view
    // is added afterwards, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.add_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves the
    // first missing id in id for the message below.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clBtnGroup;
      ConstraintLayout clBtnGroup = rootView.findViewById(id);
      if (clBtnGroup == null) {
        break missingId;
      }

      id = R.id.flInstallVideoFullScreen;
      FrameLayout flInstallVideoFullScreen = rootView.findViewById(id);
      if (flInstallVideoFullScreen == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayoutCompat llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.vpContent;
      NonSwipeViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind needs this layout's own root view; a view of
      // another type throws ClassCastException.
      return new AddDeviceActivityBinding((FrameLayout) rootView, btnBack, btnNext, clBtnGroup,
          flInstallVideoFullScreen, llMain, vpContent);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

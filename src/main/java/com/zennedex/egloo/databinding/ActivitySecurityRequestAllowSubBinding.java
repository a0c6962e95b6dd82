/*
 * Gives typed access to the nine identified views of the activity_security_request_allow_sub
 * layout, whose root is a ConstraintLayout. inflate builds the view tree and hands it to bind,
 * which resolves each id under the root and only then calls the private constructor, so every
 * public field is non-null from the start. getRoot returns that ConstraintLayout with its own
 * type.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

/**
 * Field names equal the ids exactly, e.g. field toolBarTitle comes from R.id.toolBarTitle, so each
 * lookup in bind uses the field's own name as its id.
 */
public final class ActivitySecurityRequestAllowSubBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout with any other root
   * element fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprovalRequest;

  @NonNull
  public final Button btnChangeMasterDevice;

  /**
   * A second ConstraintLayout found by id below the root; since findViewById also checks the view
   * it is called on, it would be the root itself only if the root carried the clContent id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etRequestMessage;

  @NonNull
  public final LinearLayout llRequestMessage;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * This is the appcompat Toolbar, so the layout element must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvRequestMessage;

  private ActivitySecurityRequestAllowSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprovalRequest, @NonNull Button btnChangeMasterDevice,
      @NonNull ConstraintLayout clContent, @NonNull EditText etRequestMessage,
      @NonNull LinearLayout llRequestMessage, @NonNull ProgressBar pbLoading,
      @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle,
      @NonNull TextView tvRequestMessage) {
    this.rootView = rootView;
    this.btnApprovalRequest = btnApprovalRequest;
    this.btnChangeMasterDevice = btnChangeMasterDevice;
    this.clContent = clContent;
    this.etRequestMessage = etRequestMessage;
    this.llRequestMessage = llRequestMessage;
    this.pbLoading = pbLoading;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvRequestMessage = tvRequestMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityRequestAllowSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so bind receives the ConstraintLayout itself; attaching happens
   * afterwards through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySecurityRequestAllowSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security_request_allow_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityRequestAllowSubBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // Lookups run in field order: if btnApprovalRequest and several later views are all absent,
      // the message names only btnApprovalRequest.
      id = R.id.btnApprovalRequest;
      Button btnApprovalRequest = rootView.findViewById(id);
      if (btnApprovalRequest == null) {
        break missingId;
      }

      id = R.id.btnChangeMasterDevice;
      Button btnChangeMasterDevice = rootView.findViewById(id);
      if (btnChangeMasterDevice == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etRequestMessage;
      EditText etRequestMessage = rootView.findViewById(id);
      if (etRequestMessage == null) {
        break missingId;
      }

      id = R.id.llRequestMessage;
      LinearLayout llRequestMessage = rootView.findViewById(id);
      if (llRequestMessage == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestMessage;
      TextView tvRequestMessage = rootView.findViewById(id);
      if (tvRequestMessage == null) {
        break missingId;
      }

      return new ActivitySecurityRequestAllowSubBinding((ConstraintLayout) rootView,
          btnApprovalRequest, btnChangeMasterDevice, clContent, etRequestMessage, llRequestMessage,
          pbLoading, toolBar, toolBarTitle, tvRequestMessage);
    }
    // Only the first missing id reaches this line; other absent views go unreported until that one
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

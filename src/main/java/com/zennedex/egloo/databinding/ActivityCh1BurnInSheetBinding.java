/*
 * Binds the activity_ch1_burn_in_sheet layout: inflate creates the view tree, and bind resolves
 * seven required child views into final fields. If any id is absent, bind throws a
 * NullPointerException naming it, so a returned binding always has every view. getRoot returns the
 * root ConstraintLayout that bind was given.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ActivityCh1BurnInSheetBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. The other fields are views found within it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout llMotionActiveSetup;

  @NonNull
  public final SeekBar sbAlphaScale;

  @NonNull
  public final SwitchCompat swShowStatusBurnIn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Called only once bind has found every view, which keeps all fields non-null.
   */
  private ActivityCh1BurnInSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView content, @NonNull ImageButton ibtnClose,
      @NonNull LinearLayout llMotionActiveSetup, @NonNull SeekBar sbAlphaScale,
      @NonNull SwitchCompat swShowStatusBurnIn, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.content = content;
    this.ibtnClose = ibtnClose;
    this.llMotionActiveSetup = llMotionActiveSetup;
    this.sbAlphaScale = sbAlphaScale;
    this.swShowStatusBurnIn = swShowStatusBurnIn;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCh1BurnInSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCh1BurnInSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root and not the parent. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_ch1_burn_in_sheet, parent, false);
    // Attaching by hand needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCh1BurnInSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out of this label on null, leaving id set to the failing lookup for the
    // message after the block.
    missingId: {
      id = R.id.content;
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      // The failure order follows the lookup order. With content present and llMotionActiveSetup
      // missing, the break happens here and later ids are never checked.
      id = R.id.llMotionActiveSetup;
      LinearLayout llMotionActiveSetup = rootView.findViewById(id);
      if (llMotionActiveSetup == null) {
        break missingId;
      }

      id = R.id.sbAlphaScale;
      SeekBar sbAlphaScale = rootView.findViewById(id);
      if (sbAlphaScale == null) {
        break missingId;
      }

      id = R.id.swShowStatusBurnIn;
      SwitchCompat swShowStatusBurnIn = rootView.findViewById(id);
      if (swShowStatusBurnIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityCh1BurnInSheetBinding((ConstraintLayout) rootView, content, ibtnClose,
          llMotionActiveSetup, sbAlphaScale, swShowStatusBurnIn, tvTitle, vDivider);
    }
    // getResourceName maps the numeric id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the list_item_simple_white layout, whose root is itself the single TextView, in a view
 * binding. inflate creates the view without attaching it, adds it to the parent only when
 * attachToParent is true, and then calls bind. bind casts the root, so rootView and tvItem are the
 * same object.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

import java.util.Objects;

public final class ListItemSimpleWhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private ListItemSimpleWhiteBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching the view. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_simple_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleWhiteBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // If the given view is not a TextView, this cast throws a ClassCastException.
    TextView tvItem = (TextView) rootView;

    return new ListItemSimpleWhiteBinding((TextView) rootView, tvItem);
  }
}

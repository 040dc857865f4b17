/*
 * Wraps the spinner layout, whose root is itself a CheckedTextView, so the binding has no child
 * fields and getRoot is the only view it exposes. inflate creates the view and bind wraps it.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SpinnerBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    // No child lookups happen, so the only check is on rootView itself; a null argument throws
    // NullPointerException with the message rootView, and a root of any other type fails the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerBinding((CheckedTextView) rootView);
  }
}

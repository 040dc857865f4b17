/*
 * Binds the spinner_loans_year layout, a RelativeLayout root holding one TextView exposed as
 * SpinnerItemTextView. inflate builds the tree and passes its root to bind, which finds that
 * TextView by ID and wraps both views in the binding.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

public final class SpinnerLoansYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SpinnerItemTextView;

  private SpinnerLoansYearBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView SpinnerItemTextView) {
    this.rootView = rootView;
    this.SpinnerItemTextView = SpinnerItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLoansYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLoansYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_loans_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLoansYearBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; if Spinner_Item_TextView is missing, the exception
    // names that resource, and otherwise the root must be a RelativeLayout or the cast throws
    // ClassCastException.
    int id = R.id.Spinner_Item_TextView;
    TextView SpinnerItemTextView = rootView.findViewById(id);
    if (SpinnerItemTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SpinnerLoansYearBinding((RelativeLayout) rootView, SpinnerItemTextView);
  }
}

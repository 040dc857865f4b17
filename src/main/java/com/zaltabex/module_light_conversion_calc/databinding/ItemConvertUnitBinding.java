/*
 * Binds the item_convert_unit layout, a ConstraintLayout holding a Guideline and two text views.
 * inflate builds the tree and passes its root to bind, which looks up the three children by ID and
 * builds the binding only when each is present, otherwise throwing NullPointerException that names
 * the missing ID.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

public final class ItemConvertUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvOutputUnitNum;

  @NonNull
  public final TextView tvUnit;

  private ItemConvertUnitBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView tvOutputUnitNum, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvOutputUnitNum = tvOutputUnitNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent; attaching here instead of in the inflater
    // keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.item_convert_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertUnitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // The lookup order is guideline, tvOutputUnitNum, tvUnit; the first null one leaves the block
    // with id still set to that view's ID.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvOutputUnitNum;
      TextView tvOutputUnitNum = rootView.findViewById(id);
      if (tvOutputUnitNum == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException.
      return new ItemConvertUnitBinding((ConstraintLayout) rootView, guideline, tvOutputUnitNum,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_unit_of_length layout to four typed fields: a CustomizeKeyboardView, a
 * RecyclerView and two text views. Either inflate overload builds the tree and passes its root to
 * bind, which finds each child by ID and returns a binding only when all four exist. Otherwise it
 * throws NullPointerException naming the first missing ID. The root is cast to ConstraintLayout.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;
import com.zaltabex.module_light_conversion_calc.view.CustomizeKeyboardView;

public final class FragmentUnitOfLengthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomizeKeyboardView keybaordView;

  @NonNull
  public final RecyclerView rclUniCalc;

  @NonNull
  public final TextView tvInputUnitNum;

  @NonNull
  public final TextView tvInputUnitPick;

  private FragmentUnitOfLengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomizeKeyboardView keybaordView, @NonNull RecyclerView rclUniCalc,
      @NonNull TextView tvInputUnitNum, @NonNull TextView tvInputUnitPick) {
    this.rootView = rootView;
    this.keybaordView = keybaordView;
    this.rclUniCalc = rclUniCalc;
    this.tvInputUnitNum = tvInputUnitNum;
    this.tvInputUnitPick = tvInputUnitPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitOfLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitOfLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means bind always receives the layout's
    // root, never the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unit_of_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitOfLengthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Children are checked in declaration order and id tracks the current one, so if keybaordView
    // and rclUniCalc are found but tvInputUnitNum is not, the message names tvInputUnitNum.
    missingId: {
      id = R.id.keybaordView;
      CustomizeKeyboardView keybaordView = rootView.findViewById(id);
      if (keybaordView == null) {
        break missingId;
      }

      id = R.id.rclUniCalc;
      RecyclerView rclUniCalc = rootView.findViewById(id);
      if (rclUniCalc == null) {
        break missingId;
      }

      id = R.id.tvInputUnitNum;
      TextView tvInputUnitNum = rootView.findViewById(id);
      if (tvInputUnitNum == null) {
        break missingId;
      }

      id = R.id.tvInputUnitPick;
      TextView tvInputUnitPick = rootView.findViewById(id);
      if (tvInputUnitPick == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentUnitOfLengthBinding((ConstraintLayout) rootView, keybaordView, rclUniCalc,
          tvInputUnitNum, tvInputUnitPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_list layout: its root, a RecyclerView and a title text view.
 * bind requires only the two children to be found by id, while clContainer is not looked up but is
 * the root itself.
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

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final TextView tvTitle;

  private DialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rclList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rclList = rclList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because the root is added here, not by the
    // inflater.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once. This reference cannot be missing and is the same object as
      // rootView.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Only rclList and then tvTitle can trigger the missing-view error, in that order.
      id = R.id.rclList;
      RecyclerView rclList = rootView.findViewById(id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogListBinding((ConstraintLayout) rootView, clContainer, rclList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

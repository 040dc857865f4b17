/*
 * Ties the inflated fragment_mortgage_conver layout to typed fields: its LinearLayout root and the
 * RecyclerView rclFunclist. inflate always inflates detached, adds the view to the parent only
 * when asked, then passes it to bind. bind looks the list up and throws a NullPointerException
 * naming the ID when it is absent.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * Binding for fragment_mortgage_conver. Every public view is non-null once bind returns.
 */
public final class FragmentMortgageConverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclFunclist;

  private FragmentMortgageConverBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclFunclist) {
    this.rootView = rootView;
    this.rclFunclist = rclFunclist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMortgageConverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMortgageConverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so attaching is a separate step below; attachToParent set to true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mortgage_conver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMortgageConverBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error. id
    // holds the ID that was being looked up.
    missingId: {
      id = R.id.rclFunclist;
      RecyclerView rclFunclist = rootView.findViewById(id);
      if (rclFunclist == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMortgageConverBinding((LinearLayout) rootView, rclFunclist);
    }
    // getResourceName gives the full package:type/name form, which makes the error message
    // identify the layout's view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

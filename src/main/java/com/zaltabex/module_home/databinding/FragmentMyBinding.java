/*
 * Ties the inflated fragment_my layout to typed fields: the LinearLayout root, the FrameLayout
 * flAdContainer, the ImageView ivBack and the RecyclerView rclMine. inflate always inflates
 * detached, adds the view to the parent only when asked, and passes it to bind. bind checks the
 * three views in a fixed order and throws a NullPointerException naming the first ID not found.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_home.R;

/**
 * Holds the views of fragment_my. A bound instance never has a null field.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rclMine;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdContainer,
      @NonNull ImageView ivBack, @NonNull RecyclerView rclMine) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivBack = ivBack;
    this.rclMine = rclMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break reports the right view. If flAdContainer is found
    // but ivBack is not, id is R.id.ivBack and rclMine is never searched.
    missingId: {
      id = R.id.flAdContainer;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rclMine;
      RecyclerView rclMine = rootView.findViewById(id);
      if (rclMine == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMyBinding((LinearLayout) rootView, flAdContainer, ivBack, rclMine);
    }
    // Only reached through a break; the name comes out in package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

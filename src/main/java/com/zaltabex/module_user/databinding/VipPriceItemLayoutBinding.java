/*
 * Gives typed access to the vip_price_item_layout views: three price and name texts found by id,
 * plus the root exposed as itemContainer. bind builds the binding only when all three texts are
 * present; otherwise the first missing id is named in a NullPointerException.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

/**
 * Instances come only from bind; all fields are non-null and itemContainer is the same object as
 * getRoot.
 */
public final class VipPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvVipName;

  private VipPriceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvFirstPrice = tvFirstPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach false, the root gets layout params suited to that parent
    // without being added to it.
    View root = inflater.inflate(R.layout.vip_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Taken from the root rather than by id, so it cannot be missing.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that after a break it holds the missing view's id; if
      // only tvVipName is absent, the error names tvVipName.
      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      return new VipPriceItemLayoutBinding((ConstraintLayout) rootView, itemContainer, tvFirstPrice,
          tvOriginPrice, tvVipName);
    }
    // Turns the failed int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

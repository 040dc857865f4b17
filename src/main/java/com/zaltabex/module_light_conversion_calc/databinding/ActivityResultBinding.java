/*
 * Gives typed access to the nine required views of the activity_result layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout without attaching it, add it to the
 * parent only on request, and hand the root to bind. bind looks the nine ids up one by one in
 * field order and builds the binding only when all are found. The first missing id ends the search
 * and is named in a NullPointerException.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.module_light_conversion_calc.R;
import com.zaltabex.module_light_conversion_calc.view.StatusBarHeightView;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ResultCursorImageView;

  @NonNull
  public final ImageView ivResultBack;

  /**
   * The field is named layout_2 but is filled from the view whose id is layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llBanner1;

  @NonNull
  public final StatusBarHeightView sbhvResultNav;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView typeOneTextView;

  @NonNull
  public final TextView typeTwoTextView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ResultCursorImageView, @NonNull ImageView ivResultBack,
      @NonNull LinearLayout layout2, @NonNull LinearLayout llBanner1,
      @NonNull StatusBarHeightView sbhvResultNav, @NonNull TextView tvResultTitle,
      @NonNull TextView typeOneTextView, @NonNull TextView typeTwoTextView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ResultCursorImageView = ResultCursorImageView;
    this.ivResultBack = ivResultBack;
    this.layout_2 = layout2;
    this.llBanner1 = llBanner1;
    this.sbhvResultNav = sbhvResultNav;
    this.tvResultTitle = tvResultTitle;
    this.typeOneTextView = typeOneTextView;
    this.typeTwoTextView = typeTwoTextView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order below, so when several views are missing only the first is
    // named; for example, ResultCursorImageView is reported whenever it is absent.
    missingId: {
      id = R.id.ResultCursorImageView;
      ImageView ResultCursorImageView = rootView.findViewById(id);
      if (ResultCursorImageView == null) {
        break missingId;
      }

      // iv_result_back, sbhv_result_nav and tv_result_title are also required by
      // ActivityResultCombinationBinding; each binding searches only its own root, so the shared
      // ids do not interfere.
      id = R.id.iv_result_back;
      ImageView ivResultBack = rootView.findViewById(id);
      if (ivResultBack == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_banner1;
      LinearLayout llBanner1 = rootView.findViewById(id);
      if (llBanner1 == null) {
        break missingId;
      }

      id = R.id.sbhv_result_nav;
      StatusBarHeightView sbhvResultNav = rootView.findViewById(id);
      if (sbhvResultNav == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.typeOneTextView;
      TextView typeOneTextView = rootView.findViewById(id);
      if (typeOneTextView == null) {
        break missingId;
      }

      id = R.id.typeTwoTextView;
      TextView typeTwoTextView = rootView.findViewById(id);
      if (typeTwoTextView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // If the view with this id is not a ViewPager, the implicit cast on assignment throws
      // ClassCastException rather than the missing-view error.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityResultBinding((RelativeLayout) rootView, ResultCursorImageView,
          ivResultBack, layout2, llBanner1, sbhvResultNav, tvResultTitle, typeOneTextView,
          typeTwoTextView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine required views of the activity_result_combination layout, most of
 * whose ids carry a Result_Combination_ prefix. inflate creates the layout detached, adds it to
 * the parent only when asked, and passes the root to bind, which resolves every id in a fixed
 * order. A binding is returned only when all nine views exist and the root is a RelativeLayout.
 * Otherwise the first missing id is named in a NullPointerException, or the cast fails.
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

public final class ActivityResultCombinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id Result_Combination_Cursor_ImageView; the field names drop the
   * underscores of their ids.
   */
  @NonNull
  public final ImageView ResultCombinationCursorImageView;

  @NonNull
  public final LinearLayout ResultCombinationLayout;

  @NonNull
  public final TextView ResultCombinationTypeOneTextView;

  @NonNull
  public final TextView ResultCombinationTypeTwoTextView;

  @NonNull
  public final ViewPager ResultCombinationViewpager;

  @NonNull
  public final ImageView ivResultBack;

  /**
   * Bound from ll_banner2, whereas ActivityResultBinding binds ll_banner1.
   */
  @NonNull
  public final LinearLayout llBanner2;

  @NonNull
  public final StatusBarHeightView sbhvResultNav;

  @NonNull
  public final TextView tvResultTitle;

  private ActivityResultCombinationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ResultCombinationCursorImageView,
      @NonNull LinearLayout ResultCombinationLayout,
      @NonNull TextView ResultCombinationTypeOneTextView,
      @NonNull TextView ResultCombinationTypeTwoTextView,
      @NonNull ViewPager ResultCombinationViewpager, @NonNull ImageView ivResultBack,
      @NonNull LinearLayout llBanner2, @NonNull StatusBarHeightView sbhvResultNav,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.ResultCombinationCursorImageView = ResultCombinationCursorImageView;
    this.ResultCombinationLayout = ResultCombinationLayout;
    this.ResultCombinationTypeOneTextView = ResultCombinationTypeOneTextView;
    this.ResultCombinationTypeTwoTextView = ResultCombinationTypeTwoTextView;
    this.ResultCombinationViewpager = ResultCombinationViewpager;
    this.ivResultBack = ivResultBack;
    this.llBanner2 = llBanner2;
    this.sbhvResultNav = sbhvResultNav;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // In this single-argument form there is no parent, so the root is only inflated and bound,
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root joins the parent in the next step only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultCombinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order of the constructor arguments; with several views missing, the error
    // names the earliest of them.
    missingId: {
      id = R.id.Result_Combination_Cursor_ImageView;
      ImageView ResultCombinationCursorImageView = rootView.findViewById(id);
      if (ResultCombinationCursorImageView == null) {
        break missingId;
      }

      id = R.id.Result_Combination_Layout;
      LinearLayout ResultCombinationLayout = rootView.findViewById(id);
      if (ResultCombinationLayout == null) {
        break missingId;
      }

      id = R.id.Result_Combination_TypeOne_TextView;
      TextView ResultCombinationTypeOneTextView = rootView.findViewById(id);
      if (ResultCombinationTypeOneTextView == null) {
        break missingId;
      }

      id = R.id.Result_Combination_TypeTwo_TextView;
      TextView ResultCombinationTypeTwoTextView = rootView.findViewById(id);
      if (ResultCombinationTypeTwoTextView == null) {
        break missingId;
      }

      id = R.id.Result_Combination_Viewpager;
      // A view with this id that is not a ViewPager makes the implicit generic cast throw
      // ClassCastException instead of reaching the missing-view path.
      ViewPager ResultCombinationViewpager = rootView.findViewById(id);
      if (ResultCombinationViewpager == null) {
        break missingId;
      }

      // iv_result_back, sbhv_result_nav and tv_result_title are ids shared with
      // ActivityResultBinding; findViewById searches only this root's subtree, so they resolve to
      // this layout's own views.
      id = R.id.iv_result_back;
      ImageView ivResultBack = rootView.findViewById(id);
      if (ivResultBack == null) {
        break missingId;
      }

      id = R.id.ll_banner2;
      LinearLayout llBanner2 = rootView.findViewById(id);
      if (llBanner2 == null) {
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

      return new ActivityResultCombinationBinding((RelativeLayout) rootView,
          ResultCombinationCursorImageView, ResultCombinationLayout, ResultCombinationTypeOneTextView,
          ResultCombinationTypeTwoTextView, ResultCombinationViewpager, ivResultBack, llBanner2,
          sbhvResultNav, tvResultTitle);
    }
    // Runs only after a break, with id still holding the id that was not found; getResourceName
    // gives its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fifteen required views of the activity_user_info layout, under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind resolves
 * each view by id in declaration order and builds the binding only when all are present. The first
 * id not found is turned into its resource name and thrown in a NullPointerException, so a layout
 * that loses any of these ids fails at bind time.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;

/**
 * Built only by bind; every public field is non-null and refers to a view inside getRoot's tree.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView although the name starts with btn; field types follow what bind casts to,
   * not the name prefixes.
   */
  @NonNull
  public final TextView btnDeleteUser;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RelativeLayout rlUserNickName;

  @NonNull
  public final RelativeLayout rlVipContainer;

  @NonNull
  public final TextView tvInfoDownload;

  /**
   * A RelativeLayout despite the tv prefix, so TextView methods such as setText are not available
   * on this field.
   */
  @NonNull
  public final RelativeLayout tvOpenVip;

  @NonNull
  public final TextView tvShardId;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipDay;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final RelativeLayout vipDayContainer;

  @NonNull
  public final RelativeLayout vipLevelContainer;

  /**
   * Private so that instances always come from bind with every view already checked.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeleteUser, @NonNull Button btnLoginOut,
      @NonNull MyActionBar myActionBar, @NonNull RelativeLayout rlUserNickName,
      @NonNull RelativeLayout rlVipContainer, @NonNull TextView tvInfoDownload,
      @NonNull RelativeLayout tvOpenVip, @NonNull TextView tvShardId, @NonNull TextView tvTips,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName, @NonNull TextView tvVipDay,
      @NonNull TextView tvVipLevel, @NonNull RelativeLayout vipDayContainer,
      @NonNull RelativeLayout vipLevelContainer) {
    this.rootView = rootView;
    this.btnDeleteUser = btnDeleteUser;
    this.btnLoginOut = btnLoginOut;
    this.myActionBar = myActionBar;
    this.rlUserNickName = rlUserNickName;
    this.rlVipContainer = rlVipContainer;
    this.tvInfoDownload = tvInfoDownload;
    this.tvOpenVip = tvOpenVip;
    this.tvShardId = tvShardId;
    this.tvTips = tvTips;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipDay = tvVipDay;
    this.tvVipLevel = tvVipLevel;
    this.vipDayContainer = vipDayContainer;
    this.vipLevelContainer = vipLevelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what bind receives; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // Attaching by hand requires a non-null parent, otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it identifies the first missing view.
      // For example, if tvTips is absent, btnDeleteUser through tvShardId are found, the block
      // exits there, and tvUserId onward are never checked.
      id = R.id.btnDeleteUser;
      // The declared type is what findViewById casts to; a view with this id but of an unrelated
      // class throws ClassCastException here, not the missing-view error.
      TextView btnDeleteUser = rootView.findViewById(id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.btnLoginOut;
      Button btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rlUserNickName;
      RelativeLayout rlUserNickName = rootView.findViewById(id);
      if (rlUserNickName == null) {
        break missingId;
      }

      id = R.id.rlVipContainer;
      RelativeLayout rlVipContainer = rootView.findViewById(id);
      if (rlVipContainer == null) {
        break missingId;
      }

      id = R.id.tvInfoDownload;
      TextView tvInfoDownload = rootView.findViewById(id);
      if (tvInfoDownload == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      RelativeLayout tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvShardId;
      TextView tvShardId = rootView.findViewById(id);
      if (tvShardId == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipDay;
      TextView tvVipDay = rootView.findViewById(id);
      if (tvVipDay == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = rootView.findViewById(id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.vipDayContainer;
      RelativeLayout vipDayContainer = rootView.findViewById(id);
      if (vipDayContainer == null) {
        break missingId;
      }

      id = R.id.vipLevelContainer;
      RelativeLayout vipLevelContainer = rootView.findViewById(id);
      if (vipLevelContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btnDeleteUser, btnLoginOut,
          myActionBar, rlUserNickName, rlVipContainer, tvInfoDownload, tvOpenVip, tvShardId, tvTips,
          tvUserId, tvUserName, tvVipDay, tvVipLevel, vipDayContainer, vipLevelContainer);
    }
    // Produces the package:type/entry name for the failed id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

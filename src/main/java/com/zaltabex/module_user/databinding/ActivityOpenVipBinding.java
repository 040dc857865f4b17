/*
 * Gives typed references to the views of the activity_open_vip layout, so callers use fields
 * instead of looking views up by id. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up all fifteen required child views in a fixed order and builds the binding
 * only if every one is found. The first absent id stops the search and is reported by name in a
 * NullPointerException, so a layout that loses one of these ids fails as soon as it is bound.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;

/**
 * Every instance comes from bind, so each public field is non-null and lies inside the tree that
 * getRoot returns. The fields are final, so a binding always refers to the one tree it was built
 * from.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the one method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckedTextView cbAliPay;

  @NonNull
  public final CheckedTextView cbWechatPay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivion;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rclContentTip;

  @NonNull
  public final RecyclerView rclGoods;

  @NonNull
  public final TextView tvHuiyuan;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTequan;

  @NonNull
  public final TextView tvvip;

  @NonNull
  public final TextView tvviptip;

  /**
   * Private so that bind, after checking every view, is the only place an instance is created.
   */
  private ActivityOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull CheckedTextView cbAliPay, @NonNull CheckedTextView cbWechatPay,
      @NonNull ImageView imageView, @NonNull ImageView ivion, @NonNull MyActionBar myActionBar,
      @NonNull RecyclerView rclContentTip, @NonNull RecyclerView rclGoods,
      @NonNull TextView tvHuiyuan, @NonNull TextView tvPayMoney, @NonNull TextView tvPayWay,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTequan, @NonNull TextView tvvip,
      @NonNull TextView tvviptip) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAliPay = cbAliPay;
    this.cbWechatPay = cbWechatPay;
    this.imageView = imageView;
    this.ivion = ivion;
    this.myActionBar = myActionBar;
    this.rclContentTip = rclContentTip;
    this.rclGoods = rclGoods;
    this.tvHuiyuan = tvHuiyuan;
    this.tvPayMoney = tvPayMoney;
    this.tvPayWay = tvPayWay;
    this.tvSubscribe = tvSubscribe;
    this.tvTequan = tvTequan;
    this.tvvip = tvvip;
    this.tvviptip = tvviptip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not turned into layout params;
   * this form suits a view later handed to setContentView.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, so the result is the layout root
    // rather than parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given view and its descendants. rootView must be the layout's ConstraintLayout
   * root, since the cast below throws ClassCastException for any other type.
   */
  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if btnPay is present and cbAliPay is absent, the block exits at cbAliPay and the
      // later ids are never read.
      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cbAliPay;
      CheckedTextView cbAliPay = rootView.findViewById(id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cbWechatPay;
      CheckedTextView cbWechatPay = rootView.findViewById(id);
      if (cbWechatPay == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivion;
      ImageView ivion = rootView.findViewById(id);
      if (ivion == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = rootView.findViewById(id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rclContentTip;
      RecyclerView rclContentTip = rootView.findViewById(id);
      if (rclContentTip == null) {
        break missingId;
      }

      id = R.id.rclGoods;
      RecyclerView rclGoods = rootView.findViewById(id);
      if (rclGoods == null) {
        break missingId;
      }

      id = R.id.tvHuiyuan;
      TextView tvHuiyuan = rootView.findViewById(id);
      if (tvHuiyuan == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = rootView.findViewById(id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTequan;
      TextView tvTequan = rootView.findViewById(id);
      if (tvTequan == null) {
        break missingId;
      }

      id = R.id.tvvip;
      TextView tvvip = rootView.findViewById(id);
      if (tvvip == null) {
        break missingId;
      }

      id = R.id.tvviptip;
      TextView tvviptip = rootView.findViewById(id);
      if (tvviptip == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned non-null views.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, btnPay, cbAliPay, cbWechatPay,
          imageView, ivion, myActionBar, rclContentTip, rclGoods, tvHuiyuan, tvPayMoney, tvPayWay,
          tvSubscribe, tvTequan, tvvip, tvviptip);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_login layout: a ConstraintLayout root holding
 * phone and password fields, two login buttons, a plain checkView, two icons, two LinearLayouts
 * and five text views. The inflate overloads create the tree and pass it to bind. bind resolves
 * all fourteen child views by ID in declaration order. Only when every lookup succeeds does it
 * call the private constructor; the first absent view causes an exception naming its resource ID.
 * Callers reach the root through getRoot and every child through the public final fields.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root's concrete type is ConstraintLayout, which getRoot returns without a cast at the call
   * site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnOneKeyLogin;

  /**
   * Typed as a plain View, so callers get no subclass methods without casting it themselves.
   */
  @NonNull
  public final View checkView;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The field name mirrors the layout's ID for this LinearLayout as it stands.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Private and reached only from bind, after each of the fourteen child views has been confirmed
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnOneKeyLogin, @NonNull View checkView, @NonNull EditText etInputPassword,
      @NonNull EditText etInputPhone, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llPrivacy,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginTip, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRegister, @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.checkView = checkView;
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.linearLayout = linearLayout;
    this.llPrivacy = llPrivacy;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginTip = tvLoginTip;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvWxLogin = tvWxLogin;
  }

  /**
   * Returns the ConstraintLayout found during bind, which is the view the caller attaches or
   * shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent, if any, only resolves layout parameters;
    // the optional attach follows below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind verifies the freshly inflated tree, so a layout lacking any required ID fails here,
    // before any field is read.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Every failed findViewById breaks out of this labeled block with id holding that view's ID,
    // so the return at the end runs only when all fourteen lookups succeed.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOneKeyLogin;
      Button btnOneKeyLogin = rootView.findViewById(id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      // Looked up as a generic View, so any view type with this ID passes the check.
      id = R.id.checkView;
      View checkView = rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.etInputPassword;
      EditText etInputPassword = rootView.findViewById(id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = rootView.findViewById(id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Found under the ID linearLayout, alongside llPrivacy below; both must exist for binding to
      // succeed.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      TextView tvLoginTip = rootView.findViewById(id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvWxLogin;
      TextView tvWxLogin = rootView.findViewById(id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnOneKeyLogin,
          checkView, etInputPassword, etInputPhone, ivClose, ivIcon, linearLayout, llPrivacy,
          tvForgetPassword, tvLoginTip, tvPrivacy, tvRegister, tvWxLogin);
    }
    // For example, if tvRegister is missing but every earlier view exists, thirteen checks pass
    // and id holds R.id.tvRegister, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_forget_password2 layout: a NestedScrollView root
 * with phone, code and password fields, a send-code control, a modify button and a close icon.
 * Both inflate overloads build the view tree and delegate to bind. bind checks each of the six
 * child views by ID in order and constructs the holder only when none is missing. Otherwise it
 * throws with the resource name of the first one not found.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class ActivityForgetPassword2Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its NestedScrollView type, so callers can display it
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityForgetPassword2Binding(@NonNull NestedScrollView rootView,
      @NonNull Button btnModify, @NonNull TextView btnSendCode, @NonNull EditText etInputCode,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPhone,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnSendCode = btnSendCode;
    this.etInputCode = etInputCode;
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout parameters are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent here only supplies layout
    // parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_forget_password2, parent, false);
    // Attaching needs a non-null parent; with a null parent and a true flag, addView cannot be
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The checks run in field order, and a break exits with id naming the first view that came
    // back null.
    missingId: {
      id = R.id.btnModify;
      Button btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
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

      // The root must be a NestedScrollView, or this cast throws ClassCastException before the
      // holder is built.
      return new ActivityForgetPassword2Binding((NestedScrollView) rootView, btnModify, btnSendCode,
          etInputCode, etInputPassword, etInputPhone, ivClose);
    }
    // For instance, if btnModify is absent, the block exits at its first check and the message
    // names R.id.btnModify's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

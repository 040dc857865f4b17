/*
 * Gives typed access to the dialog_delete_user layout: two buttons and two texts looked up by id,
 * plus the root itself exposed a second time as rlContainer. bind checks the four child ids in
 * order and builds the binding only when all are found. The first missing one is named in a
 * NullPointerException.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

/**
 * Only bind creates instances, so every field is non-null; rlContainer and getRoot return the same
 * object.
 */
public final class DialogDeleteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not looked up by id; bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private DialogDeleteUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout rlContainer, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rlContainer = rlContainer;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the dialog's root view is returned; parent only informs layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.dialog_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Needs no null check because it is the root passed in rather than a search result, and it
      // leaves id unchanged.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogDeleteUserBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          rlContainer, textView, textView2);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

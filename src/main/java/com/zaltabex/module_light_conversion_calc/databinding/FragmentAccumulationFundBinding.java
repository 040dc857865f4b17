/*
 * Gives typed access to the fourteen required views of the fragment_accumulation_fund layout,
 * whose root is a NestedScrollView. Both inflate overloads inflate the layout detached and call
 * bind, which looks up each view by id in a fixed sequence. The first id not found stops bind and
 * is named in a NullPointerException, so the binding is built only when all fourteen exist.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

public final class FragmentAccumulationFundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAccumulationMoney;

  @NonNull
  public final EditText etLPR;

  @NonNull
  public final RadioButton rbAccumulationLoanPrincipal;

  @NonNull
  public final RadioButton rbAccumulationPrincipalInterest;

  @NonNull
  public final RadioGroup rgFormulaMode;

  @NonNull
  public final Spinner spinnerAccumulationYear;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAccumulationReset;

  @NonNull
  public final TextView tvAccumulationStart;

  @NonNull
  public final TextView tvRepaymentTime;

  /**
   * Typed as plain View, so any view class with id view_1 satisfies the lookup; the same holds for
   * view2, view3 and view5.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  private FragmentAccumulationFundBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAccumulationMoney, @NonNull EditText etLPR,
      @NonNull RadioButton rbAccumulationLoanPrincipal,
      @NonNull RadioButton rbAccumulationPrincipalInterest, @NonNull RadioGroup rgFormulaMode,
      @NonNull Spinner spinnerAccumulationYear, @NonNull TextView tv1,
      @NonNull TextView tvAccumulationReset, @NonNull TextView tvAccumulationStart,
      @NonNull TextView tvRepaymentTime, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view5) {
    this.rootView = rootView;
    this.etAccumulationMoney = etAccumulationMoney;
    this.etLPR = etLPR;
    this.rbAccumulationLoanPrincipal = rbAccumulationLoanPrincipal;
    this.rbAccumulationPrincipalInterest = rbAccumulationPrincipalInterest;
    this.rgFormulaMode = rgFormulaMode;
    this.spinnerAccumulationYear = spinnerAccumulationYear;
    this.tv1 = tv1;
    this.tvAccumulationReset = tvAccumulationReset;
    this.tvAccumulationStart = tvAccumulationStart;
    this.tvRepaymentTime = tvRepaymentTime;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccumulationFundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated and bound but never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccumulationFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachToParent true then adds it to parent, which
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_accumulation_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccumulationFundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The fourteen lookups run in constructor order. When more than one view is absent, the error
    // names et_accumulation_money if it is among them, and otherwise the next absent id in
    // sequence.
    missingId: {
      id = R.id.et_accumulation_money;
      EditText etAccumulationMoney = rootView.findViewById(id);
      if (etAccumulationMoney == null) {
        break missingId;
      }

      id = R.id.etLPR;
      EditText etLPR = rootView.findViewById(id);
      if (etLPR == null) {
        break missingId;
      }

      id = R.id.rb_accumulation_loan_principal;
      // For typed fields like this RadioButton, a view of another class under the same id makes
      // the implicit generic cast throw ClassCastException instead of the missing-view error.
      RadioButton rbAccumulationLoanPrincipal = rootView.findViewById(id);
      if (rbAccumulationLoanPrincipal == null) {
        break missingId;
      }

      id = R.id.rb_accumulation_principal_interest;
      RadioButton rbAccumulationPrincipalInterest = rootView.findViewById(id);
      if (rbAccumulationPrincipalInterest == null) {
        break missingId;
      }

      // The radio group is looked up independently of the two buttons; this binding does not check
      // that they are its children.
      id = R.id.rgFormulaMode;
      RadioGroup rgFormulaMode = rootView.findViewById(id);
      if (rgFormulaMode == null) {
        break missingId;
      }

      id = R.id.spinner_accumulation_year;
      Spinner spinnerAccumulationYear = rootView.findViewById(id);
      if (spinnerAccumulationYear == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_accumulation_reset;
      TextView tvAccumulationReset = rootView.findViewById(id);
      if (tvAccumulationReset == null) {
        break missingId;
      }

      id = R.id.tv_accumulation_start;
      TextView tvAccumulationStart = rootView.findViewById(id);
      if (tvAccumulationStart == null) {
        break missingId;
      }

      id = R.id.tvRepaymentTime;
      TextView tvRepaymentTime = rootView.findViewById(id);
      if (tvRepaymentTime == null) {
        break missingId;
      }

      // Unlike the typed lookups above, these View lookups fail only when the id is absent, never
      // by type.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException, after all
      // lookups have already succeeded.
      return new FragmentAccumulationFundBinding((NestedScrollView) rootView, etAccumulationMoney,
          etLPR, rbAccumulationLoanPrincipal, rbAccumulationPrincipalInterest, rgFormulaMode,
          spinnerAccumulationYear, tv1, tvAccumulationReset, tvAccumulationStart, tvRepaymentTime,
          view1, view2, view3, view5);
    }
    // id still holds the id whose lookup returned null; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widgets of the fragment_repaytheloanearly layout to typed fields in one pass. Either
 * inflate method creates the view tree from the layout resource and calls bind. bind finds
 * twenty-eight child views by ID and stops at the first one that is absent; otherwise it passes
 * them all, with the root, to the private constructor. The resulting object never changes, and the
 * root NestedScrollView is reachable only through getRoot.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

/**
 * Holds only non-null, final references, so code given an instance never has to check a widget for
 * null.
 */
public final class FragmentRepaytheloanearlyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind's cast means the layout's outer element must be
   * a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etLPR;

  @NonNull
  public final EditText etLoansMoney;

  /**
   * etLoansMoney and etLoansMoney2 are distinct EditText widgets found under different IDs; the
   * same holds for the other numbered pairs, such as tvMoney1 and tvMoney2.
   */
  @NonNull
  public final EditText etLoansMoney2;

  @NonNull
  public final LinearLayout llLoansMoney;

  /**
   * IDs are spelled in mixed styles, so a field name does not always show its ID: llLoansMoney
   * comes from ll_loans_money but llLoansMoney2 comes from llLoansMoney2. Check bind when tracing
   * a field to the layout.
   */
  @NonNull
  public final LinearLayout llLoansMoney2;

  @NonNull
  public final RadioButton rbHoansHouse;

  @NonNull
  public final RadioButton rbLoanPrincipal;

  @NonNull
  public final RadioButton rbLoansPrise;

  @NonNull
  public final RadioButton rbPrincipalInterest;

  @NonNull
  public final RadioGroup rgFormulaMode;

  @NonNull
  public final RadioGroup rgPatternsLending;

  @NonNull
  public final Spinner spinnerCommercialYear;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommercialReset;

  @NonNull
  public final TextView tvCommercialStart;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvRepaymentTime;

  @NonNull
  public final TextView tvRepaymentTime1;

  @NonNull
  public final TextView tvtext;

  @NonNull
  public final TextView tvtext1;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * view1 to view7 are plain View fields, so only the base View API is available on them without a
   * cast.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Reached only from bind, after every lookup has succeeded; it stores each reference unchanged
   * and checks nothing itself.
   */
  private FragmentRepaytheloanearlyBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etLPR, @NonNull EditText etLoansMoney, @NonNull EditText etLoansMoney2,
      @NonNull LinearLayout llLoansMoney, @NonNull LinearLayout llLoansMoney2,
      @NonNull RadioButton rbHoansHouse, @NonNull RadioButton rbLoanPrincipal,
      @NonNull RadioButton rbLoansPrise, @NonNull RadioButton rbPrincipalInterest,
      @NonNull RadioGroup rgFormulaMode, @NonNull RadioGroup rgPatternsLending,
      @NonNull Spinner spinnerCommercialYear, @NonNull TextView tv1,
      @NonNull TextView tvCommercialReset, @NonNull TextView tvCommercialStart,
      @NonNull TextView tvMoney1, @NonNull TextView tvMoney2, @NonNull TextView tvRepaymentTime,
      @NonNull TextView tvRepaymentTime1, @NonNull TextView tvtext, @NonNull TextView tvtext1,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.etLPR = etLPR;
    this.etLoansMoney = etLoansMoney;
    this.etLoansMoney2 = etLoansMoney2;
    this.llLoansMoney = llLoansMoney;
    this.llLoansMoney2 = llLoansMoney2;
    this.rbHoansHouse = rbHoansHouse;
    this.rbLoanPrincipal = rbLoanPrincipal;
    this.rbLoansPrise = rbLoansPrise;
    this.rbPrincipalInterest = rbPrincipalInterest;
    this.rgFormulaMode = rgFormulaMode;
    this.rgPatternsLending = rgPatternsLending;
    this.spinnerCommercialYear = spinnerCommercialYear;
    this.tv1 = tv1;
    this.tvCommercialReset = tvCommercialReset;
    this.tvCommercialStart = tvCommercialStart;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.tvRepaymentTime = tvRepaymentTime;
    this.tvRepaymentTime1 = tvRepaymentTime1;
    this.tvtext = tvtext;
    this.tvtext1 = tvtext1;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * Always the same object that was given to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no container layout params and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentRepaytheloanearlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that pass true must
   * supply a parent.
   */
  @NonNull
  public static FragmentRepaytheloanearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, because with attachment it would return the
    // parent rather than the inflated root that bind requires; the parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_repaytheloanearly, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child.
      parent.addView(root);
    }
    // If bind throws here, a root already added above stays attached to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent view instead of returning a partial binding.
   * findViewById searches the given view and its whole subtree, so required views may be nested at
   * any depth.
   */
  @NonNull
  public static FragmentRepaytheloanearlyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block past the return; because id is set just before each
    // search, it still holds the failing ID at the throw.
    missingId: {
      id = R.id.etLPR;
      EditText etLPR = rootView.findViewById(id);
      if (etLPR == null) {
        break missingId;
      }

      id = R.id.etLoansMoney;
      EditText etLoansMoney = rootView.findViewById(id);
      if (etLoansMoney == null) {
        break missingId;
      }

      // Reporting follows this order: with both etLoansMoney2 and view_7 missing, the message
      // names only etLoansMoney2.
      id = R.id.etLoansMoney2;
      EditText etLoansMoney2 = rootView.findViewById(id);
      if (etLoansMoney2 == null) {
        break missingId;
      }

      id = R.id.ll_loans_money;
      LinearLayout llLoansMoney = rootView.findViewById(id);
      if (llLoansMoney == null) {
        break missingId;
      }

      id = R.id.llLoansMoney2;
      LinearLayout llLoansMoney2 = rootView.findViewById(id);
      if (llLoansMoney2 == null) {
        break missingId;
      }

      id = R.id.rbHoansHouse;
      RadioButton rbHoansHouse = rootView.findViewById(id);
      if (rbHoansHouse == null) {
        break missingId;
      }

      id = R.id.rbLoanPrincipal;
      RadioButton rbLoanPrincipal = rootView.findViewById(id);
      if (rbLoanPrincipal == null) {
        break missingId;
      }

      id = R.id.rbLoansPrise;
      RadioButton rbLoansPrise = rootView.findViewById(id);
      if (rbLoansPrise == null) {
        break missingId;
      }

      id = R.id.rbPrincipalInterest;
      RadioButton rbPrincipalInterest = rootView.findViewById(id);
      if (rbPrincipalInterest == null) {
        break missingId;
      }

      id = R.id.rgFormulaMode;
      RadioGroup rgFormulaMode = rootView.findViewById(id);
      if (rgFormulaMode == null) {
        break missingId;
      }

      id = R.id.rgPatternsLending;
      RadioGroup rgPatternsLending = rootView.findViewById(id);
      if (rgPatternsLending == null) {
        break missingId;
      }

      id = R.id.spinnerCommercialYear;
      Spinner spinnerCommercialYear = rootView.findViewById(id);
      if (spinnerCommercialYear == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCommercialReset;
      TextView tvCommercialReset = rootView.findViewById(id);
      if (tvCommercialReset == null) {
        break missingId;
      }

      id = R.id.tv_commercial_start;
      TextView tvCommercialStart = rootView.findViewById(id);
      if (tvCommercialStart == null) {
        break missingId;
      }

      id = R.id.tv_money_1;
      TextView tvMoney1 = rootView.findViewById(id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tvMoney2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tvRepaymentTime;
      TextView tvRepaymentTime = rootView.findViewById(id);
      if (tvRepaymentTime == null) {
        break missingId;
      }

      id = R.id.tvRepaymentTime1;
      TextView tvRepaymentTime1 = rootView.findViewById(id);
      if (tvRepaymentTime1 == null) {
        break missingId;
      }

      id = R.id.tvtext;
      TextView tvtext = rootView.findViewById(id);
      if (tvtext == null) {
        break missingId;
      }

      id = R.id.tvtext1;
      TextView tvtext1 = rootView.findViewById(id);
      if (tvtext1 == null) {
        break missingId;
      }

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

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Runs only after all twenty-eight lookups succeed. A root that contains every ID but is not
      // a NestedScrollView gets past the lookups and fails at this cast with ClassCastException.
      return new FragmentRepaytheloanearlyBinding((NestedScrollView) rootView, etLPR, etLoansMoney,
          etLoansMoney2, llLoansMoney, llLoansMoney2, rbHoansHouse, rbLoanPrincipal, rbLoansPrise,
          rbPrincipalInterest, rgFormulaMode, rgPatternsLending, spinnerCommercialYear, tv1,
          tvCommercialReset, tvCommercialStart, tvMoney1, tvMoney2, tvRepaymentTime,
          tvRepaymentTime1, tvtext, tvtext1, view1, view2, view3, view4, view5, view6, view7);
    }
    // Converts the ID to its full name of the form package:id/entry, so a missing tvMoney2 yields
    // a name ending in id/tvMoney2.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a name or throws, so concat never receives null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

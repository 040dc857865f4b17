/*
 * Binds the fragment_syndicated_loan layout to typed fields, giving a caller direct references to
 * its four text inputs, two radio buttons and their group, the year spinner, five text views and
 * six plain views. A caller gets an instance from either inflate overload, which builds the view
 * tree and hands its root to bind, or calls bind directly on a tree inflated elsewhere. bind looks
 * up each child by ID in a fixed order and constructs the binding only after every lookup
 * succeeds, so every public field is non-null for the life of the instance. The root must be a
 * NestedScrollView, because bind casts it to that type.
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

/**
 * All fields are final and set once in the constructor, so the binding holds whichever views
 * existed when bind ran; a re-inflated layout needs a new binding.
 */
public final class FragmentSyndicatedLoanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAccumulationFundMoney;

  @NonNull
  public final EditText etAccumulationFundRate;

  @NonNull
  public final EditText etCommercialLoan;

  @NonNull
  public final EditText etCommercialLoanRate;

  @NonNull
  public final RadioButton rbSyndicatedLoanPrincipal;

  @NonNull
  public final RadioButton rbSyndicatedPrincipalInterest;

  @NonNull
  public final RadioGroup rgSyndicatedPatternsLending;

  @NonNull
  public final Spinner spinnerSyndicationYear;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSyndicatedRepaymentTime;

  @NonNull
  public final TextView tvSyndicatedReset;

  @NonNull
  public final TextView tvSyndicatedStart;

  @NonNull
  public final TextView tvtext;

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

  @NonNull
  public final View view6;

  /**
   * Private, so every instance comes from bind, after each argument has been found under rootView
   * and checked for null.
   */
  private FragmentSyndicatedLoanBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAccumulationFundMoney, @NonNull EditText etAccumulationFundRate,
      @NonNull EditText etCommercialLoan, @NonNull EditText etCommercialLoanRate,
      @NonNull RadioButton rbSyndicatedLoanPrincipal,
      @NonNull RadioButton rbSyndicatedPrincipalInterest,
      @NonNull RadioGroup rgSyndicatedPatternsLending, @NonNull Spinner spinnerSyndicationYear,
      @NonNull TextView tv1, @NonNull TextView tvSyndicatedRepaymentTime,
      @NonNull TextView tvSyndicatedReset, @NonNull TextView tvSyndicatedStart,
      @NonNull TextView tvtext, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.etAccumulationFundMoney = etAccumulationFundMoney;
    this.etAccumulationFundRate = etAccumulationFundRate;
    this.etCommercialLoan = etCommercialLoan;
    this.etCommercialLoanRate = etCommercialLoanRate;
    this.rbSyndicatedLoanPrincipal = rbSyndicatedLoanPrincipal;
    this.rbSyndicatedPrincipalInterest = rbSyndicatedPrincipalInterest;
    this.rgSyndicatedPatternsLending = rgSyndicatedPatternsLending;
    this.spinnerSyndicationYear = spinnerSyndicationYear;
    this.tv1 = tv1;
    this.tvSyndicatedRepaymentTime = tvSyndicatedRepaymentTime;
    this.tvSyndicatedReset = tvSyndicatedReset;
    this.tvSyndicatedStart = tvSyndicatedStart;
    this.tvtext = tvtext;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container and is not
   * attached to any view.
   */
  @NonNull
  public static FragmentSyndicatedLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are resolved against it;
   * attaching is done separately with addView, so bind receives the layout's own root rather than
   * the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static FragmentSyndicatedLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_syndicated_loan, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search rootView and its descendants, so this also works on a tree that some other
   * code inflated from the same layout.
   */
  @NonNull
  public static FragmentSyndicatedLoanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed; for
    // example, if et_accumulation_fund_money and et_accumulation_fund_rate are found but
    // et_commercial_loan is not, the exception names et_commercial_loan and the two views already
    // found are discarded.
    missingId: {
      id = R.id.et_accumulation_fund_money;
      EditText etAccumulationFundMoney = rootView.findViewById(id);
      if (etAccumulationFundMoney == null) {
        break missingId;
      }

      id = R.id.et_accumulation_fund_rate;
      EditText etAccumulationFundRate = rootView.findViewById(id);
      if (etAccumulationFundRate == null) {
        break missingId;
      }

      id = R.id.et_commercial_loan;
      EditText etCommercialLoan = rootView.findViewById(id);
      if (etCommercialLoan == null) {
        break missingId;
      }

      id = R.id.et_commercial_loan_rate;
      EditText etCommercialLoanRate = rootView.findViewById(id);
      if (etCommercialLoanRate == null) {
        break missingId;
      }

      id = R.id.rb_syndicated_loan_principal;
      RadioButton rbSyndicatedLoanPrincipal = rootView.findViewById(id);
      if (rbSyndicatedLoanPrincipal == null) {
        break missingId;
      }

      id = R.id.rb_syndicated_principal_interest;
      RadioButton rbSyndicatedPrincipalInterest = rootView.findViewById(id);
      if (rbSyndicatedPrincipalInterest == null) {
        break missingId;
      }

      id = R.id.rg_syndicated_patterns_lending;
      RadioGroup rgSyndicatedPatternsLending = rootView.findViewById(id);
      if (rgSyndicatedPatternsLending == null) {
        break missingId;
      }

      id = R.id.spinner_syndication_year;
      Spinner spinnerSyndicationYear = rootView.findViewById(id);
      if (spinnerSyndicationYear == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_syndicated_repayment_time;
      TextView tvSyndicatedRepaymentTime = rootView.findViewById(id);
      if (tvSyndicatedRepaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_syndicated_reset;
      TextView tvSyndicatedReset = rootView.findViewById(id);
      if (tvSyndicatedReset == null) {
        break missingId;
      }

      id = R.id.tv_syndicated_start;
      TextView tvSyndicatedStart = rootView.findViewById(id);
      if (tvSyndicatedStart == null) {
        break missingId;
      }

      id = R.id.tvtext;
      TextView tvtext = rootView.findViewById(id);
      if (tvtext == null) {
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

      // Reached only when all nineteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a NestedScrollView.
      return new FragmentSyndicatedLoanBinding((NestedScrollView) rootView, etAccumulationFundMoney,
          etAccumulationFundRate, etCommercialLoan, etCommercialLoanRate,
          rbSyndicatedLoanPrincipal, rbSyndicatedPrincipalInterest, rgSyndicatedPatternsLending,
          spinnerSyndicationYear, tv1, tvSyndicatedRepaymentTime, tvSyndicatedReset,
          tvSyndicatedStart, tvtext, view1, view2, view3, view4, view5, view6);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message identifies the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the widgets of the fragment_commerical_loan layout, so callers use
 * fields instead of searching the view tree each time. Both inflate methods build the view tree
 * from the layout resource and end in bind. bind looks up thirty-four child views by ID and passes
 * them, with the root, to the private constructor. A binding therefore exists only after every
 * lookup has succeeded; otherwise bind throws and nothing is returned. The root, a
 * NestedScrollView, is held privately and exposed through getRoot.
 */
package com.zaltabex.module_light_conversion_calc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_light_conversion_calc.R;

/**
 * Every widget field is final, non-null and assigned once, and only bind reaches the constructor,
 * so any instance refers to one consistent view tree for its whole life.
 */
public final class FragmentCommericalLoanBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root it is given to that type; a layout whose
   * outer element is anything else cannot produce a binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clHouse;

  /**
   * The five et_accumulation_house_* fields are separate EditText instances, each found under its
   * own ID in bind; each field name is the camel-cased form of its ID.
   */
  @NonNull
  public final EditText etAccumulationHouseArea;

  @NonNull
  public final EditText etAccumulationHouseFirstPrices;

  @NonNull
  public final EditText etAccumulationHouseLoansPrices;

  @NonNull
  public final EditText etAccumulationHouseMoney;

  @NonNull
  public final EditText etAccumulationHouseTotalPrices;

  @NonNull
  public final EditText etLPR;

  @NonNull
  public final EditText etLoansMoney;

  @NonNull
  public final LinearLayout llLoansMoney;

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
  public final RelativeLayout rlMoneyAll;

  @NonNull
  public final Spinner spinnerCommercialYear;

  @NonNull
  public final Spinner spinnerFirstMoney;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommercialReset;

  @NonNull
  public final TextView tvCommercialStart;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvRepaymentTime;

  @NonNull
  public final TextView tvtext;

  /**
   * view1 to view5 and viewHouse1 to viewHouse5 are held as plain View, so only the base View API
   * is available on them without a cast.
   */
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
  public final View viewHouse1;

  @NonNull
  public final View viewHouse2;

  @NonNull
  public final View viewHouse3;

  @NonNull
  public final View viewHouse4;

  @NonNull
  public final View viewHouse5;

  /**
   * Private, so bind is the only caller; it stores each reference as given and runs no checks,
   * relying on bind having already refused any null.
   */
  private FragmentCommericalLoanBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clHouse, @NonNull EditText etAccumulationHouseArea,
      @NonNull EditText etAccumulationHouseFirstPrices,
      @NonNull EditText etAccumulationHouseLoansPrices, @NonNull EditText etAccumulationHouseMoney,
      @NonNull EditText etAccumulationHouseTotalPrices, @NonNull EditText etLPR,
      @NonNull EditText etLoansMoney, @NonNull LinearLayout llLoansMoney,
      @NonNull RadioButton rbHoansHouse, @NonNull RadioButton rbLoanPrincipal,
      @NonNull RadioButton rbLoansPrise, @NonNull RadioButton rbPrincipalInterest,
      @NonNull RadioGroup rgFormulaMode, @NonNull RadioGroup rgPatternsLending,
      @NonNull RelativeLayout rlMoneyAll, @NonNull Spinner spinnerCommercialYear,
      @NonNull Spinner spinnerFirstMoney, @NonNull TextView tv1,
      @NonNull TextView tvCommercialReset, @NonNull TextView tvCommercialStart,
      @NonNull TextView tvMoney1, @NonNull TextView tvRepaymentTime, @NonNull TextView tvtext,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View viewHouse1, @NonNull View viewHouse2,
      @NonNull View viewHouse3, @NonNull View viewHouse4, @NonNull View viewHouse5) {
    this.rootView = rootView;
    this.clHouse = clHouse;
    this.etAccumulationHouseArea = etAccumulationHouseArea;
    this.etAccumulationHouseFirstPrices = etAccumulationHouseFirstPrices;
    this.etAccumulationHouseLoansPrices = etAccumulationHouseLoansPrices;
    this.etAccumulationHouseMoney = etAccumulationHouseMoney;
    this.etAccumulationHouseTotalPrices = etAccumulationHouseTotalPrices;
    this.etLPR = etLPR;
    this.etLoansMoney = etLoansMoney;
    this.llLoansMoney = llLoansMoney;
    this.rbHoansHouse = rbHoansHouse;
    this.rbLoanPrincipal = rbLoanPrincipal;
    this.rbLoansPrise = rbLoansPrise;
    this.rbPrincipalInterest = rbPrincipalInterest;
    this.rgFormulaMode = rgFormulaMode;
    this.rgPatternsLending = rgPatternsLending;
    this.rlMoneyAll = rlMoneyAll;
    this.spinnerCommercialYear = spinnerCommercialYear;
    this.spinnerFirstMoney = spinnerFirstMoney;
    this.tv1 = tv1;
    this.tvCommercialReset = tvCommercialReset;
    this.tvCommercialStart = tvCommercialStart;
    this.tvMoney1 = tvMoney1;
    this.tvRepaymentTime = tvRepaymentTime;
    this.tvtext = tvtext;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewHouse1 = viewHouse1;
    this.viewHouse2 = viewHouse2;
    this.viewHouse3 = viewHouse3;
    this.viewHouse4 = viewHouse4;
    this.viewHouse5 = viewHouse5;
  }

  /**
   * Returns the stored root each time, the same view that was handed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater gives the root
   * no layout params from a container.
   */
  @NonNull
  public static FragmentCommericalLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true the parent must be non-null, since
   * it is dereferenced directly for addView.
   */
  @NonNull
  public static FragmentCommericalLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false because inflating with attachment would return the parent
    // instead of the inflated root, and bind needs the root. Passing the parent still lets it
    // supply matching layout params.
    View root = inflater.inflate(R.layout.fragment_commerical_loan, parent, false);
    if (attachToParent) {
      // Attaches manually after inflation, keeping the layout params built for this parent.
      parent.addView(root);
    }
    // Runs after any attachment, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, since findViewById searches the view
   * and all its descendants at any depth. Fails with NullPointerException instead of returning a
   * partial binding, because every field is declared non-null.
   */
  @NonNull
  public static FragmentCommericalLoanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below. id is reassigned before each lookup, so at the break it holds exactly the ID
    // that came back null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null: if both cl_house and
      // view_house_5 were absent, only cl_house would be named in the message.
      id = R.id.cl_house;
      ConstraintLayout clHouse = rootView.findViewById(id);
      if (clHouse == null) {
        break missingId;
      }

      id = R.id.et_accumulation_house_area;
      EditText etAccumulationHouseArea = rootView.findViewById(id);
      if (etAccumulationHouseArea == null) {
        break missingId;
      }

      id = R.id.et_accumulation_house_first_prices;
      EditText etAccumulationHouseFirstPrices = rootView.findViewById(id);
      if (etAccumulationHouseFirstPrices == null) {
        break missingId;
      }

      id = R.id.et_accumulation_house_loans_prices;
      EditText etAccumulationHouseLoansPrices = rootView.findViewById(id);
      if (etAccumulationHouseLoansPrices == null) {
        break missingId;
      }

      id = R.id.et_accumulation_house_money;
      EditText etAccumulationHouseMoney = rootView.findViewById(id);
      if (etAccumulationHouseMoney == null) {
        break missingId;
      }

      id = R.id.et_accumulation_house_total_prices;
      EditText etAccumulationHouseTotalPrices = rootView.findViewById(id);
      if (etAccumulationHouseTotalPrices == null) {
        break missingId;
      }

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

      id = R.id.ll_loans_money;
      LinearLayout llLoansMoney = rootView.findViewById(id);
      if (llLoansMoney == null) {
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

      id = R.id.rl_money_all;
      RelativeLayout rlMoneyAll = rootView.findViewById(id);
      if (rlMoneyAll == null) {
        break missingId;
      }

      id = R.id.spinnerCommercialYear;
      Spinner spinnerCommercialYear = rootView.findViewById(id);
      if (spinnerCommercialYear == null) {
        break missingId;
      }

      id = R.id.spinner_first_money;
      Spinner spinnerFirstMoney = rootView.findViewById(id);
      if (spinnerFirstMoney == null) {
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

      id = R.id.tvRepaymentTime;
      TextView tvRepaymentTime = rootView.findViewById(id);
      if (tvRepaymentTime == null) {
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

      id = R.id.view_house_1;
      View viewHouse1 = rootView.findViewById(id);
      if (viewHouse1 == null) {
        break missingId;
      }

      id = R.id.view_house_2;
      View viewHouse2 = rootView.findViewById(id);
      if (viewHouse2 == null) {
        break missingId;
      }

      id = R.id.view_house_3;
      View viewHouse3 = rootView.findViewById(id);
      if (viewHouse3 == null) {
        break missingId;
      }

      id = R.id.view_house_4;
      View viewHouse4 = rootView.findViewById(id);
      if (viewHouse4 == null) {
        break missingId;
      }

      id = R.id.view_house_5;
      View viewHouse5 = rootView.findViewById(id);
      if (viewHouse5 == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The cast comes last, so a
      // root that holds every ID but is not a NestedScrollView fails here with ClassCastException
      // rather than with the missing-view error.
      return new FragmentCommericalLoanBinding((NestedScrollView) rootView, clHouse,
          etAccumulationHouseArea, etAccumulationHouseFirstPrices, etAccumulationHouseLoansPrices,
          etAccumulationHouseMoney, etAccumulationHouseTotalPrices, etLPR, etLoansMoney,
          llLoansMoney, rbHoansHouse, rbLoanPrincipal, rbLoansPrise, rbPrincipalInterest,
          rgFormulaMode, rgPatternsLending, rlMoneyAll, spinnerCommercialYear, spinnerFirstMoney,
          tv1, tvCommercialReset, tvCommercialStart, tvMoney1, tvRepaymentTime, tvtext, view1, view2,
          view3, view4, view5, viewHouse1, viewHouse2, viewHouse3, viewHouse4, viewHouse5);
    }
    // Maps the numeric ID back to its full resource name, of the form package:id/entry; a missing
    // etLPR view, for example, gives a name ending in id/etLPR.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName either returns a name or throws, so concat always gets a non-null argument
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

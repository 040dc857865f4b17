/*
 * Shows a two-column grid of three mortgage loan options, each a label and an icon, and opens the
 * loan calculator screen for the tapped option. The fragment gives the base class its view model
 * and binding, builds the grid in initView and leaves initData empty. A tap starts a screen only
 * when PublicFunction.checkCanUsed(true) returns true.
 */
package com.zaltabex.module_home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.FragmentMortgageConverBinding
import com.zaltabex.module_home.databinding.ItemMortgageConverBinding
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_light_conversion_calc.enum_.FuncType

/**
 * Registered under this ARouter path so the page can be created by path instead of by class
 * reference.
 */
@Route(path = "/home/route/MORTGAGE_CONVERSION_PAGE")
class MortgageConversionFragment :
    BaseViewModelFragment2<HomePageModel, FragmentMortgageConverBinding>() {

    companion object {
        private const val TAG = "MortgageConversionFragment"
    }


    override fun createViewModel(): HomePageModel {
        return HomePageModel()
    }

    override fun createViewBinding(): FragmentMortgageConverBinding {
        return FragmentMortgageConverBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.rclFunclist.bindAdapter<Pair<String, Int>> {
            setLayoutManger(GridLayoutManager(requireContext(), 2))
            // Order matters: the click handler maps positions 0, 1 and 2 to the business,
            // provident fund and portfolio loan types, so reordering this list without changing
            // that mapping opens the wrong calculator.
            setDataList(
                arrayListOf(
                    "商业贷" to R.drawable.ic_img_daikuan_shangye,
                    "公积金贷" to R.drawable.ic_img_daikuan_gongjijin,
                    "组合贷款" to R.drawable.ic_img_daikuan_zuhe
                )
            )
            createViewHolder { parent, _ ->
                ItemMortgageConverBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { viewHolder, item, _ ->
                val viewBinding = viewHolder.bindView as ItemMortgageConverBinding
                viewBinding.ivPic.setImageResource(item.second)
                viewBinding.tvName.text = item.first

            }
            onItemClick { itemView, model, position ->
                if (PublicFunction.checkCanUsed(true)) {
                    // The when has no else branch, so a position outside 0..2 does nothing.
                    when (position) {
                        0 -> LightConversionActivity.start(FuncType.FUNCTYPE_BUSINESS_LOAN)
                        1 -> LightConversionActivity.start(FuncType.FUNCTYPE_PROVIDENT_FUND_LOAN)
                        2 -> LightConversionActivity.start(FuncType.FUNCTYPE_PORTFOLIO_LOAN)
                    }
                }
            }
        }
    }

    /**
     * Nothing to load here, because the grid's data is fixed and set in initView.
     */
    override fun initData() {
    }
}

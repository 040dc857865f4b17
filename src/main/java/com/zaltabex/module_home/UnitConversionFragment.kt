/*
 * Shows a three-column grid of fifteen unit-conversion categories, each cell a text label with an
 * icon, and opens LightConversionActivity with the matching FuncType when a cell is tapped.
 * initView builds the list, binds each Pair to an item view, and the click handler switches on the
 * adapter position. The list index is therefore the only link between a cell and its FuncType.
 * Indices 0 and 1 open at once, while higher indices first go through
 * PublicFunction.checkCanUsed(true).
 */
package com.zaltabex.module_home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.recycler.ViewBindViewHolder2
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.FragmentUnitConverBinding
import com.zaltabex.module_home.databinding.ItemUnitConverBinding
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_light_conversion_calc.LightConversionActivity
import com.zaltabex.module_light_conversion_calc.enum_.FuncType

/**
 * ARouter maps this path string to the fragment, so other modules can open it by path without a
 * compile-time reference to the class.
 */
@Route(path = "/home/route/UNIT_CONVERSION_PAGE")
class UnitConversionFragment : BaseViewModelFragment2<HomePageModel, FragmentUnitConverBinding>() {
    override fun createViewModel(): HomePageModel {
        return HomePageModel()
    }

    override fun createViewBinding(): FragmentUnitConverBinding {
        // Inflated without a parent container, because the base fragment supplies the view.
        return FragmentUnitConverBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // Each item is a Pair where first is the label shown in tvName and second is a drawable
        // resource id set on ivIcon.
        binding.rclFunclist.bindAdapter<Pair<String, Int>> {
            layoutManger = GridLayoutManager(requireContext(), 3)
            // Order matters: onItemClick turns the position into a FuncType, so any insert,
            // removal or reorder here must be mirrored in both when blocks. For example, inserting
            // an entry at index 2 would shift the temperature cell to index 5, and tapping it
            // would then open FUNCTYPE_PRESSURE.
            dataList = arrayListOf(
                "长度" to R.drawable.ic_ic_home_changdu,
                "面积" to R.drawable.ic_ic_home_mianji,
                "体积" to R.drawable.ic_ic_home_tiji,
                "质量" to R.drawable.ic_ic_home_zhiliang,
                "温度" to R.drawable.ic_ic_home_wendu,
                "压力" to R.drawable.ic_ic_home_yali,
                "功率" to R.drawable.ic_ic_home_gonglv,
                "功/能/热" to R.drawable.ic_ic_home_re,
                "密度" to R.drawable.ic_ic_home_midu,
                "力" to R.drawable.ic_ic_home_li,
                "时间" to R.drawable.ic_ic_home_time,
                "速度" to R.drawable.ic_ic_home_sudu,
                "数据存储" to R.drawable.ic_ic_home_cunchu,
                "角度" to R.drawable.ic_ic_home_jiaodu,
                "电阻" to R.drawable.ic_ic_home_dianzu,
            )
            // The parent is passed so the item layout's params apply, and attachToRoot is false
            // because RecyclerView attaches the view itself.
            createViewHolder { parent: ViewGroup, viewType: Int ->
                ItemUnitConverBinding.inflate(layoutInflater, parent, false)
            }
            onConvert { holder: ViewBindViewHolder2, item: Pair<String, Int>, position: Int ->
                val itemUnitConverBinding = holder.bindView as ItemUnitConverBinding
                itemUnitConverBinding.ivIcon.setImageResource(item.second)
                itemUnitConverBinding.tvName.text = item.first
            }
            onItemClick { view: View, item: Pair<String, Int>, position: Int ->
                // the first two conversions are free, the rest require a usage check
                if (position < 2) {
                    // Only 0 or 1 can reach this when, because of the enclosing check.
                    when (position) {
                        0 -> {
                            LightConversionActivity.start(FuncType.FUNCTYPE_UNIT_OF_LENGTH);
                        }
                        1 -> {
                            LightConversionActivity.start(FuncType.FUNCTYPE_AREA);
                        }
                    }
                } else {
                    // A false result skips the whole when, so the tap opens nothing from this
                    // code.
                    if (PublicFunction.checkCanUsed(true))
                        when (position) {
                            2 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_VOLUME);
                            }
                            3 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_QUALITY);
                            }
                            4 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_TEMPERATURE);
                            }
                            5 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_PRESSURE);
                            }
                            6 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_POWER);
                            }
                            7 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_ABILITY_HEAT);
                            }
                            8 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_DENSITY);
                            }
                            9 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_FORCE);
                            }
                            10 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_TIME);
                            }
                            11 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_SPEED);
                            }
                            12 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_DATA_STORAGE);
                            }
                            13 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_ANGLE);
                            }
                            14 -> {
                                LightConversionActivity.start(FuncType.FUNCTYPE_RESISTANCE);
                            }
                            else -> {}
                        }
                }
            }
        }

    }

    /**
     * Nothing to load, since the grid data is fixed and built in initView.
     */
    override fun initData() {
    }

}

/*
 * Shows one unit-conversion or loan calculator screen, picked by a FuncType name that arrives as a
 * route extra. start() sends the enum's name under FUNC_TYPE, and the injector copies it into
 * funcType. onCreate then matches that string against each FuncType name to set the action bar
 * title and to fetch the matching fragment by its route path. A single replace transaction puts
 * that fragment into flContainer.
 */
package com.zaltabex.module_light_conversion_calc

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_light_conversion_calc.databinding.ActivityLightConversionBinding
import com.zaltabex.module_light_conversion_calc.enum_.FuncType

@Route(path = "/lightConver/route/LIGHT_CONVERSION_PAGE")
class LightConversionActivity : BaseActivity() {
    companion object{
        /**
         * The route's extra that start() writes and the injector reads.
         */
        const val FUNC_TYPE = "func_type"

        /**
         * Sends funcType.name rather than the enum, so the receiving side compares strings. For
         * example, start(FuncType.FUNCTYPE_AREA) sends "FUNCTYPE_AREA", which onCreate matches to
         * the AREA_PAGE route.
         */
        fun start(funcType: FuncType) {
            ARouter.getInstance().build("/lightConver/route/LIGHT_CONVERSION_PAGE").withString(FUNC_TYPE,funcType.name).navigation()
        }
    }

    /**
     * Set in onCreate before any use, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLightConversionBinding

    /**
     * A public Java field that the injector writes from the FUNC_TYPE extra. With no extra the
     * default stays, so the screen opens the early-repayment page.
     */
    @JvmField
    var funcType: String = FuncType.FUNCTYPE_REPAY_THE_LOAN_EARLY.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLightConversionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The transaction begins before the choice but is committed only after fragment is set, so
        // each onCreate adds exactly one fragment.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        var fragment: Fragment? = null
        // Matching uses the exact enum name string and is case-sensitive, so any other string
        // reaches the else branch.
        when (funcType) {
            FuncType.FUNCTYPE_UNIT_OF_LENGTH.name -> {
                // Each branch pairs a title with the route of its fragment. A new FuncType needs
                // its own branch here and a fragment registered at a route path, or it opens the
                // length page.
                binding.myActionBar.title = "长度单位换算"
                // The route lookup returns an untyped object, so each branch casts it to Fragment.
                fragment =
                    ARouter.getInstance().build("/lightConver/route/UNIT_OF_LENGTH_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_AREA.name -> {
                binding.myActionBar.title = "面积单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/AREA_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_VOLUME.name -> {
                binding.myActionBar.title = "体积单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/VOLUME_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_QUALITY.name -> {
                binding.myActionBar.title = "质量单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/QUALITY_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_TEMPERATURE.name -> {
                binding.myActionBar.title = "温度单位换算"
                fragment =
                    ARouter.getInstance().build("/lightConver/route/TEMPERATURE_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_PRESSURE.name -> {
                binding.myActionBar.title = "压力单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/PRESSURE_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_POWER.name -> {
                binding.myActionBar.title = "功率单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/POWER_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_ABILITY_HEAT.name -> {
                binding.myActionBar.title = "功/能/热单位换算"
                fragment =
                    ARouter.getInstance().build("/lightConver/route/ABILITY_HEAT_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_DENSITY.name -> {
                binding.myActionBar.title = "密度单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/DENSITY_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_FORCE.name -> {
                binding.myActionBar.title = "力单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/FORCE_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_TIME.name -> {
                binding.myActionBar.title = "时间单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/TIME_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_SPEED.name -> {
                binding.myActionBar.title = "速度单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/SPEED_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_DATA_STORAGE.name -> {
                binding.myActionBar.title = "数据存储单位换算"
                fragment =
                    ARouter.getInstance().build("/lightConver/route/DATA_STORAGE_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_ANGLE.name -> {
                binding.myActionBar.title = "角度单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/ANGLE_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_RESISTANCE.name -> {
                binding.myActionBar.title = "电阻单位换算"
                fragment = ARouter.getInstance().build("/lightConver/route/RESISTANCE_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_BUSINESS_LOAN.name -> {
                binding.myActionBar.title = "商业贷计算"
                fragment = ARouter.getInstance().build("/lightConver/route/BUSINESS_LOAN_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_PROVIDENT_FUND_LOAN.name -> {
                binding.myActionBar.title = "公积金贷计算"
                fragment = ARouter.getInstance().build("/lightConver/route/PROVIDENT_FUND_LOAN_PAGE").navigation() as Fragment
            }
            FuncType.FUNCTYPE_PORTFOLIO_LOAN.name -> {
                binding.myActionBar.title = "组合贷款计算"
                fragment = ARouter.getInstance().build("/lightConver/route/PORTFOLIO_LOAN_PAGE").navigation() as Fragment
            }
            // A launch without any extra also reaches this branch, because funcType defaults to
            // FUNCTYPE_REPAY_THE_LOAN_EARLY.
            FuncType.FUNCTYPE_REPAY_THE_LOAN_EARLY.name -> {
                binding.myActionBar.title = "提前还贷计算"
                fragment = ARouter.getInstance().build("/lightConver/route/REPAY_THE_LOAN_EARLY_PAGE").navigation() as Fragment
            }
            // Unknown types fall back to the length page without a title
            else -> {
                fragment =
                    ARouter.getInstance().build("/lightConver/route/UNIT_OF_LENGTH_PAGE").navigation() as Fragment
            }
        }
        // Every branch assigns fragment, so the non-null assertion holds once the cast has
        // succeeded. replace removes any fragment already in flContainer before adding this one,
        // including one restored after recreation.
        fragmentTransaction.replace(R.id.flContainer, fragment!!)
        // commit() schedules the change to run later, so the fragment is attached after onCreate
        // returns rather than at once.
        fragmentTransaction.commit()
    }

}

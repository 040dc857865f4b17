/*
 * Copies the func_type route extra onto a LightConversionActivity's funcType, and keeps the
 * field's current value when the extras or the key are missing.
 */
package com.zaltabex.module_light_conversion_calc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LightConversionActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService:SerializationService?=null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        (target as LightConversionActivity).funcType=target.intent.extras?.getString(LightConversionActivity.FUNC_TYPE,target.funcType) ?: target.funcType

    }

}

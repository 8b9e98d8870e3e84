/*
 * An attached popup menu of actions for the store identified by storeToken. The record and setting
 * entries open routed screens through ARouter and pass the token as "store_token". Each entry
 * dismisses the popup when clicked, and three of them do nothing else.
 */
package com.dalrotia.client.ui.module_store.popup

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.AttachPopupView
import com.dalrotia.client.R

class StoreAddPopup(context: Context, private val storeToken: String) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_store_add
    }

    /**
     * The inflated layout must hold all five ids looked up here.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<ConstraintLayout>(R.id.layout_shop_add).setOnClickListener {
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.layout_shop).setOnClickListener {
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.layout_record).setOnClickListener {
            ARouter.getInstance().build("/MODULE_STORE/OneNewsOneBeanPayRecordActivity")
                .withString("store_token", storeToken)
                .navigation()
            // Dismisses only after navigation has been requested with the token.
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.layout_pay).setOnClickListener {
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.layout_setting).setOnClickListener {
            ARouter.getInstance().build("/MODULE_STORE/OneNewsOneBeanSettingActivity")
                .withString("store_token", storeToken)
                .navigation()
            dismiss()
        }
    }
}

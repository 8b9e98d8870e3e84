/*
 * Success lambda for the pay-SMS screen: result code 0 shows a fixed toast and finishes the
 * activity, and any other code toasts the server's msg while keeping the screen open.
 */
package com.dalrotia.client.ui.module_store

import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.StoreStateEntity

class PaySmsResultCallback(private val activity: OneNewsOneBeanPaySmsActivity) : (StoreStateEntity) -> Unit {
    override fun invoke(result: StoreStateEntity) {
        if (result.code == 0) {
            ToastUtils.showShort("付款成功")
            activity.finish()
        } else {
            ToastUtils.showShort(result.msg)
        }
    }
}

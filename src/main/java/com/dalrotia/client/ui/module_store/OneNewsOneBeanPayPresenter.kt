/*
 * Sends the two requests of the order confirmation page. Each one hands its subscription to
 * addDisposable, runs through RxScheduler.sync, and on success calls showContent before passing
 * the data on. An ApiException goes to showError, and finished does nothing. getUserInfo sends
 * results to the view, while selectIsWithoutCodePay sends them to the caller's lambda.
 */
package com.dalrotia.client.ui.module_store

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.StorePayMethod
import com.brineno.guanhuaiclient.entity.StoreUserEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.LoginUtils

/**
 * 订单确认（皖豆支付）页的Presenter
 */
class OneNewsOneBeanPayPresenter : BasePresenter<OneNewsOneBeanPayView>() {

    fun getUserInfo(storeToken: String, shopId: String) {
        val map = ArrayMap<String, String>()
        map["shopId"] = shopId
        // The phone number comes from LoginUtils.mobile, not from the caller.
        map["phone"] = LoginUtils.mobile

        apiService.getUserInfo(storeToken, map)
            .doOnSubscribe { disposable -> this.addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StoreUserEntity>() {
                override fun onSuccess(data: StoreUserEntity) {
                    showContent()
                    mView?.getUserInfo(data)
                }

                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun finished(done: Boolean) {
                }

            })
    }

    fun selectIsWithoutCodePay(
        storeToken: String,
        success: (StorePayMethod) -> Unit = {},
    ) {
        apiService.selectIsWithoutCodePay(storeToken)
            .doOnSubscribe { disposable -> this.addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StorePayMethod>() {
                override fun onSuccess(data: StorePayMethod) {
                    showContent()
                    success.invoke(data)
                }

                override fun onError(e: ApiException) {
                    showError(e)
                }

                override fun finished(done: Boolean) {}

            })
    }
}

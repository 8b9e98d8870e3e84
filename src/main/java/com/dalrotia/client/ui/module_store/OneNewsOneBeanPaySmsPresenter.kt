/*
 * Sends two store-payment requests through apiService: one asks for an SMS code and one pays a
 * shop. Both put the logged-in user's mobile into an ArrayMap body, register the subscription with
 * addDisposable so the presenter can dispose it, and apply RxScheduler.sync(). Both report through
 * an ApiCallBack that moves the view to its content state before handing the StoreStateEntity to
 * the caller's lambda. The two calls share no state, and this class enforces no order between
 * them.
 */
package com.dalrotia.client.ui.module_store

import android.util.ArrayMap

import com.brineno.guanhuaiclient.entity.StoreStateEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.LoginUtils

/**
 * The success callback runs only when the call succeeds; on error the view is told through
 * showError and the callback is never invoked.
 */
class OneNewsOneBeanPaySmsPresenter : BasePresenter<OneNewsOneBeanPaySmsView>() {
    /**
     * Only the phone number goes in the body; storeToken is passed as its own argument to
     * apiService.smsCodeByCode.
     */
    fun smsCodeByCode(
        storeToken: String, success: (StoreStateEntity) -> Unit = {}
    ) {
        apiService.smsCodeByCode(storeToken, ArrayMap<String, Any?>().apply {
            put("phone", LoginUtils.mobile)
        })
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StoreStateEntity>() {
                override fun onSuccess(result: StoreStateEntity) {
                    // The view leaves its loading state before the caller's lambda runs, so a
                    // lambda that finishes the screen does so after the UI is updated.
                    showContent()
                    success(result)
                }

                override fun finished(isFinished: Boolean) {

                }

                override fun onError(e: ApiException) {
                    showError(e)
                }
            })
    }

    /**
     * The default empty success lambda means a caller that passes none gets the request sent but
     * the returned StoreStateEntity ignored.
     */
    fun wandouPayByShop(
        storeToken: String,
        shopId: String,
        pay: String,
        code:String,
        payPassword: String,
        success: (StoreStateEntity) -> Unit = {}
    ) {
        // The body carries five keys (phone, shopId, pay, payPassword, code), and each value is
        // put exactly as received, with no checks here on empty or malformed input.
        apiService.wandouPayByShop(storeToken, ArrayMap<String, Any?>().apply {
            put("phone", LoginUtils.mobile)
            put("shopId", shopId)
            put("pay", pay)
            put("payPassword", payPassword)
            put("code", code)
        })
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StoreStateEntity>() {
                override fun onSuccess(result: StoreStateEntity) {
                    showContent()
                    success(result)
                }

                override fun finished(isFinished: Boolean) {

                }

                override fun onError(e: ApiException) {
                    showError(e)
                }
            })
    }
}

/*
 * Signs the user into the store side with the app login token, then loads the banner and
 * store-class widgets with the store token returned. Each request's subscription is added to the
 * presenter's disposables, and every answer either shows content or shows the error.
 */
package com.dalrotia.client.ui.module_store

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.StoreLoginEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.LoginUtils

class OneNewsOneBeanPresenter : BasePresenter<OneNewsOneBeanView>() {

    /**
     * 商户登录: the view gets the store token and media id, then the banner and store-class
     * widgets load with that token.
     */
    fun storeLoginByToken() {
        // getToken() is null when nobody is signed in, and it is passed on as is.
        apiService.storeLoginByToken(LoginUtils.getToken())
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StoreLoginEntity>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(data: StoreLoginEntity) {
                    showContent()
                    // A missing store token or media id becomes "", and the widget requests go out
                    // with that value.
                    val storeToken = data.storeToken ?: ""
                    mView?.getStoreTokenAndMediaId(storeToken, data.mediaId ?: "")
                    // The two widget requests are separate: nothing orders their answers, and one
                    // failing does not stop the other.
                    getStoreWidget(storeToken, "banner")
                    getStoreWidget(storeToken, "store_class")
                }

                override fun finished(isFinished: Boolean) {

                }
            })
    }

    private fun getStoreWidget(storeToken: String, type: String) {
        apiService.getStoreWidget(storeToken, type)
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<BaseWidgetData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(data: BaseWidgetData) {
                    showContent()
                    // Any type other than "banner" goes to getStoreClassData.
                    if (type == "banner") mView?.getBannerData(data) else mView?.getStoreClassData(data)
                }

                override fun finished(isFinished: Boolean) {

                }
            })
    }
}

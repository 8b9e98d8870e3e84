/*
 * Loads one store's details through the API service on the schedulers set by RxScheduler.sync().
 * It then sends the result to the view on success, or reports the error through showError.
 */
package com.dalrotia.client.ui.module_store

import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

class OneNewsOneBeanDetailPresenter : BasePresenter<OneNewsOneBeanDetailView>() {

    fun getStoreDetail(storeToken: String, mediaId: String) {
        // The subscription is passed to addDisposable as soon as it starts.
        getApiService().getStoreDetail(storeToken, mediaId)
            .doOnSubscribe { disposable -> addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StoreDetailShopEntity>() {
                // Any API failure goes to showError, and the view callback is not called.
                override fun onError(error: ApiException?) {
                    showError(error)
                }
                override fun finished(isFinished: Boolean) {

                }
                override fun onSuccess(data: StoreDetailShopEntity) {
                    // The content state is shown first, then the data goes to the view, but only
                    // if one is still attached.
                    showContent()
                    mView?.apply {
                        getStoreDataSuccess(data)
                    }

                }
            })

    }

}

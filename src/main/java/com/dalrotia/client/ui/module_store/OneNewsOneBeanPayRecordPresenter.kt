/*
 * Loads the user's store transaction records page by page and hands each answer to the view,
 * together with the load-more flag the request was made with.
 */
package com.dalrotia.client.ui.module_store

import com.brineno.guanhuaiclient.entity.StoreRecordPageEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.AppInfoUtils

class OneNewsOneBeanPayRecordPresenter : BasePresenter<OneNewsOneBeanPayRecordView>() {

    /**
     * The last page number requested; 0 means none yet.
     */
    private var page = 0

    /**
     * 交易记录: a fresh load asks for page 1, each load-more for the next page.
     */
    fun listByTransactionDetailUser(storeToken: String, keyword: String, isLoadMore: Boolean = false) {
        if (!isLoadMore) page = 0
        apiService.listByTransactionDetailUser(
            storeToken,
            mapOf("keyword" to keyword, "page" to ++page, "size" to AppInfoUtils.appPageSize)
        )
            .doOnSubscribe { disposable -> this.addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StoreRecordPageEntity>() {
                override fun onError(e: ApiException?) {
                    // Undoes the ++page above, so a retry asks for the same page: with two pages
                    // loaded, a failed load-more of page 3 leaves page at 2, and the next
                    // load-more asks for 3 again.
                    page--
                    showError(e)
                }

                override fun onSuccess(data: StoreRecordPageEntity) {
                    showContent()
                    mView?.getStoreDataSuccess(isLoadMore, data)
                }

                override fun finished(isFinished: Boolean) {

                }
            })
    }
}

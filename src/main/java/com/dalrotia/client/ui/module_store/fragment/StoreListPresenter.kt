/*
 * Loads paged store item lists in three orders, by discount, by time and by class id, and hands
 * each page to the attached view. All three methods share one page counter, so a fresh load in one
 * order resets the count the others continue from on load-more. Each request registers its
 * subscription with addDisposable and runs through RxScheduler.sync(). On success it shows content
 * and passes isLoadMore on so the view can tell an added page from a fresh list.
 */
package com.dalrotia.client.ui.module_store.fragment

import com.brineno.guanhuaiclient.entity.StorePageEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

class StoreListPresenter : BasePresenter<StoreListView>() {

    /**
     * Last page number requested, where 0 means nothing is loaded yet. For example, a fresh load
     * sets 0 and asks for page 1, a load-more then asks for 2, and if that fails the counter drops
     * back to 1.
     */
    private var page = 0

    /**
     * 热门商品
     * @param storeToken 商户
     * @param isLoadMore 是否加载更多
     */
    fun getListByDiscount(storeToken: String, isLoadMore: Boolean = false) {
        // A fresh load starts over, so the pre-increment below always asks for page 1.
        if (!isLoadMore) page = 0
        // The page is advanced before the request runs and taken back if it fails, so the next
        // load-more asks for the same page again.
        apiService.getListByDiscount(storeToken, ++page)
            .doOnSubscribe { disposable -> this.addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StorePageEntity>() {
                override fun onError(e: ApiException?) {
                    // Undoes the pre-increment so the failed page number is not skipped.
                    page--
                    showError(e)
                }

                override fun onSuccess(data: StorePageEntity) {
                    showContent()
                    // If no view is attached, mView is null and the loaded page is dropped.
                    mView?.getStoreDataSuccess(isLoadMore, data)
                }

                override fun finished(isFinished: Boolean) {

                }
            })
    }

    /**
     * 最新商品
     * @param storeToken 商户
     * @param isLoadMore 是否加载更多
     */
    fun getListByTime(storeToken: String, isLoadMore: Boolean = false) {
        // Same reset as the discount list, and it shares the same counter.
        if (!isLoadMore) page = 0
        apiService.getListByTime(storeToken, ++page)
            .doOnSubscribe { disposable -> this.addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StorePageEntity>() {
                override fun onError(e: ApiException?) {
                    // Takes back the page advanced in the request call.
                    page--
                    showError(e)
                }

                override fun onSuccess(data: StorePageEntity) {
                    showContent()
                    mView?.getStoreDataSuccess(isLoadMore, data)
                }

                override fun finished(isFinished: Boolean) {

                }
            })
    }

    /**
     * 根据分类获取商品
     * @param storeToken 商户
     * @param classId 商品分类id
     * @param isLoadMore 是否加载更多
     */
    fun getListByClassId(storeToken: String, classId: String, isLoadMore: Boolean = false) {
        // The class id is not part of the page state, so load-more with a different classId still
        // carries on from the current page number.
        if (!isLoadMore) page = 0
        apiService.getListByClassId(storeToken, classId, ++page)
            .doOnSubscribe { disposable -> this.addDisposable(disposable) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<StorePageEntity>() {
                override fun onError(e: ApiException?) {
                    // Takes back the page advanced for this failed request.
                    page--
                    showError(e)
                }

                override fun onSuccess(data: StorePageEntity) {
                    showContent()
                    mView?.getStoreDataSuccess(isLoadMore, data)
                }

                override fun finished(isFinished: Boolean) {

                }
            })
    }
}

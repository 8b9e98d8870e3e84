/*
 * Drives the home screen by issuing API requests through apiService and reporting results to the
 * attached HomeView. Each request uses the same shape: the subscription's Disposable goes to
 * addDisposable as it starts, the stream passes through RxScheduler.sync(), and an ApiCallBack
 * routes success or ApiException. Loading, content and error states are set through showLoading,
 * showContent and showError, while callers that pass lambdas get data back directly.
 * getNavIconConfig reuses appPlateList to fetch and store saved channel order for editable nav
 * entries.
 */
package com.dalrotia.client.ui.common

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.ChannelListEntity
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.LoginUtils
import org.json.JSONObject

class HomePresenter : BasePresenter<HomeView>() {

    //获取首页icon配置
    fun getNavIconConfig() {
        mView?.showLoading()
        apiService.getHomeNavIconConfig()
                .doOnSubscribe {
                    // Registering at subscribe time, before any response arrives, lets the
                    // presenter track this request from its start.
                    addDisposable(it)
                }.compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<ArrayList<HomeNavIconEntity>>() {
                    // extension 中的 isJump 会写入 jump
                    override fun onSuccess(data: ArrayList<HomeNavIconEntity>) {
                        // getNavIconConfigSuccess fires exactly once per success. Either the first
                        // isEdit == 1 entry triggers it inside the logged-in loop, or the fallback
                        // branch below does.
                        showContent()
                        var isLoad = false
                        if (LoginUtils.isLogin()) {
                            data.forEach {
                                if (!it.extension.isNullOrEmpty()) {
                                    // extension must hold JSON object text for JSONObject to parse
                                    // it; a null or empty value leaves jump untouched.
                                    val obj = JSONObject(it.extension)
                                    if ( obj.has("isJump") ){
                                        it.jump = obj.getInt("isJump")
                                    }
                                }
                                // Each editable entry fires its own appPlateList request. For
                                // example, with entries [A isEdit=0, B isEdit=1, C isEdit=1],
                                // channels are requested for B and C, and the view is notified
                                // right after B.
                                if (it.isEdit == 1) {
                                    //并且已登录则加载用户保存的频道
                                    appPlateList(it.plateId) { channel ->
                                        LoginUtils.saveManageChannelData(it.plateId, channel.content
                                                ?: "")
                                    }
                                    if (!isLoad) {
                                        isLoad = true
                                        mView?.getNavIconConfigSuccess(data.filter { it.isEnable })
                                    }
                                }
                            }
                        }
                        // Runs when the user is logged out or no entry has isEdit == 1. It repeats
                        // the isJump copy because the logged-in loop may not have run.
                        if (!isLoad) {
                            data.forEach {
                                if (!it.extension.isNullOrEmpty()) {
                                    val obj = JSONObject(it.extension)
                                    if ( obj.has("isJump") ){
                                        it.jump = obj.getInt("isJump")
                                    }
                                }
                            }
                            mView?.getNavIconConfigSuccess(data.filter { it.isEnable })
                        }
                    }

                    override fun onError(ex: ApiException) {
                        toast(ex)
                        showError(ex)
                    }

                    override fun finished(isFinished: Boolean) {
                    }

                })
    }

    // 获取广告弹窗
    fun getAdList() {
        // A missing token is sent as an empty string rather than omitted.
        apiService.advEject(hashMapOf("appId" to "204", "token" to LoginUtils.getToken().orEmpty()))
                .doOnSubscribe {
                    addDisposable(it)
                }.compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<AdvEjectResp>() {

                    override fun onSuccess(data: AdvEjectResp) {
                        // The popup is shown only when the response carries a non-empty
                        // cmsBossAdvEjectUrl; errors are ignored, so a failure shows nothing.
                        if (!data.cmsBossAdvEjectUrl.isNullOrEmpty()) {
                            mView?.showAdPopu(data)
                        }
                    }

                    override fun finished(isFinished: Boolean) {

                    }

                    override fun onError(ex: ApiException) {

                    }

                })
    }

    // 检测版本更新
    fun checkAppVersion(checkSuccess: (AppVersion) -> Unit) {
        // No loading state is set, and a failure only toasts, so the caller's lambda runs only
        // when a version is returned.
        apiService.checkAppVersion()
                .doOnSubscribe {
                    addDisposable(it)
                }.compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<AppVersion>() {

                    override fun onSuccess(data: AppVersion) {
                        checkSuccess(data)
                    }

                    override fun finished(isFinished: Boolean) {

                    }

                    override fun onError(ex: ApiException) {
                        toast(ex)
                    }

                })
    }


    //更新设备关联用户
    fun updateRelId(deviceId: String) {
        mView?.showLoading()
        apiService.updateRelId(deviceId)
                .doOnSubscribe {
                    addDisposable(it)
                }.compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<String>() {

                    // The returned string is not used; success only clears the loading state.
                    override fun onSuccess(data: String) {
                        showContent()
                    }

                    override fun finished(isFinished: Boolean) {
                    }

                    override fun onError(ex: ApiException) {
                        showError(ex)
                    }
                })
    }

    //获取plateId频道配置
    fun appPlateList(plateId: Int?, success: (ChannelListEntity) -> Unit) {
        apiService.appPlateList(plateId)
                .doOnSubscribe {
                    addDisposable(it)
                }.compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<ChannelListEntity>() {
                    override fun onError(ex: ApiException) {
                        // On failure the success lambda is never called, so callers such as
                        // getNavIconConfig store nothing for that plateId.
                        showError(ex)

                    }

                    override fun onSuccess(data: ChannelListEntity) {
                        showContent()
                        success(data)
                    }

                    override fun finished(isFinished: Boolean) {
                    }

                })
    }

    //保存频道顺序
    fun addPlateSort(plateId: Int?, content: String?, success: (data: String) -> Unit) {
        // ArrayMap<String, Any?> allows a null plateId or content to be put into the request body.
        apiService.addPlateSort(ArrayMap<String, Any?>().apply {
            put("plateId", plateId)
            put("content", content)
        })
                .doOnSubscribe {
                    addDisposable(it)
                }.compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<String>() {
                    override fun onError(ex: ApiException) {
                        showError(ex)
                        // The lambda runs on failure too, receiving an empty string, so a caller
                        // always gets exactly one callback and can tell failure by the empty
                        // value.
                        success("")
                    }

                    override fun onSuccess(data: String) {
                        showContent()
                        success(data)
                    }

                    override fun finished(isFinished: Boolean) {
                    }

                })
    }

    // 音频点赞
    fun audioLike(id: String, success: () -> Unit) {
        val map = HashMap<String, String>()
        map["contId"] = id
        map["objTypeId"] = "4"
        map["appId"] = "204"
        // The like is sent through articleLike with fixed objTypeId and appId values. Errors are
        // swallowed, so success runs only when the request succeeds.
        apiService.articleLike(map)
                .doOnSubscribe {
                    addDisposable(it)
                }.compose(RxScheduler.sync())
                .subscribe(object : ApiCallBack<Any>() {
                    override fun onSuccess(data: Any) {
                        success()
                    }

                    override fun finished(isFinished: Boolean) {
                    }

                    override fun onError(ex: ApiException) {
                    }
                })
    }
}

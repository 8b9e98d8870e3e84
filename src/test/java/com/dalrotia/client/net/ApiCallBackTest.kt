/*
 * Checks how ApiCallBack turns failures into ApiException. A presenter call with a rejected store
 * token must deliver the server's code and message to the view's showError and never call the
 * success path. A helper subscribes an ApiCallBack to Observable.error with a given throwable and
 * records what onError and finished received. Cases cover an HTTP error with a JSON body, one with
 * an HTML body, and a refused connection.
 */
package com.dalrotia.client.net

import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.ui.module_store.OneNewsOneBeanDetailPresenter
import com.dalrotia.client.ui.module_store.OneNewsOneBeanDetailView
import com.dalrotia.client.waitUntil
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class ApiCallBackTest {

    @Test
    fun aServerErrorReachesTheScreenWithTheServersMessage() {
        var shown: ApiException? = null
        var loaded = false
        val presenter = OneNewsOneBeanDetailPresenter()
        // The view records whatever reaches it; the callbacks arrive asynchronously, hence the
        // wait below.
        presenter.attachView(object : OneNewsOneBeanDetailView {
            override fun showError(ex: ApiException?) { shown = ex }
            override fun getStoreDataSuccess(data: StoreDetailShopEntity) { loaded = true }
        })
        // The server rejects this store token, and the answer must reach showError with code 401.
        presenter.getStoreDetail("store-wrong", "1")
        waitUntil { shown != null }
        assertEquals(401, shown!!.code)
        assertEquals("商户登录已失效，请重新登录", shown!!.message)
        // The success callback must not run after a failure.
        assertEquals(false, loaded)
    }

    /** What onError and finished receive for a failure as Retrofit's Rx adapter delivers it. */
    private fun failure(e: Throwable): Pair<ApiException?, Boolean?> {
        var error: ApiException? = null
        var finished: Boolean? = null
        Observable.error<String>(e).subscribe(object : ApiCallBack<String>() {
            override fun onSuccess(data: String) = throw AssertionError("success on $e")
            override fun onError(e: ApiException) { error = e }
            override fun finished(isFinished: Boolean) { finished = isFinished }
        })
        return error to finished
    }

    /**
     * Builds the same HttpException Retrofit raises for a non-2xx response, with the given body as
     * raw text.
     */
    private fun httpError(code: Int, body: String) = HttpException(Response.error<String>(code, body.toResponseBody()))

    @Test
    fun httpErrorsAndNoConnectionReachOnErrorAsApiExceptions() {
        // A JSON body's code and msg become the exception's code and message.
        val (json, jsonDone) = failure(httpError(500, """{"code":500,"msg":"服务器维护中"}"""))
        assertEquals(500, json!!.code)
        assertEquals("服务器维护中", json.message)
        // finished receives false after an error.
        assertEquals(false, jsonDone)
        val (html, _) = failure(httpError(502, "<html>Bad Gateway</html>"))
        assertEquals(502, html!!.code)
        // A non-JSON body falls back to a generic message that includes the status, here 502.
        assertEquals("服务器错误(502)", html.message)
        val (offline, offlineDone) = failure(ConnectException("Connection refused"))
        // A refused connection maps to the NETWORK_ERROR code.
        assertEquals(ApiException.NETWORK_ERROR, offline!!.code)
        assertEquals(false, offlineDone)
    }
}

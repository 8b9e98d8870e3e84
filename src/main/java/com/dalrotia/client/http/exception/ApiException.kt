package com.dalrotia.client.http.exception

import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * A failed server call: code is the server's error code or the HTTP status, message the text
 * shown to the user.
 */
class ApiException(val code: Int, override val message: String) : Exception(message) {

    companion object {
        const val NETWORK_ERROR = -1
        const val UNKNOWN_ERROR = -2

        /**
         * Turns whatever a call failed with into an ApiException; an HTTP error keeps the msg of
         * its JSON body when it has one.
         */
        @JvmStatic
        fun handle(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            is HttpException -> {
                val msg = try {
                    JSONObject(e.response()?.errorBody()?.string() ?: "").optString("msg")
                } catch (ignored: Exception) {
                    ""
                }
                ApiException(e.code(), msg.ifEmpty { "服务器错误(${e.code()})" })
            }
            is IOException -> ApiException(NETWORK_ERROR, "网络连接失败，请稍后重试")
            else -> ApiException(UNKNOWN_ERROR, e.message ?: "未知错误")
        }
    }
}

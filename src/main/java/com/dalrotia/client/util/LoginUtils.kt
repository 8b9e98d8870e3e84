package com.dalrotia.client.util

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The logged-in user as the login screen keeps it: SharedPreferences "login", keys "token" and
 * "mobile"; the channel order of each plate is kept there too, under "channel_<plateId>".
 */
object LoginUtils {

    private val prefs get() = Utils.getApp().getSharedPreferences("login", Context.MODE_PRIVATE)

    fun getToken(): String? = prefs.getString("token", null)

    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    /** 手机号 */
    val mobile: String? get() = prefs.getString("mobile", null)

    fun saveManageChannelData(plateId: Int?, content: String) {
        prefs.edit().putString("channel_$plateId", content).apply()
    }
}

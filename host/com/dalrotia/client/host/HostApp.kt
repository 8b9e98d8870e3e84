package com.dalrotia.client.host

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.App
import stubs.server.StubServer

/**
 * The device's part for tests and the start, run before the app's own set-up: the server
 * stand-in on this machine, and the route classes that ARouter would find by scanning the APK's
 * dex files, which Robolectric doesn't have (handed over through ARouter's own cache).
 */
class HostApp : App() {

    override fun onCreate() {
        StubServer.start()
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")
                .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        // Each test is a new process on a device: let ARouter set up again for this application.
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        super.onCreate()
    }

    companion object {
        /** Stores a login as the login screen does (LoginUtils' storage). */
        fun signIn(context: Context, token: String, phone: String) {
            context.getSharedPreferences("login", MODE_PRIVATE).edit()
                .putString("token", token).putString("mobile", phone).commit()
        }
    }
}

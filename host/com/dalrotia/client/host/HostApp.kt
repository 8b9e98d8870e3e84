package com.dalrotia.client.host

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.App
import org.robolectric.shadows.ShadowCamera
import stubs.server.StubServer

/**
 * The device's part for tests and the start, run before the app's own set-up: the server
 * stand-in on this machine, the route classes that ARouter would find by scanning the APK's
 * dex files, which Robolectric doesn't have (handed over through ARouter's own cache), a back
 * camera (Robolectric's shadow camera, fed preview frames by tests), and the surface that a
 * device's compositor gives each TextureView once it is laid out.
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
        // A phone's back camera, its sensor turned 90° to the screen.
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // A device's compositor gives each laid-out TextureView its surface; Robolectric draws none.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                val root = activity.window.decorView
                root.viewTreeObserver.addOnGlobalLayoutListener { giveSurfaces(root) }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        super.onCreate()
    }

    private fun giveSurfaces(view: View) {
        if (view is TextureView && !view.isAvailable && view.width > 0) {
            val surface = SurfaceTexture(0)
            view.setSurfaceTexture(surface)
            view.surfaceTextureListener?.onSurfaceTextureAvailable(surface, view.width, view.height)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) giveSurfaces(view.getChildAt(i))
    }

    companion object {
        /** Stores a login as the login screen does (LoginUtils' storage). */
        fun signIn(context: Context, token: String, phone: String) {
            context.getSharedPreferences("login", MODE_PRIVATE).edit()
                .putString("token", token).putString("mobile", phone).commit()
        }
    }
}

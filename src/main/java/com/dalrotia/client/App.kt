package com.dalrotia.client

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

/**
 * Sets up, before any screen, the router that screens open each other through and the utilities
 * (toasts, storage) that need the application.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
    }
}

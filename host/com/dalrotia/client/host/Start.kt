package com.dalrotia.client.host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start (run by ./start): the device's part and no more. Signs in the server stand-in's user
 * as the login screen would, with the camera allowed, launches the launcher activity or the one
 * named in start.args ("[activity] [--es key value]...", like am start), lets it load, prints the
 * texts on screen (and in the dialogs shown) and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        HostApp.signIn(app, "token-zhangsan", "13800000001")
        // The user allowed the camera when the store home asked for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val args = System.getProperty("start.args", "").split('\n').filter { it.isNotBlank() }
        val named = args.firstOrNull()?.takeUnless { it.startsWith("--") }
        val intent = if (named == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setClassName(app, if (named.startsWith(".")) app.packageName + named else named)
        }
        args.drop(if (named == null) 0 else 1).chunked(3).forEach { (flag, key, value) ->
            require(flag == "--es") { "only --es key value extras are taken" }
            intent.putExtra(key, value)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        println("== ${type.name}")
        printTexts(root)
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // Dialogs on top, as the window manager places them: centred, over the dimmed screen.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val window = dialog.window!!
            println("== dialog")
            printTexts(window.decorView)
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((window.attributes.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val view = window.decorView
            canvas.save()
            canvas.translate((720 - view.width) / 2f, (1280 - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/*
 * Opens the QR scan screen, feeds its camera a frame that shows a QR code, and checks that the
 * decoded text is posted once on the default EventBus and that the screen then finishes. The
 * camera permission is granted first. The screen is reached through its ARouter path, and the
 * activity is built from the intent that the route started. Control then passes to zxing: the test
 * polls until the camera is previewing, and polls again while pushing frames until an event
 * arrives. The listener is unregistered in finally so that it can't collect events posted by later
 * tests on the shared default bus.
 */
package com.dalrotia.client.misc

import android.Manifest
import android.hardware.Camera
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.dalrotia.client.ui.camera.CameraScanActivity
import com.dalrotia.client.waitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraScanActivityTest {

    @Test
    fun aQrCodeBeforeTheCameraIsPostedAndTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the activity exists, so its camera start-up already
        // finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
        // navigation() only records the started intent under Robolectric, so the activity is built
        // from that intent and carries whatever the route put in it.
        val activity = Robolectric.buildActivity(CameraScanActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val events = ArrayList<CameraScanResult>()
        val listener = object {
            @Subscribe fun on(e: CameraScanResult) { events += e }
        }
        EventBus.getDefault().register(listener)
        try {
            // The host's back camera, once zxing has opened it and started its preview under the viewfinder.
            val barcodeView = activity.binding.scannerView.barcodeView
            var camera: Camera? = null
            waitUntil {
                // cameraInstance stays null until zxing opens the camera, and getCameraManager is
                // reached by reflection because it isn't public; the loop repeats until this
                // yields a camera.
                camera = barcodeView.cameraInstance?.let {
                    (CameraInstance::class.java.getDeclaredMethod("getCameraManager").apply { isAccessible = true }
                        .invoke(it) as CameraManager).camera
                }
                // The wait ends only when the shadow camera reports it is previewing and the view
                // has a framing rect; the frames below are pushed only after that.
                camera?.let { shadowOf(it).isPreviewing } == true && barcodeView.previewFramingRect != null
            }
            // Preview frames (NV21, the camera's preview size) whose luminance shows the QR code in the middle.
            val text = "https://news.example/store?shop=7"
            val (w, h) = camera!!.parameters.previewSize.let { it.width to it.height }
            // The code is half the shorter side, so for a 640×480 preview it is 240×240 pixels,
            // centred at offset (200, 120).
            val side = minOf(w, h) / 2
            val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
            // NV21 is w*h luma bytes followed by w*h/2 chroma bytes, for example 460800 bytes at
            // 640×480. Luma is 0 on a dark module and -1 (0xFF) everywhere else. Chroma bytes also
            // stay -1, because the i < w*h test fails for them.
            val frame = ByteArray(w * h * 3 / 2) { i ->
                val x = i % w - (w - side) / 2
                val y = i / w - (h - side) / 2
                if (i < w * h && x in 0 until side && y in 0 until side && qr[x, y]) 0 else -1
            }
            // Each poll pushes another copy of the frame, until the subscriber has seen an event.
            waitUntil {
                shadowOf(camera).invokePreviewCallback(frame)
                events.isNotEmpty()
            }
            // The list equality also proves that only one result was posted, even though several
            // frames may have been fed.
            assertEquals(listOf(CameraScanResult(text)), events)
            // The activity is finishing once the result has been posted.
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}

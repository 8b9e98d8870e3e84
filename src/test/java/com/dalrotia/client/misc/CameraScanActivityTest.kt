package com.dalrotia.client.misc

import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.dalrotia.client.R
import com.dalrotia.client.ui.camera.CameraScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.SourceData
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
import com.google.zxing.client.android.R as ZxingR

@RunWith(RobolectricTestRunner::class)
class CameraScanActivityTest {

    @Test
    fun aScannedQrCodeIsPostedAndTheScreenCloses() {
        val text = "https://news.example/store?shop=7"
        // A camera preview frame (NV21) whose luminance plane shows the QR code, decoded as the decoder thread does.
        val size = 240
        val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val nv21 = ByteArray(size * size * 3 / 2) { i -> if (i < size * size && qr[i % size, i / size]) 0 else -1 }
        val frame = SourceData(nv21, size, size, ImageFormat.NV21, 0).apply { cropRect = Rect(0, 0, size, size) }
        val result = BarcodeResult(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(frame.createSource()))), frame)

        ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(CameraScanActivity::class.java, intent).setup().get()
        val events = ArrayList<CameraScanResult>()
        val listener = object {
            @Subscribe fun on(e: CameraScanResult) { events += e }
        }
        EventBus.getDefault().register(listener)
        try {
            val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.scanner_view).barcodeView
            // The decoder thread hands its result to the view's result handler, which calls the registered callback.
            val handler = BarcodeView::class.java.getDeclaredField("resultHandler")
                .apply { isAccessible = true }.get(barcodeView) as Handler
            Message.obtain(handler, ZxingR.id.zxing_decode_succeeded, result).sendToTarget()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(CameraScanResult(text)), events)
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}

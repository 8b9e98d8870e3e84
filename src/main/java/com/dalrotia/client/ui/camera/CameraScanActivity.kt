/*
 * Full-screen QR code scanner reached through an ARouter path under MODULE_CAMERA. A
 * CaptureManager drives the scanner view; it is built in onCreate and then given every lifecycle
 * callback, so the camera opens and closes with the activity. The text of the first decoded
 * barcode is posted as a CameraScanResult on the default EventBus, and then the activity finishes.
 * Callers therefore receive the result through an EventBus subscriber, not an activity result.
 */
package com.dalrotia.client.ui.camera

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.ResultPoint
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityCameraScanBinding
import org.greenrobot.eventbus.EventBus

@Route(path = "/MODULE_CAMERA/CameraScanActivity")
class CameraScanActivity : BaseActivity<CameraScanPresenter, ActivityCameraScanBinding>(),
    CameraScanView {
    private lateinit var captureManager: CaptureManager
    private val RESULT_QR_CODE = 10002
    override fun initVariable() {
    }

    override fun initView() {
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created after super.onCreate so binding is ready. The lifecycle overrides below use this
        // lateinit field and assume onCreate has already run.
        captureManager = CaptureManager(this, binding.scannerView)
        captureManager.initializeFromIntent(intent, savedInstanceState)
        captureManager.decode()
        binding.scannerView.setStatusText("请将二维码置于取景框内扫描。")
        // The callback is registered for a single decode, so at most one result is posted per
        // scan.
        binding.scannerView.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                EventBus.getDefault().post(CameraScanResult(result.text))
                finish()
            }

            // Candidate points found while scanning are ignored.
            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        })
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }
}

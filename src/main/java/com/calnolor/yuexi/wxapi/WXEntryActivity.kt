/*
 * Turns WeChat's authorization callback into an app event. onCreate passes the launching intent to
 * the SDK, which calls back onReq or onResp on this activity. A successful SendAuth result is
 * posted as a TencentLoginEvent on the default EventBus, and then the activity closes.
 */
package com.calnolor.yuexi.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(),IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api: IWXAPI =
            WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            if (resp.errCode == 0) {
                // An errCode of 0 marks success, and resp.code carries the authorization code
                // WeChat returned to any EventBus subscriber.
                EventBus.getDefault().post(TencentLoginEvent(true, resp.code, "3"))
            }
        }
        // This runs for every response, so cancelled, denied or non-auth results just close the
        // page without posting an event.
        finish()
    }
}

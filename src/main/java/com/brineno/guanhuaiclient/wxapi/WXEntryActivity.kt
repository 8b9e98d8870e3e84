/*
 * Receives the WeChat OpenSDK callback intent and forwards a successful login to EventBus.
 * onCreate hands the launching intent to the SDK, which calls onReq or onResp back on this same
 * activity. When errCode is 0, onResp posts a TencentLoginEvent carrying the authorization code.
 */
package com.brineno.guanhuaiclient.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信登录回调界面
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api.handleIntent(this.intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            if (resp.errCode == 0) {
                EventBus.getDefault().post(TencentLoginEvent(true, resp.code, "3"))
            }
        } else if (resp is SendMessageToWX.Resp) {
            // Share results need no handling
        }
        // This runs for every response type and error code, so the activity closes after one
        // callback. A failed or cancelled login posts no event.
        finish()
    }
}

/*
 * Relays a WeChat login result to the rest of the app. onCreate gives the launching intent to the
 * WeChat API, which calls back onResp; onResp posts a TencentLoginEvent over EventBus on success
 * and then closes the screen.
 */
package com.almelor.taimeitaihu.wxapi

import androidx.appcompat.app.AppCompatActivity
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) //自己的appId
        // This activity is passed as the handler, so parsed results arrive in onReq or onResp
        // below.
        iwxapi.handleIntent(this.intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp is SendAuth.Resp) {
            // Zero is the SDK's success code, so failed or cancelled logins post no event.
            if (baseResp.errCode==0) {
                EventBus.getDefault().post(TencentLoginEvent(
                    true,
                    baseResp.code,
                    "3"
                ))

            }

        }
        if (baseResp is SendMessageToWX.Resp) {
        }
        // Runs for every response, successful or not.
        finish()
    }
}

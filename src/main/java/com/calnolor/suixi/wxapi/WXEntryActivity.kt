/*
 * Routes WeChat's incoming intent through the WeChat SDK, which calls onResp on this activity. A
 * successful login authorization becomes an EventBus post, and the activity then closes.
 */
package com.calnolor.suixi.wxapi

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

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID",
            true
        ).handleIntent(intent, this);
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // A nonzero code posts nothing, so subscribers learn only of successful
            // authorizations.
            if (resp.errCode == 0) {
                //授权成功
                EventBus.getDefault().post(TencentLoginEvent(true, resp.code, "3"))
            }
        } else if (resp is SendMessageToWX.Resp) {

        }
        // Reached for every response type and code, so the activity closes after each callback.
        finish()
    }

    override fun onReq(req: BaseReq?) {

    }
}

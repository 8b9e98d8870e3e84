/*
 * Turns a WeChat login reply into an EventBus event. onCreate passes the launching intent to the
 * SDK, which calls onResp. onResp posts the authorization code and then closes this screen.
 */
package com.calnolor.hshuizhou.wxapi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(this.intent, this)
    }

    /**
     * An event goes out only for a successful SendAuth reply. Failed, cancelled or unrelated
     * replies post nothing, and finish runs regardless of the outcome.
     */
    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK)
            EventBus.getDefault().post(TencentLoginEvent(true, resp.code, "3"))
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }
}

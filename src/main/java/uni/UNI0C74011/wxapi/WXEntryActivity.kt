/*
 * Receives the intent WeChat uses to return a login result and shows no layout of its own.
 * handleIntent dispatches the result to this activity's callbacks, and only a successful
 * authorization is forwarded.
 */
package uni.UNI0C74011.wxapi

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

/**
 * 微信登录回调页
 */
class WXEntryActivity : AppCompatActivity(),IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument asks the SDK to check the calling app's signature.
        val api: IWXAPI =
            WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true)
        api.handleIntent(intent, this)

    }

    /**
     * Requests that start from WeChat are ignored, and only onResp acts.
     */
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            if (resp.errCode == 0) {
                // The authorization code goes out on the default EventBus, so the login flow
                // receives it without holding a reference to this activity.
                EventBus.getDefault().post(TencentLoginEvent(true, resp.code, "3"))
            }
        }
        finish()
    }
}

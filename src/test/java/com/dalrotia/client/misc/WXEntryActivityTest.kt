/*
 * Checks every WeChat entry activity in the manifest. Each one is built from a simulated auth
 * reply carrying one of three result codes. The test asserts that the activity finishes, and that
 * a TencentLoginEvent carrying the auth code is posted only for ERR_OK. The reply intent is
 * assembled by a helper. The listener collects events on the default EventBus and is cleared after
 * each case, so every case is checked on its own.
 */
package com.dalrotia.client.misc

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /** The intent WeChat sends back after an auth request: its token, MMessage extras and checksum, the reply. */
    private fun weChatReply(target: String, errCode: Int, code: String): Intent {
        val content = "weixin://sendresp?appid=WECHAT_APP_ID"
        val pkg = "com.tencent.mm"
        // The checksum is the lowercase hex of an MD5 digest. That digest is taken over chars 1 to
        // 8 of the concatenated content, SDK version, package and fixed suffix. The hex text is
        // sent as bytes.
        val sum = MessageDigest.getInstance("MD5")
            .digest("$content${Build.SDK_INT}${pkg}mMcShCsTr".substring(1, 9).toByteArray())
            .joinToString("") { "%02x".format(it) }.toByteArray()
        val resp = Bundle()
        SendAuth.Resp().apply { this.errCode = errCode; this.code = code; state = "login" }.toBundle(resp)
        return Intent().setClassName(RuntimeEnvironment.getApplication(), target).putExtras(resp)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", pkg)
            .putExtra("_mmessage_checksum", sum)
    }

    @Test
    fun everyCallbackPostsTheLoginOnlyWhenGrantedAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // All declared activities whose name ends in .wxapi.WXEntryActivity, each of which is run
        // below.
        val entries = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.filter { it.endsWith(".wxapi.WXEntryActivity") }
        // The count is fixed, so adding or dropping an entry activity from the manifest fails
        // here.
        assertEquals(34, entries.size)
        val events = ArrayList<TencentLoginEvent>()
        val listener = object {
            @Subscribe fun on(e: TencentLoginEvent) { events += e }
        }
        EventBus.getDefault().register(listener)
        try {
            // Each entry activity is built three times, once per result code, each time from a
            // fresh intent.
            for (name in entries) for (err in listOf(ErrCode.ERR_OK, ErrCode.ERR_USER_CANCEL, ErrCode.ERR_AUTH_DENIED)) {
                @Suppress("UNCHECKED_CAST")
                val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>,
                    weChatReply(name, err, "c-$name")).setup().get()
                assertTrue("$name $err", activity.isFinishing)
                // Only ERR_OK expects one event, with true, the same code and "3"; cancel and
                // denial expect none.
                val posted = if (err == ErrCode.ERR_OK) listOf(TencentLoginEvent(true, "c-$name", "3")) else listOf()
                assertEquals("$name $err", posted, events)
                // Cleared so that the next case sees only its own events.
                events.clear()
            }
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}

/*
 * Checks the store order confirmation screen and holds the storeLogin helper that the other
 * payment tests also use. The screen shows the discount and waits for the balance from the server.
 * It then rejects an empty amount and a non-number, both at once and after a tap. It computes the
 * payment in decimal, and on a tap opens the SMS payment screen with the order's extras and
 * finishes.
 */
package com.dalrotia.client.pay

import android.content.Intent
import com.dalrotia.client.host.HostApp
import com.dalrotia.client.latestToast
import com.dalrotia.client.net.RetrofitClient
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPayActivity
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPaySmsActivity
import com.dalrotia.client.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Signs the user in and logs into the store as the store home does; gives the store token. */
fun storeLogin(token: String, phone: String): String {
    // The user is signed in first, so the store login runs with this user's token; the !! throws
    // if no store token comes back.
    HostApp.signIn(RuntimeEnvironment.getApplication(), token, phone)
    return RetrofitClient.getApiService().storeLoginByToken(token).blockingFirst().storeToken!!
}

@RunWith(RobolectricTestRunner::class)
class OneNewsOneBeanPayTest {

    @Test
    fun confirmsOrderAndOpensPayment() {
        val phone = "13800000001"
        val storeToken = storeLogin("token-zhangsan", phone)
        // As the store list's use-bean button starts it, for the stand-in's shop 2 (徽味食府, 8.5折).
        val intent = Intent(RuntimeEnvironment.getApplication(), OneNewsOneBeanPayActivity::class.java)
            .putExtra("store_token", storeToken).putExtra("shop_id", "2").putExtra("store_media_name", "徽味食府")
            .putExtra("store_discount", "8.5").putExtra("store_media_id", "2002")
        val a = Robolectric.buildActivity(OneNewsOneBeanPayActivity::class.java, intent).setup().get()
        val b = a.binding
        // The discount is shown straight away from the extra, before any network answer.
        assertEquals("8.5折", b.discount.text.toString())
        waitUntil { b.leftMoney.text.toString() == StubServer.get().balance(phone) }

        b.useBean.performClick()
        assertEquals("订单金额不能为空", latestToast())
        b.orderMoney.setText(".")
        // An invalid amount is reported while it is typed, without a tap.
        assertEquals("请输入一个有效的数字", latestToast())
        // Tapped with that amount, the page says the same once the pay method is known, and stays.
        ShadowToast.reset()
        b.useBean.performClick()
        waitUntil { latestToast() == "请输入一个有效的数字" }
        assertFalse(a.isFinishing)
        b.orderMoney.setText("100")
        // 100 × 8.5 / 10 gives 85.0.
        assertEquals("85.0", b.payMoney.text.toString())
        // Worked out in decimal: 33.3 × 8.5 / 10 is 28.305, with no stray digits.
        b.orderMoney.setText("33.3")
        assertEquals("28.305", b.payMoney.text.toString())

        b.useBean.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity is read once per poll and kept, because reading it takes it off the
        // queue.
        waitUntil { app.nextStartedActivity?.also { next = it } != null }
        assertEquals(OneNewsOneBeanPaySmsActivity::class.java.name, next!!.component!!.className)
        val extras = next!!.extras!!
        // Every order value is forwarded as a string extra, including the computed 28.305 and a
        // pay_pwd of "1".
        mapOf(
            "store_token" to storeToken, "shop_id" to "2", "store_media_name" to "徽味食府", "order_money" to "33.3",
            "pay_money" to "28.305", "pay_pwd" to "1", "store_discount" to "8.5", "store_media_id" to "2002"
        ).forEach { (k, v) -> assertEquals(k, v, extras.getString(k)) }
        // The confirmation screen closes once the payment screen is opened.
        assertTrue(a.isFinishing)
    }
}

/*
 * Checks the store SMS payment screen for both ways of paying, against the server's balance, SMS
 * code and records. A refused tap must show the server's message and change nothing. A successful
 * tap takes 85.0 from the balance, adds a newest record and closes the screen. The first test
 * requests a code, tries a wrong one, then the right one. The second tries an amount one more than
 * the balance, then a normal password payment, and checks that the log leaves out the tokens and
 * the password.
 */
package com.dalrotia.client.pay

import android.content.Intent
import com.brineno.guanhuaiclient.entity.StoreRecordEntity
import com.dalrotia.client.callLog
import com.dalrotia.client.latestToast
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPaySmsActivity
import com.dalrotia.client.waitUntil
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OneNewsOneBeanPaySmsTest {

    /**
     * A getter, so each use calls StubServer.get() afresh.
     */
    private val server get() = StubServer.get()

    /**
     * The records come back newest first, so index 0 is the latest payment.
     */
    private fun records(phone: String) = Gson().fromJson(server.records(phone), Array<StoreRecordEntity>::class.java)

    /** The SMS payment screen as the order confirmation's route opens it, for the stand-in's shop 2. */
    private fun open(storeToken: String, payPwd: String, pay: String) = Robolectric.buildActivity(
        OneNewsOneBeanPaySmsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OneNewsOneBeanPaySmsActivity::class.java)
            .putExtra("store_token", storeToken).putExtra("shop_id", "2").putExtra("store_media_name", "徽味食府")
            .putExtra("order_money", "100").putExtra("pay_money", pay).putExtra("pay_pwd", payPwd)
            .putExtra("store_discount", "8.5").putExtra("store_media_id", "2002")
    ).setup().get()

    /** Taps pay; a refusal shows the server's message and leaves balance, records and screen as they were. */
    private fun refused(a: OneNewsOneBeanPaySmsActivity, phone: String, msg: String) {
        val balance = server.balance(phone)
        val count = records(phone).size
        a.binding.pay.performClick()
        waitUntil { latestToast() == msg }
        assertFalse(a.isFinishing)
        assertEquals(balance, server.balance(phone))
        assertEquals(count, records(phone).size)
    }

    /** Taps pay; the payment takes 85.0 from the balance, adds the newest record and closes the screen. */
    private fun pays(a: OneNewsOneBeanPaySmsActivity, phone: String) {
        // BigDecimal compareTo ignores scale, so "15.0" and "15.00" compare equal; for example,
        // 100.00 minus 85.0 must equal a balance of 15.
        val balance = BigDecimal(server.balance(phone))
        val count = records(phone).size
        a.binding.pay.performClick()
        waitUntil { a.isFinishing }
        assertEquals("付款成功", latestToast())
        assertEquals(0, (balance - BigDecimal("85.0")).compareTo(BigDecimal(server.balance(phone))))
        val all = records(phone)
        assertEquals(count + 1, all.size)
        // The new record names the shop, shows 85.00 and has type 2.
        assertEquals(listOf("徽味食府", "85.00", "2"), all[0].run { listOf(shopName, topUp, type) })
    }

    @Test
    fun paysWithSmsCode() {
        val phone = "13800000002"
        val a = open(storeLogin("token-lisi", phone), "0", "85.0")
        // The previous code is kept so that the wait below ends only when a new code has been
        // issued.
        val old = server.smsCode(phone)
        a.binding.sendCode.performClick()
        waitUntil { server.smsCode(phone).let { it != null && it != old } }
        val code = server.smsCode(phone)
        // Whichever code is entered differs from the real one, so the refusal is certain.
        a.binding.code.setText(if (code == "000000") "111111" else "000000")
        refused(a, phone, "验证码错误")
        a.binding.code.setText(code)
        pays(a, phone)
    }

    @Test
    fun paysWithPassword() {
        val phone = "13800000001"
        val storeToken = storeLogin("token-zhangsan", phone)
        // An amount one more than the balance, written as plain text, so the payment is refused as
        // insufficient.
        val short = open(storeToken, "1", (BigDecimal(server.balance(phone)) + BigDecimal.ONE).toPlainString())
        short.binding.payPassword.setText("112233")
        refused(short, phone, "皖豆余额不足")
        val a = open(storeToken, "1", "85.0")
        a.binding.payPassword.setText("112233")
        val log = callLog { pays(a, phone) }
        // The payment is logged, but not the token headers nor the pay password in the body.
        assertTrue(log.contains("/api/store/pay/wandouPayByShop"))
        // Neither the user token, the store token nor the pay password may appear anywhere in the
        // log.
        assertFalse(listOf("token-zhangsan", storeToken, "112233").any { log.contains(it) })
    }
}

/*
 * Payment screen for one shop order: shows the amounts passed in its intent and forwards the
 * SMS-code and pay taps to the presenter.
 */
package com.dalrotia.client.ui.module_store

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneBeanPaySmsBinding

/**
 * Pays the shop in beans, with the pay password when pay_pwd is "1", else with an SMS code.
 * PaySmsResultCallback closes the screen once the payment succeeds.
 */
@Route(path = "/MODULE_STORE/OneNewsOneBeanPaySmsActivity")
class OneNewsOneBeanPaySmsActivity :
    BaseActivity<OneNewsOneBeanPaySmsPresenter, ActivityOneNewsOneBeanPaySmsBinding>(),
    OneNewsOneBeanPaySmsView {

    /**
     * initVariable overwrites each of these with its intent extra, which is null when the extra is
     * missing; the calls below then send "" for a null token, shop id or amount.
     */
    private var mStoreToken: String? = ""
    private var shopId: String? = ""
    private var mediaName: String? = ""
    private var mOrderMoney: String? = ""
    private var mPayMoney: String? = ""
    private var payPwd: String? = ""

    override fun initVariable() {
        mStoreToken = intent.getStringExtra("store_token")
        shopId = intent.getStringExtra("shop_id")
        mediaName = intent.getStringExtra("store_media_name")
        mOrderMoney = intent.getStringExtra("order_money")
        mPayMoney = intent.getStringExtra("pay_money")
        payPwd = intent.getStringExtra("pay_pwd")
    }

    override fun initView() {
        // Any pay_pwd other than "1", null included, selects the SMS-code path.
        val byPassword = payPwd == "1"
        binding.apply {
            titleBar.tvTitle.text = "皖豆支付"
            storeName.text = mediaName
            orderMoney.text = mOrderMoney
            payMoney.text = mPayMoney
            // Only the input for the chosen path is visible.
            codeLayout.visibility = if (byPassword) View.GONE else View.VISIBLE
            payPassword.visibility = if (byPassword) View.VISIBLE else View.GONE

            sendCode.setOnClickListener {
                // This only requests the code; the user types it into code, which the pay tap
                // reads.
                mPresenter?.smsCodeByCode(mStoreToken ?: "")
            }
            // The unused one of code and pay password is sent as "".
            pay.setOnClickListener {
                // The code or password is read when pay is tapped, not when the screen is set up.
                mPresenter?.wandouPayByShop(
                    mStoreToken ?: "", shopId ?: "", mPayMoney ?: "",
                    if (byPassword) "" else code.text.toString(),
                    if (byPassword) payPassword.text.toString() else "",
                    PaySmsResultCallback(this@OneNewsOneBeanPaySmsActivity)
                )
            }
        }
    }

    override fun loadData() {
    }
}

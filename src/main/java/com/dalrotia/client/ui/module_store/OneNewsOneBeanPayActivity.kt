/*
 * Shows the order confirmation page for paying at one store with its discount applied. Store
 * token, media id, name, discount and shop id come from intent extras and are shown, then all five
 * are forwarded to the SMS page. Each edit of the order amount is parsed and turned into the pay
 * amount through discounted. loadData asks the presenter for the user's balance, which comes back
 * through getUserInfo. The use button asks the presenter about the pay method and, on code 0,
 * opens the SMS page and closes this one.
 */
package com.dalrotia.client.ui.module_store

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity
import com.brineno.guanhuaiclient.entity.StoreUserEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneBeanPayBinding
import com.dalrotia.client.other.GlideEngine
import java.math.BigDecimal

@Route(path = "/MODULE_STORE/OneNewsOneBeanPayActivity")
class OneNewsOneBeanPayActivity : BaseActivity<OneNewsOneBeanPayPresenter, ActivityOneNewsOneBeanPayBinding>(),
    OneNewsOneBeanPayView {

    /**
     * Filled from intent extras in initVariable; getStringExtra gives null for a missing key, so
     * each may be null.
     */
    private var mStoreToken: String? = ""
    private var mediaId: String? = ""
    private var mediaName: String? = ""
    private var mediaDiscount: String? = ""
    private var shopId: String? = ""

    /**
     * Set true while afterTextChanged does its work, so a nested call made during that work is
     * skipped.
     */
    var isUpdating = false

    override fun initVariable() {
        mStoreToken = intent.getStringExtra("store_token")
        mediaId = intent.getStringExtra("store_media_id")
        mediaName = intent.getStringExtra("store_media_name")
        mediaDiscount = intent.getStringExtra("store_discount")
        shopId = intent.getStringExtra("shop_id")
    }

    override fun initView() {
        binding.root.background = ColorDrawable(Color.parseColor("#FFFFFF"))
        binding.titleBar.tvTitle.text = "订单确认"

        binding.storeName.text = mediaName
        // Shown through Float, so "8.5" reads 8.5折 and "9" reads 9.0折.
        binding.discount.text = ("${mediaDiscount?.toFloat()}折")

        binding.orderMoney.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                // Parses the whole text on every edit and skips empty text, e.g. "20" at discount
                // "9" gives 20 × 9 / 10 = 18, shown as 18; text such as "." throws
                // NumberFormatException and only raises the toast.
                override fun afterTextChanged(s: Editable?) {
                    if (!isUpdating) {
                        isUpdating = true
                        if (s.toString() != "") {
                            try {
                                val userInput = s.toString().toBigDecimal()
                                val pay = discounted(userInput)
                                // toPlainString keeps the amount out of exponent notation.
                                binding.payMoney.text = pay.toPlainString()
                            } catch (e: NumberFormatException) {
                                // 如果输入的不是有效数字，可以在这里处理错误
                                ToastUtils.showShort("请输入一个有效的数字")
                            }
                        }
                        // Reached after a caught parse error too, so the next edit is handled
                        // again.
                        isUpdating = false
                    }

                }
            }
        )

        // Only emptiness is checked before the request; whether the text is a number is checked
        // after the reply.
        binding.useBean.setOnClickListener {
            if (binding.orderMoney.text.isNullOrEmpty()) {
                ToastUtils.showShort("订单金额不能为空")
                return@setOnClickListener
            }

            mPresenter?.selectIsWithoutCodePay(mStoreToken ?: "") {
                // Any code other than 0 does nothing in this callback.
                if (it.code == 0) {
                    // Recomputed from the current text with the same formula as the preview; text
                    // that is no number gets the preview's toast.
                    val pay = binding.orderMoney.text.toString().toBigDecimalOrNull()?.let(::discounted)
                    if (pay == null) {
                        ToastUtils.showShort("请输入一个有效的数字")
                        return@selectIsWithoutCodePay
                    }
                    // order_money carries the raw typed text, pay_money the recomputed amount, and
                    // pay_pwd the server's isWithoutCodePay value.
                    ARouter.getInstance().build("/MODULE_STORE/OneNewsOneBeanPaySmsActivity")
                        .withString("store_token", mStoreToken)
                        .withString("shop_id", shopId)
                        .withString("store_media_name", mediaName)
                        .withString("order_money", binding.orderMoney.text.toString())
                        .withString("pay_money", pay.toPlainString())
                        .withString("pay_pwd", it.isWithoutCodePay)
                        .withString("store_discount", mediaDiscount)
                        .withString("store_media_id", mediaId)
                        .navigation()

                    // Closing this page means going back from the SMS page does not return here.
                    finish()
                }
            }
        }
    }

    /**
     * The discount is in 折, a tenths scale: 100 at 8.5 gives 100 × 8.5 / 10 = 85.0, worked out in
     * decimal with no rounding.
     */
    private fun discounted(amount: BigDecimal) = amount.multiply(mediaDiscount!!.toBigDecimal()).divide(BigDecimal.TEN)

    override fun loadData() {
        // A null token or shop id is sent as an empty string.
        mPresenter?.getUserInfo(mStoreToken ?: "", shopId ?: "")
    }

    override fun getUserInfo(data: StoreUserEntity) {
        // A null user or balance leaves the text empty.
        binding.leftMoney.text = (data.user?.wandouBalance)
    }

    override fun getStoreDataSuccess(data: StoreDetailShopEntity) {
        // The logo loads only when the entity holds a shop.
        data.shop?.let { GlideEngine.instance.loadPhoto(this, it.logo, binding.logo) }
    }
}

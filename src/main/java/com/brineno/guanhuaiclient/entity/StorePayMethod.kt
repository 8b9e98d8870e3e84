package com.brineno.guanhuaiclient.entity

/**
 * isWithoutCodePay "1" pays with the pay password, any other value with an SMS code.
 */
data class StorePayMethod(
    var code: Int = 0,
    var msg: String? = null,
    var isWithoutCodePay: String? = null, //是否免验证码支付
)

package com.brineno.guanhuaiclient.entity

/**
 * Posted on EventBus when a third-party login returns; loginType "3" is WeChat.
 */
data class TencentLoginEvent(
    var isSuccess: Boolean = false,
    var code: String? = null, //授权码
    var loginType: String = "",
)

package com.brineno.guanhuaiclient.entity

/**
 * A shop as listed and as shown in its detail. discount is in 折 (tenths), e.g. "8.5".
 */
data class StoreInfoEntity(
    var id: String? = null, //商家ID
    var mediaId: String? = null, //媒体Id
    var commercialName: String? = null, //商家名称
    var address: String? = null, //地址
    var phone: String? = null, //电话
    var discount: String? = null, //折扣
    var logo: String? = null, //LOGO
    var introduction: String? = null, //介绍
)

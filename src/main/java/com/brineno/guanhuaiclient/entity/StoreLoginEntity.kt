package com.brineno.guanhuaiclient.entity

/**
 * Answer of the store login by app token.
 */
data class StoreLoginEntity(
    var storeToken: String? = null, //商户token
    var mediaId: String? = null, //媒体Id
)

package com.brineno.guanhuaiclient.entity

/**
 * One item of a widget: a banner image or a store class.
 */
data class BaseWidgetItem(
    var id: String? = null, //ID
    var name: String? = null, //名称
    var image: String? = null, //图片
)

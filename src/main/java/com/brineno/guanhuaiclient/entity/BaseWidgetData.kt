package com.brineno.guanhuaiclient.entity

/**
 * Data of a page widget: type "banner" shows the images of its items, "store_class" the names of
 * its items. storeToken is carried for the screens a store widget opens.
 */
data class BaseWidgetData(
    var type: String? = null, //组件类型
    var title: String? = null, //组件标题
    var storeToken: String? = null, //商户token
    var list: List<BaseWidgetItem>? = null, //组件内容
)

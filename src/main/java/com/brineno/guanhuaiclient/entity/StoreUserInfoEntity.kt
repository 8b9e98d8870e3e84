package com.brineno.guanhuaiclient.entity

/**
 * wandouBalance and discount are nullable strings, so check for null and parse them before
 * calculating.
 */
data class StoreUserInfoEntity(
    var id: String? = null, //关怀用户Id
    var userName: String? = null, //用户名称
    var phone: String? = null,// 用户编号
    var organizationId: String? = null,//平台组织Id
    var organizationName: String? = null, //平台组织名称
    var mediaId: String? = null, //媒体Id
    var mediaName: String? = null,//媒体名称
    var wandouBalance: String? = null, //鸟豆余额(豆)
    var discount: String? = null, //优惠
)

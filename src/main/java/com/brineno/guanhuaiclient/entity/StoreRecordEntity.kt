package com.brineno.guanhuaiclient.entity

/**
 * Every field is nullable and defaults to null, so a no-argument constructor exists and absent
 * values stay null. Amounts such as topUp and income are strings and must be parsed before
 * arithmetic.
 */
data class StoreRecordEntity(
    var id: String? = null, //充值记录ID
    var userName: String? = null, //用户名称
    var creationTime: String? = null, //创建时间
    var creationUserId: String? = null,// 创建用户Id
    var creationUserName: String? = null, //创建用户名称
    var mediaId: String? = null, //媒体Id
    var shopName: String? = null, //商店名称
    var log: String? = null,//交易说明
    var logo: String? = null,// 商店LOGO
    var topUp: String? = null, //充值金额(元)
    var payerOrganizationId: String? = null,//付款组织Id
    var payerOrganizationName: String? = null, //付款组织名称
    var type: String? = null,//交易类型
    var remark: String? = null, //备注
    var income: String? = null, //收入(豆)
    var appId: String? = null, //APP标识
    var appName: String? = null,//APP名称
    var orderId: String? = null, //订单结算ID
)

package com.brineno.guanhuaiclient.entity

/**
 * A plate of the home screen. jump is not sent by the server: it is read from extension
 * ({"isJump":1}).
 */
data class HomeNavIconEntity(
    var plateId: Int? = null, //板块ID
    var plateName: String? = null, //板块名称
    var plateH5: String? = null, //板块H5地址
    var plateType: String? = null, //板块类型
    var isEdit: Int = 0, //频道是否可编辑 1可编辑
    var isEnable: Boolean = false, //是否启用
    var extension: String? = null, //扩展配置(JSON)
    var jump: Int = 0,
)

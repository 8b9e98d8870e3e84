/*
 * A data class with one optional string field, null by default.
 */
package com.brineno.guanhuaiclient.entity

data class AdvEjectResp(var cmsBossAdvEjectUrl: String? = null) //弹窗广告图片

/*
 * Four fields with defaults: versionCode is 0, the three strings null.
 */
package com.brineno.guanhuaiclient.entity

data class AppVersion(
    var versionCode: Int = 0, //版本号
    var versionName: String? = null, //版本名称
    var downloadUrl: String? = null, //下载地址
    var content: String? = null, //更新内容
)

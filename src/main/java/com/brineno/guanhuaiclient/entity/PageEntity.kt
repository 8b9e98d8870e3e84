package com.brineno.guanhuaiclient.entity

/**
 * One page of a list answer; records is empty past the last page.
 */
data class PageEntity<T>(
    var records: List<T>? = null, //当前页数据
    var total: Int = 0, //总条数
    var current: Int = 0, //当前页
    var size: Int = 0, //每页条数
)

/*
 * Wraps one optional PageEntity of StoreRecordEntity records, null by default.
 */
package com.brineno.guanhuaiclient.entity

data class StoreRecordPageEntity(var page: PageEntity<StoreRecordEntity>? = null)

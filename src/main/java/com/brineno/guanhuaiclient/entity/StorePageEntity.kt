/*
 * Wraps one optional PageEntity of StoreInfoEntity records, null by default.
 */
package com.brineno.guanhuaiclient.entity

data class StorePageEntity(var page: PageEntity<StoreInfoEntity>? = null)

/*
 * Wraps one optional StoreInfoEntity in the field shop, null by default.
 */
package com.brineno.guanhuaiclient.entity

data class StoreDetailShopEntity(var shop: StoreInfoEntity? = null)

/*
 * Callback the detail presenter uses to hand the loaded shop details to the screen.
 */
package com.dalrotia.client.ui.module_store

import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity
import com.dalrotia.client.net.IView

interface OneNewsOneBeanDetailView : IView {

    fun getStoreDataSuccess(data: StoreDetailShopEntity)
}

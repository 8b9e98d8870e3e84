/*
 * Contract a store list screen implements to receive each loaded page.
 */
package com.dalrotia.client.ui.module_store.fragment

import com.brineno.guanhuaiclient.entity.StorePageEntity
import com.dalrotia.client.net.IView

interface StoreListView : IView {
    fun getStoreDataSuccess(isLoadMore: Boolean, data: StorePageEntity)
}

/*
 * Callbacks through which the bean pay presenter hands over the store user and the shop details.
 */
package com.dalrotia.client.ui.module_store

import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity
import com.brineno.guanhuaiclient.entity.StoreUserEntity
import com.dalrotia.client.net.IView

interface OneNewsOneBeanPayView : IView {

    fun getUserInfo(data: StoreUserEntity)

    fun getStoreDataSuccess(data: StoreDetailShopEntity)
}

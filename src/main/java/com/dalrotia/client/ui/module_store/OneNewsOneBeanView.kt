/*
 * View contract for the store screen: it receives the store token with a media ID, and banner and
 * store-class data that may be null.
 */
package com.dalrotia.client.ui.module_store

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.net.IView

interface OneNewsOneBeanView : IView {

    fun getStoreTokenAndMediaId(mStoreToken: String, mediaId: String)

    fun getBannerData(data: BaseWidgetData?)

    fun getStoreClassData(data: BaseWidgetData?)
}

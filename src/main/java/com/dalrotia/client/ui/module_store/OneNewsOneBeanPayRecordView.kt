/*
 * Screen contract through which a presenter hands over a fetched page of store records, on top of
 * IView's loading and error calls.
 */
package com.dalrotia.client.ui.module_store

import com.brineno.guanhuaiclient.entity.StoreRecordPageEntity
import com.dalrotia.client.net.IView

interface OneNewsOneBeanPayRecordView : IView {
    fun getStoreDataSuccess(isLoadMore: Boolean, data: StoreRecordPageEntity)
}

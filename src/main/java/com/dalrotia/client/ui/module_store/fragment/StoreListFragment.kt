/*
 * Shows a paged list of stores for one of three page types read from the fragment arguments:
 * discount, newest, or by class ID. loadData, onRefresh and onLoadMore each choose the presenter
 * request from mPageType. The presenter answers through getStoreDataSuccess, which stops the
 * matching refresh or load-more animation, then replaces or extends storeList and hands it to the
 * adapter. Each row opens either the store detail screen or the pay screen through ARouter,
 * passing the store token along.
 */
package com.dalrotia.client.ui.module_store.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.StoreInfoEntity
import com.brineno.guanhuaiclient.entity.StorePageEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.ItemStoreEntityBinding
import com.dalrotia.client.databinding.ItemStoreFragmentBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class StoreListFragment : BaseFragment<StoreListPresenter, ItemStoreFragmentBinding>(),
    StoreListView,
    OnRefreshLoadMoreListener {
    private var mStoreToken: String? = null
    private var mPageType: Int? = null
    private var mClassId: String? = null
    private val storeAdapter = StoreAdapter()
    private val storeList = arrayListOf<StoreInfoEntity>()


    override fun initVariable() {
        mStoreToken = arguments?.getString("store_token")
        // Bundle.getInt returns 0 for a missing key, and a null bundle leaves null, so both cases
        // fall to the else branches below and load the discount list.
        mPageType = arguments?.getInt("page_type")
        mClassId = arguments?.getString("class_id")
    }

    override fun initView() {
        binding.apply {
            this.root.background = ColorDrawable(Color.parseColor("#FFFFFF"))
            rvList.adapter = storeAdapter
            srl.setOnRefreshLoadMoreListener(this@StoreListFragment)
            // Pull-to-refresh is enabled only for CLASS_TYPE; load-more listening stays on for
            // every type.
            when (mPageType) {
                CLASS_TYPE -> {
                    srl.setEnableRefresh(true)
                }
                else -> {
                    srl.setEnableRefresh(false)
                }
            }
        }
    }

    override fun loadData() {
        when (mPageType) {
            DISCOUNT_TYPE -> {
                // The !! throws if store_token was not supplied in the arguments.
                mPresenter?.getListByDiscount(mStoreToken!!)
            }
            NEW_TYPE -> {
                mPresenter?.getListByTime(mStoreToken!!)
            }
            CLASS_TYPE -> {
                // CLASS_TYPE also requires class_id; without it, mClassId!! throws.
                mPresenter?.getListByClassId(mStoreToken!!, mClassId!!)
            }
            else -> {
                mPresenter?.getListByDiscount(mStoreToken!!)
            }
        }
    }


    /**
     * Mirrors loadData so a refresh repeats the first-page request for the same page type.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (mPageType) {
            DISCOUNT_TYPE -> {
                mPresenter?.getListByDiscount(mStoreToken!!)
            }
            NEW_TYPE -> {
                mPresenter?.getListByTime(mStoreToken!!)
            }
            CLASS_TYPE -> {
                mPresenter?.getListByClassId(mStoreToken!!, mClassId!!)
            }
            else -> {
                mPresenter?.getListByDiscount(mStoreToken!!)
            }
        }
    }

    /**
     * Same routing as onRefresh but passes true, and that flag comes back as isLoadMore in
     * getStoreDataSuccess.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (mPageType) {
            DISCOUNT_TYPE -> {
                mPresenter?.getListByDiscount(mStoreToken!!, true)
            }
            NEW_TYPE -> {
                mPresenter?.getListByTime(mStoreToken!!, true)
            }
            CLASS_TYPE -> {
                mPresenter?.getListByClassId(mStoreToken!!, mClassId!!, true)
            }
            else -> {
                mPresenter?.getListByDiscount(mStoreToken!!, true)
            }
        }
    }

    /**
     * The animation that started the request is stopped first, so it ends even when records is
     * null and nothing else changes.
     */
    override fun getStoreDataSuccess(isLoadMore: Boolean, data: StorePageEntity) {
        if (isLoadMore) {
            binding.srl.finishLoadMore()
        } else {
            binding.srl.finishRefresh()
        }

        // Non-empty page: a refresh clears storeList before appending, while load-more only
        // appends. With appPageSize 10, a load-more returning 7 records marks no more data, but
        // one returning 10 keeps load-more enabled.
        if (data.page?.records != null && data.page?.records!!.isNotEmpty()) {
            data.page?.records?.let {
                if (!isLoadMore) {
                    storeList.clear()
                } else {
                    if (it.size < AppInfoUtils.appPageSize) {
                        //数据不够分页，加载完毕
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            storeList.addAll(data.page?.records!!)
            // storeList is the backing list; it is handed to the adapter again after each change.
            storeAdapter.setList(storeList)
        } else if (data.page?.records != null && data.page?.records!!.isEmpty()) {
            if (!isLoadMore) {
                storeList.clear()
                storeAdapter.setList(storeList)
                storeAdapter.setEmptyView(R.layout._loading_layout_empty)
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }

    }

    companion object {
        /**
         * Any mPageType other than these three is treated as DISCOUNT_TYPE.
         */
        const val DISCOUNT_TYPE = 1
        const val NEW_TYPE = 2
        const val CLASS_TYPE = 3
    }

    /**
     * Inner class so rows can read mStoreToken and call requireContext from the fragment.
     */
    private inner class StoreAdapter : BindingQuickAdapter<StoreInfoEntity, ItemStoreEntityBinding>() {
        override fun convert(
            holder: BindingHolder<ItemStoreEntityBinding>,
            item: StoreInfoEntity
        ) {
            holder.binding.apply {
                this.name.text = item.commercialName
                this.addressName.text = item.address
                this.phoneName.text = item.phone
                // Discount is shown as its raw value followed by a fixed suffix.
                this.discount.text = "${item.discount}折"
                GlideEngine.instance.loadPhoto(
                    requireContext(),
                    item.logo,
                    image
                )
                // The detail screen gets item.id as store_media_id.
                root.setOnClickListener {
                    ARouter.getInstance()
                        .build("/MODULE_STORE/OneNewsOneBeanDetailActivity")
                        .withString("store_token", mStoreToken)
                        .withString("store_media_id", item.id)
                        .navigation()
                }
                phoneName.setOnClickListener {

                }
                addressName.setOnClickListener {

                }
                // The pay screen gets item.id as shop_id but item.mediaId as store_media_id,
                // unlike the detail link above.
                useBean.setOnClickListener {
                    ARouter.getInstance()
                        .build("/MODULE_STORE/OneNewsOneBeanPayActivity")
                        .withString("store_token", mStoreToken)
                        .withString("shop_id", item.id)
                        .withString("store_media_name", item.commercialName)
                        .withString("store_discount", item.discount)
                        .withString("store_media_id", item.mediaId)
                        .navigation()
                }

            }
        }
    }
}

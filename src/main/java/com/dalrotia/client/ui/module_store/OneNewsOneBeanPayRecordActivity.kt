/*
 * Lists the user's transaction records in pages, with an optional search text. The first load, the
 * keyboard search, pull-to-refresh and load-more all call listByTransactionDetailUser with the
 * token and mSearchText, and load-more also passes true. getStoreDataSuccess stops the matching
 * refresh indicator. It then replaces or extends recordList and pushes it to the adapter, or it
 * shows the empty layout or marks that no more data remains.
 */
package com.dalrotia.client.ui.module_store

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.StoreRecordEntity
import com.brineno.guanhuaiclient.entity.StoreRecordPageEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneBeanPayRecordBinding
import com.dalrotia.client.databinding.ItemStoreRecordBinding
import com.dalrotia.client.ext.setTextViewLeftTagDrawable
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

@Route(path = "/MODULE_STORE/OneNewsOneBeanPayRecordActivity")
class OneNewsOneBeanPayRecordActivity :
    BaseActivity<OneNewsOneBeanPayRecordPresenter, ActivityOneNewsOneBeanPayRecordBinding>(),
    OneNewsOneBeanPayRecordView, OnRefreshLoadMoreListener {

    private var mStoreToken: String? = ""
    /**
     * Refresh and load-more resend the last submitted search so that paging stays within one
     * filter; it starts empty, as does the first load.
     */
    private var mSearchText = ""
    private var mediaId: String? = ""

    private val recordAdapter = object :
        BindingQuickAdapter<StoreRecordEntity, ItemStoreRecordBinding>() {
        // Type "1" and "2" each get their own label, and any other type, null included, gets the
        // third label; the status text is always the same.
        override fun convert(
            holder: BindingHolder<ItemStoreRecordBinding>,
            item: StoreRecordEntity,
        ) {
            holder.binding.apply {
                GlideEngine.instance.loadPhoto(this@OneNewsOneBeanPayRecordActivity, item.logo, image)
                name.text = item.shopName
                finish.text = ("已完成")
                time.text = item.creationTime
                if (item.type == "1") {
                    bean.text = ("充值：${item.topUp}皖豆")
                } else if (item.type == "2") {
                    bean.text = ("到店消费：${item.topUp}皖豆")
                } else {
                    bean.text = ("转账：${item.topUp}皖豆")
                }
            }
        }

    }

    /**
     * Holds every page loaded so far; the adapter is handed this list after each change.
     */
    private val recordList = arrayListOf<StoreRecordEntity>()

    override fun initVariable() {
        mStoreToken = intent.getStringExtra("store_token")
        mediaId = intent.getStringExtra("store_media_id")
    }

    override fun initView() {
        binding.root.background = ColorDrawable(Color.parseColor("#FFFFFF"))
        binding.rvList.adapter = recordAdapter
        binding.srl.setOnRefreshLoadMoreListener(this)

        binding.titleBar.tvTitle.text = "消费记录"
        this.setTextViewLeftTagDrawable(binding.etSearch)

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.etSearch)

                // Assigned before the empty check, so after an empty submit, later refreshes and
                // load-mores query with no filter.
                mSearchText = binding.etSearch.text.toString()
                if (mSearchText.isEmpty()) {
                    ToastUtils.showShort("搜索内容不能为空")
                } else {
                    mPresenter?.listByTransactionDetailUser(mStoreToken ?: "", mSearchText)
                }
            }
            // Returns true only for the search action, so other editor actions keep their default
            // handling.
            return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }


    override fun loadData() {
        mPresenter?.listByTransactionDetailUser(mStoreToken ?: "", "")
    }

    override fun getStoreDataSuccess(
        isLoadMore: Boolean,
        data: StoreRecordPageEntity,
    ) {
        // The indicator stops first, even when the response holds no page.
        binding.srl.apply {
            if (isLoadMore) {
                finishLoadMore()
            } else {
                finishRefresh()
            }
        }

        // A null page or null records changes nothing in the list.
        data.page?.records?.let {
            if (it.isNotEmpty()) {
                if (isLoadMore) {
                    // A short page means the server has no more; if the page size were 20, getting
                    // 7 records would stop further load-more.
                    if (it.size < AppInfoUtils.getAppPageSize())
                        binding.srl.finishLoadMoreWithNoMoreData()
                } else {
                    // A refresh replaces the list instead of adding to it.
                    recordList.clear()
                }
                recordList.addAll(it)
                recordAdapter.setList(recordList)
            } else {
                // An empty refresh clears the list and shows the empty layout, while an empty
                // load-more only marks the end.
                if (!isLoadMore) {
                    recordList.clear()
                    recordAdapter.setList(recordList)
                    recordAdapter.setEmptyView(R.layout._loading_store_layout_empty)
                } else {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.listByTransactionDetailUser(mStoreToken ?: "", mSearchText)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The true flag tells the presenter to fetch the next page rather than start over.
        mPresenter?.listByTransactionDetailUser(mStoreToken ?: "", mSearchText, true)
    }

}

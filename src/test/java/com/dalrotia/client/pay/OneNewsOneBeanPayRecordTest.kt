/*
 * Checks the store payment record screen against the server's own record list. It first makes
 * enough payments that the list spans more than one page and ends on a short page. It then checks
 * the first page, a failed load-more, paging to the end with no-more shown, a keyword search, an
 * empty-search toast and a no-match placeholder. Expected rows are rebuilt from the server's JSON
 * in the same order and format the rows display.
 */
package com.dalrotia.client.pay

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.StoreRecordEntity
import com.dalrotia.client.databinding.ItemStoreRecordBinding
import com.dalrotia.client.boundRows
import com.dalrotia.client.latestToast
import com.dalrotia.client.pull
import com.dalrotia.client.saysNoMore
import com.dalrotia.client.net.RetrofitClient
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPayRecordActivity
import com.dalrotia.client.waitUntil
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter.BindingHolder
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OneNewsOneBeanPayRecordTest {

    private val phone = "13800000001"

    /** The user's records as the stand-in keeps them (newest first), as shown: name, label, time. */
    private fun expected(keyword: String = "") =
        Gson().fromJson(StubServer.get().records(phone), Array<StoreRecordEntity>::class.java)
            .filter { it.shopName!!.contains(keyword) || it.log!!.contains(keyword) }
            .map { listOf(it.shopName, mapOf("1" to "充值", "2" to "到店消费", "3" to "转账")[it.type] + "：${it.topUp}皖豆", it.creationTime) }

    /**
     * The holders currently bound in the list, as boundRows reports them.
     */
    private fun rows(a: OneNewsOneBeanPayRecordActivity) = boundRows(a.binding.rvList)

    @Suppress("UNCHECKED_CAST")
    private fun shown(a: OneNewsOneBeanPayRecordActivity) = rows(a).map {
        (it as BindingHolder<ItemStoreRecordBinding>).binding.run {
            listOf(name.text.toString(), bean.text.toString(), time.text.toString())
        }
    }

    /**
     * The search runs from the IME search action, not from the text change.
     */
    private fun search(a: OneNewsOneBeanPayRecordActivity, keyword: String) {
        a.binding.etSearch.setText(keyword)
        a.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun listsSearchesAndPagesRecords() {
        val storeToken = storeLogin("token-zhangsan", phone)
        // More than one page, not a whole number of pages: small payments to shop 23 (宠物之家).
        while (expected().size.let { it <= 10 || it % 10 == 0 }) {
            RetrofitClient.getApiService().wandouPayByShop(storeToken, mapOf(
                "phone" to phone, "shopId" to "23", "pay" to "0.01", "payPassword" to "112233", "code" to ""
            )).blockingFirst()
        }
        val all = expected()
        // As the store home's add menu starts it.
        val a = Robolectric.buildActivity(
            OneNewsOneBeanPayRecordActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OneNewsOneBeanPayRecordActivity::class.java)
                .putExtra("store_token", storeToken)
        ).setup().get()
        waitUntil { rows(a).isNotEmpty() }
        // The first load shows exactly the first 10 records.
        assertEquals(all.take(10), shown(a))
        val times = all.map { it[2]!! }
        // The records are newest first, and all three type labels appear among them.
        assertEquals(times.sortedDescending(), times)
        assertTrue(listOf("充值", "到店消费", "转账").all { label -> all.any { it[1]!!.startsWith(label) } })

        // A failed load-more leaves the next pull asking for the same page.
        a.mPresenter!!.listByTransactionDetailUser("store-expired", "", true)
        waitUntil { latestToast() == "商户登录已失效，请重新登录" }
        // Pulling up appends each next page; the short last page ends paging.
        while (rows(a).size < all.size) {
            assertFalse(saysNoMore(a.binding.srl))
            val n = rows(a).size
            pull(a.binding.srl, -400f) { rows(a).size > n }
        }
        assertEquals(all, shown(a))
        assertTrue(saysNoMore(a.binding.srl))

        search(a, "江淮")
        // The search result differs in size from the full list, which signals that the list
        // reloaded.
        waitUntil { shown(a).size != all.size }
        assertEquals(expected("江淮").take(10), shown(a))

        val before = shown(a)
        search(a, "")
        assertEquals("搜索内容不能为空", latestToast())
        // An empty search only toasts and leaves the rows as they were.
        assertEquals(before, shown(a))

        search(a, "不存在的商家")
        // No match gives a single placeholder row, which is not a binding holder.
        waitUntil { rows(a).let { it.size == 1 && it[0] !is BindingHolder<*> } }
        assertEquals("暂无记录", (rows(a)[0].itemView as TextView).text.toString())
    }
}

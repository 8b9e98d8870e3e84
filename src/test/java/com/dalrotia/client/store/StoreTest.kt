/*
 * Drives the store screens with Robolectric as the user whose token is token-zhangsan, whose store
 * token is store-1, and checks what they show and which intents they start. Most tests begin with
 * storeHome, which signs in and waits until the home activity has both top widgets and both tab
 * lists filled. A test then taps views and reads the intent each tap issues through next(). next()
 * drains one queue, so the intents must be read in the order the taps issued them. Lists are read
 * from their bound RecyclerView rows. reload and pull move the refresh layout with a finger until
 * the rows change or paging ends.
 */
package com.dalrotia.client.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.dalrotia.client.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.dalrotia.client.databinding.ItemStoreEntityBinding
import com.dalrotia.client.host.HostApp
import com.dalrotia.client.boundRows
import com.dalrotia.client.drag
import com.dalrotia.client.latestToast
import com.dalrotia.client.pull
import com.dalrotia.client.saysNoMore
import com.dalrotia.client.ui.camera.CameraScanActivity
import com.dalrotia.client.ui.module_store.OneNewsOneBeanActivity
import com.dalrotia.client.ui.module_store.OneNewsOneBeanDetailActivity
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPayActivity
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPayRecordActivity
import com.dalrotia.client.ui.module_store.StoreClassActivity
import com.dalrotia.client.ui.module_store.fragment.StoreListFragment
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StoreTest {

    /**
     * The Robolectric application; its shadow holds the queue of started activities that next()
     * reads and the permissions that the scan test grants or denies.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The store home of 张三 (store token "store-1"), once both widgets and both tabs are filled. */
    private fun storeHome(): OneNewsOneBeanActivity {
        HostApp.signIn(app, "token-zhangsan", "13800000001")
        val a = Robolectric.buildActivity(OneNewsOneBeanActivity::class.java).setup().get()
        // Until all three hold, the tab fragments may have no view and no rows, and topContent may
        // still lack a widget.
        waitUntil { a.binding.topContent.childCount == 2 && a.binding.vp.adapter != null && lists(a).all { loaded(it) } }
        return a
    }

    /**
     * Page 0 is the discount list and page 1 the time list, matching the tab labels 折扣排行 and 最近上线
     * and the destructuring in shopListsSortPageAndOpenShops.
     */
    private fun lists(a: OneNewsOneBeanActivity) =
        (0..1).map { (a.binding.vp.adapter as FragmentPagerAdapter).getItem(it) as StoreListFragment }

    /**
     * The !! throws if the list has a view but no adapter yet.
     */
    private fun loaded(f: StoreListFragment) = f.view != null && f.binding.rvList.adapter!!.itemCount > 0

    private fun rows(f: StoreListFragment) = boundRows(f.binding.rvList).map { it.itemView }

    private fun names(f: StoreListFragment) = rows(f).map { ItemStoreEntityBinding.bind(it).name.text.toString() }

    /**
     * The view first, then all of its descendants depth first, so a filter can search a whole
     * widget at once.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Robolectric removes the intent it returns, so each call sees the next one and gets null once
     * the queue is empty.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Each key's string extra in the given order, null for a missing key, so one list assertion
     * checks them all.
     */
    private fun Intent.extras(vararg keys: String) = keys.map { getStringExtra(it) }

    private fun classList(intent: Intent): StoreListFragment {
        val c = Robolectric.buildActivity(StoreClassActivity::class.java, intent).setup().get()
        // single throws unless the activity holds exactly one StoreListFragment.
        val f = c.supportFragmentManager.fragments.filterIsInstance<StoreListFragment>().single()
        waitUntil { loaded(f) }
        return f
    }

    /** Taps the class named name in the store-class widget and returns the intent it issues. */
    private fun openClass(a: OneNewsOneBeanActivity, name: String): Intent {
        // The click goes to the label's parent, the item container, not to the TextView; single
        // fails if the name appears zero or several times.
        a.binding.topContent.all().filterIsInstance<TextView>().single { it.text == name }.let { (it.parent as View).performClick() }
        return next()!!
    }

    /** Pulls the list with a finger (up to load more, down to refresh) until its rows change. */
    private fun reload(f: StoreListFragment, dy: Float) {
        // Only onChanged sets the flag; other observer calls leave it false.
        var changed = false
        f.binding.rvList.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changed = true }
        })
        pull(f.binding.srl, dy) { changed }
    }

    @Test
    fun storeHomeShowsTabsWidgetsAndScanResult() {
        val a = storeHome()
        val tabs = a.binding.tabLayout
        assertEquals(listOf("折扣排行", "最近上线"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The server's default page size is 10, so each tab starts with one page of 10 rows.
        lists(a).forEach { assertEquals(10, names(it).size) }
        val widgets = (0..1).map { a.binding.topContent.getChildAt(it).all() }
        // The banner widget is the one with no TextView and has one image per seeded banner; the
        // other widget lists the class names.
        assertEquals(3, widgets.single { w -> w.none { it is TextView } }.count { it is ImageView })
        assertEquals(listOf("美食", "休闲娱乐", "生活服务"),
            widgets.single { w -> w.any { it is TextView } }.filterIsInstance<TextView>().map { it.text.toString() })

        // A scan result posted on the default EventBus comes back as a toast of its text.
        EventBus.getDefault().post(CameraScanResult("https://scan.example/shop/8"))
        assertEquals("https://scan.example/shop/8", latestToast())
    }

    @Test
    fun shopListsSortPageAndOpenShops() {
        val (discount, time) = lists(storeHome())
        // The i-th seeded shop gets a discount of 5 + (i*7 % 10)*0.5. 滨湖甜品 (i=7) and 洁净洗衣 (i=17)
        // both get 9.5 and keep their seed order under the stable sort. 庐州烤鸭店 (i=4) follows with
        // 9.0.
        assertEquals(listOf("滨湖甜品", "洁净洗衣", "庐州烤鸭店"), names(discount).take(3))
        // Newest first: shop i goes online i*5 % 23 days before a fixed day, so i=0 (0 days), i=14
        // (70 % 23 = 1) and i=5 (25 % 23 = 2) lead.
        assertEquals(listOf("江淮小馆", "城市桌游", "蜀山火锅"), names(time).take(3))
        // A failed load-more leaves the next pull asking for the same page.
        discount.mPresenter!!.getListByDiscount("store-expired", true)
        waitUntil { latestToast() == "商户登录已失效，请重新登录" }
        // There are 23 shops in pages of 10. The pull after the refused call brings rows 11 to 20,
        // and the next pull brings the last 3.
        reload(discount, -400f)
        assertEquals(20, names(discount).toSet().size)
        reload(discount, -400f)
        assertEquals(23, names(discount).toSet().size)
        // After the last page the footer reports no more data, and a further drag leaves the
        // layout in the None state instead of loading.
        assertTrue(saysNoMore(discount.binding.srl))
        drag(discount.binding.srl, -400f)
        assertEquals(RefreshState.None, discount.binding.srl.state)

        val row = rows(discount)[0]
        row.performClick()
        val detail = next()!!
        assertEquals(OneNewsOneBeanDetailActivity::class.java.name, detail.component?.className)
        // The row click passes the shop id 8 under store_media_id, next to the signed-in store
        // token store-1.
        assertEquals(listOf("store-1", "8"), detail.extras("store_token", "store_media_id"))
        ItemStoreEntityBinding.bind(row).useBean.performClick()
        val pay = next()!!
        assertEquals(OneNewsOneBeanPayActivity::class.java.name, pay.component?.className)
        // The pay button passes the shop id 8 as shop_id and its mediaId 2001 + 7 = 2008 as
        // store_media_id.
        assertEquals(listOf("store-1", "8", "滨湖甜品", "9.5", "2008"),
            pay.extras("store_token", "shop_id", "store_media_name", "store_discount", "store_media_id"))
    }

    @Test
    fun classListShowsItsShopsOrTheEmptyView() {
        val intent = openClass(storeHome(), "休闲娱乐")
        assertEquals(StoreClassActivity::class.java.name, intent.component?.className)
        // 休闲娱乐 is the second seeded class, so its id is 2.
        assertEquals(listOf("store-1", "2"), intent.extras("store_token", "class_id"))
        // The eight shops seeded after the 休闲娱乐 label, in seed order.
        assertEquals(listOf("星光影城", "悦动健身", "欢唱KTV", "书香茶社", "逍遥足道", "城市桌游", "蓝湾游泳馆", "青柠咖啡"),
            names(classList(intent)))

        // putExtra changes the same intent and returns it. No class has id 9, so the list holds
        // only the empty-state row.
        val empty = rows(classList(intent.putExtra("class_id", "9"))).single()
        assertEquals("暂无数据", (empty as TextView).text)
    }

    @Test
    fun shopDetailShowsShopAndIssuesRoutes() {
        lists(storeHome())[0].let { rows(it)[0].performClick() }
        val d = Robolectric.buildActivity(OneNewsOneBeanDetailActivity::class.java, next()).setup().get()
        waitUntil { d.binding.desc.text.isNotEmpty() }
        // For the shop at seed index 7, the phone is 0551-6300 followed by 1000 + 7, and the
        // street number is 100 + 7*8 = 156.
        assertEquals(listOf("滨湖甜品", "0551-63001007", "合肥市蜀山区长江西路156号", "滨湖甜品，美食优选商家，支持皖豆支付。"),
            with(d.binding) { listOf(title, phoneName, addressName, desc).map { it.text.toString() } })

        // The feedback screen is not in this program: a plain activity takes its route, to see the extras.
        val feedbackPath = "/MODULE_STORE/OneNewsOneBeanFeedBackActivity"
        // With the path in ARouter's route table, the feedback tap starts a plain Activity, which
        // lands in the started-activity queue with its extras.
        ARouter.getInstance().addRouteGroup {
            it[feedbackPath] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, feedbackPath, "MODULE_STORE", -1, Int.MIN_VALUE)
        }
        d.binding.feedback.performClick()
        val feedback = next()!!
        assertEquals(Activity::class.java.name, feedback.component?.className)
        assertEquals(listOf("store-1", "8", "0551-63001007", "滨湖甜品"),
            feedback.extras("store_token", "shop_id", "shop_phone", "store_media_name"))
        d.binding.useBean.performClick()
        val pay = next()!!
        assertEquals(OneNewsOneBeanPayActivity::class.java.name, pay.component?.className)
        assertEquals(listOf("store-1", "8", "滨湖甜品", "9.5"), pay.extras("store_token", "shop_id", "store_media_name", "store_discount"))
    }

    @Test
    fun addMenuRecordOpensRecordsOthersClose() {
        val a = storeHome()
        // Each item is tapped in a fresh opening of the menu. Only layout_record, the last, is
        // expected to start an activity.
        for (item in listOf(R.id.layout_shop_add, R.id.layout_shop, R.id.layout_pay, R.id.layout_setting, R.id.layout_record)) {
            a.binding.addIcon.performClick()
            val menu = ShadowDialog.getLatestDialog()
            assertTrue(menu.isShowing)
            menu.findViewById<View>(item).performClick()
            assertFalse(menu.isShowing)
        }
        val record = next()!!
        assertEquals(OneNewsOneBeanPayRecordActivity::class.java.name, record.component?.className)
        assertEquals("store-1", record.getStringExtra("store_token"))
        // Null here shows that none of the other four items started an activity.
        assertNull(next())
    }

    /** Confirms the latest confirm popup and returns its message. */
    private fun confirm(): String {
        // The message is read before the confirm click, because the click is expected to close the
        // popup.
        val popup = ShadowDialog.getLatestDialog()
        val text = popup.findViewById<TextView>(R.id.tv_content).text.toString()
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        return text
    }

    @Test
    fun scanButtonAsksForTheCamera() {
        val a = storeHome()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.binding.scanIcon.performClick()
        assertEquals(CameraScanActivity::class.java.name, next()?.component?.className)

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // With cameraPermission reset to 0, the clicks below show the ask popup first and then,
        // after a denial, the settings popup.
        AppInfoUtils.cameraPermission = 0
        a.binding.scanIcon.performClick()
        assertEquals("扫一扫功能需要访问相机功能，是否同意申请权限？", confirm())
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The request also queues the system permission intent. next() removes it here, so the
        // null check below sees only what the denial starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next()?.action)
        // The denial is passed in by hand; no activity may follow it.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(next())

        a.binding.scanIcon.performClick()
        assertEquals("您已经拒绝使用相机权限，是否跳转设置界面打开权限？", confirm())
        val settings = next()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent opens this app's details page through a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun storeHomeWithAnExpiredLoginSaysSo() {
        HostApp.signIn(app, "token-expired", "13800000001")
        val a = Robolectric.buildActivity(OneNewsOneBeanActivity::class.java).setup().get()
        // storeLoginByToken refuses an unknown token with this message, so the screen toasts it
        // and builds no tabs.
        waitUntil { latestToast() != null }
        assertEquals("登录已失效，请重新登录", latestToast())
        assertEquals(0, a.binding.tabLayout.tabCount)
    }

    /** A pull-up on a one-page list ends paging; a pull-down then asks for page 1 again. */
    @Test
    fun classListPullsUpToItsEndAndDownToItsFirstPage() {
        val f = classList(openClass(storeHome(), "生活服务"))
        // 生活服务 is class 3, with six shops, fewer than one page of 10.
        assertEquals(6, names(f).size)
        // The pull-up stops once the footer reports no more data; the pull-down after it reloads
        // page 1 with the same six rows.
        pull(f.binding.srl, -400f) { saysNoMore(f.binding.srl) }
        reload(f, 400f)
        assertEquals(6, names(f).size)
    }
}

/*
 * Robolectric tests of the home screen against the stub server. They cover the plate tabs and
 * their order, which page shows for each tab, saving channel orders and rebuilding editable pages
 * for a signed-in user, the ad popup, and the answers to the presenter's calls. Each test starts
 * the launcher activity and runs the main looper until the expected answers have arrived.
 */
package com.dalrotia.client.home

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.AppVersion
import com.brineno.guanhuaiclient.entity.ChannelListEntity
import com.dalrotia.client.host.HostApp
import com.dalrotia.client.latestToast
import com.dalrotia.client.ui.common.HomeActivity
import com.dalrotia.client.ui.common.HomeChannelListHandler
import com.dalrotia.client.ui.common.HomePresenter
import com.dalrotia.client.ui.common.PlateFragment
import com.dalrotia.client.waitUntil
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
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The store LoginUtils uses, read directly to check saved channel orders.
     */
    private val prefs = app.getSharedPreferences("login", Context.MODE_PRIVATE)
    /**
     * Plate names from the stub server, in the expected tab order.
     */
    private val plates = listOf("推荐", "本地", "一新一豆")

    /** HomeActivity as the launcher starts it, once its plates are shown. */
    @Suppress("UNCHECKED_CAST")
    private fun start(): HomeActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The cast fails unless the launcher activity is HomeActivity.
        val home = Robolectric.buildActivity(type, intent).setup().get() as HomeActivity
        // Three listed pages means the plates have been applied.
        waitUntil { home.mFragmentList.size == 3 }
        return home
    }

    /**
     * Every PlateFragment the manager holds, rebuilt ones included, unlike mFragmentList, which
     * keeps one per tab.
     */
    private fun pages(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<PlateFragment>()

    private fun shown(home: HomeActivity) = pages(home).filter { it.isVisible }

    /**
     * Each PlateFragment's view is a TextView holding its plate name.
     */
    private fun names(home: HomeActivity) = home.mFragmentList.map { (it.view as TextView).text.toString() }

    @Test
    fun startShowsEnabledPlatesInOrder() {
        val home = start()
        val tabs = home.binding.tabLayout
        assertEquals(plates, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(plates, names(home))
        // Only the first tab's page is visible after start.
        assertEquals(listOf(false, true, true), home.mFragmentList.map { it.isHidden })
        // Only the third plate comes with jump 1.
        assertEquals(listOf(0, 0, 1), home.mHomeNavIconEntityList.map { it.jump })
        // Selecting tab 2 shows only its page.
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, false), home.mFragmentList.map { it.isHidden })
    }

    @Test
    fun signedInSavesChannelsAndRebuildsEditablePages() {
        HostApp.signIn(app, "token-zhangsan", "13800000001")
        val order = "[{\"id\":21,\"name\":\"首页频道\"}]"
        var sorted: String? = null
        // Saving plate 2's order first lets the test see that the page rebuild stores exactly what
        // the server returns.
        HomePresenter().addPlateSort(2, order) { sorted = it }
        waitUntil { sorted != null }
        val home = start()
        // Five pages: the three first pages, plus rebuilt ones for editable plates 1 and 2.
        waitUntil { pages(home).size == 5 }
        assertEquals(order, prefs.getString("channel_2", null))
        assertTrue(prefs.getString("channel_1", null)!!.isNotEmpty())
        // Plate 3 is not editable, so nothing is saved for it.
        assertNull(prefs.getString("channel_3", null))
        assertEquals(1, home.mHomeNavIconEntityList[2].jump)
        assertEquals(plates, names(home))
        assertEquals(listOf("1", "2", "3"), home.mFragmentList.map { it.requireArguments().getString("plateId") })
        // Added in order: the three first pages, then the new pages of plates 1 and 2 as answered.
        val added = pages(home)
        assertEquals(added.drop(3).toSet(), home.mFragmentList.take(2).toSet())
        assertEquals(added[2], home.mFragmentList[2])
        assertEquals(listOf("1", "2"), added.take(2).map { it.requireArguments().getString("plateId") })
        // Rebuilt pages attached later stay hidden under unselected tabs.
        assertEquals(listOf(home.mFragmentList[0]), shown(home))

        val before = home.mFragmentList.toList()
        val handler = HomeChannelListHandler(home.mHomeNavIconEntityList[1], home)
        // Null and empty content leave both the list and the held pages untouched.
        handler(ChannelListEntity(null))
        handler(ChannelListEntity(""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, home.mFragmentList)
        assertEquals(5, pages(home).size)
        // A later answer rebuilds 本地's page under it, while 一新一豆 stays the one shown.
        home.binding.tabLayout.getTabAt(2)!!.select()
        handler(ChannelListEntity(order))
        shadowOf(Looper.getMainLooper()).idle()
        // The rebuild adds one page and removes none.
        assertEquals(6, pages(home).size)
        assertEquals(listOf(home.mFragmentList[2]), shown(home))
        assertEquals(order, prefs.getString("channel_2", null))
    }

    @Test
    fun adPopupOnlyWithUrl() {
        StubServer.get().ad(false)
        try {
            start()
            // With no popup there is nothing to wait for, so the test gives the answer a fixed 300
            // ms.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            StubServer.get().ad(true)
        }
        start()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        // The dialog's content view holds the picture as its first child.
        val picture = popup.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        // The picture loads asynchronously, so the test waits for it before tapping.
        waitUntil { picture.drawable != null }
        picture.performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun presenterCallsHandOverAnswers() {
        HostApp.signIn(app, "token-lisi", "13800000002")
        val presenter = start().mPresenter!!
        val order = "[{\"id\":22,\"name\":\"排序测试\"}]"
        var version: AppVersion? = null
        var sorted: String? = null
        var content: String? = null
        var likes = 0
        presenter.checkAppVersion { version = it }
        presenter.addPlateSort(1, order) { sorted = it }
        // Waiting here lets appPlateList read the order addPlateSort just saved.
        waitUntil { version != null && sorted != null }
        presenter.appPlateList(1) { content = it.content }
        presenter.audioLike("home-audio-1") { likes++ }
        presenter.updateRelId("home-device-1")
        waitUntil { content != null && likes == 1 && StubServer.get().deviceUser("home-device-1") != null }
        assertEquals("1.0.0", version!!.versionName)
        assertEquals("ok", sorted)
        assertEquals(order, content)
        // updateRelId tied the device to the signed-in user's mobile.
        assertEquals("13800000002", StubServer.get().deviceUser("home-device-1"))

        // The server refuses this token, so the calls below fail.
        HostApp.signIn(app, "token-none", "")
        presenter.audioLike("home-audio-1") { likes++ }
        presenter.addPlateSort(1, "[]") { sorted = it }
        waitUntil { sorted == "" }
        // The refused like never called back.
        assertEquals(1, likes)
        // A refused device relation update is shown, as the other calls' failures are.
        ShadowToast.reset()
        presenter.updateRelId("home-device-2")
        // The toast asks the user to log in again.
        waitUntil { latestToast() == "登录已失效，请重新登录" }
    }
}

/*
 * Builds each of five store screens from one shared set of string extras, clicks the view with id
 * iv_blue, and checks that the activity is then finishing. Every screen gets the same map,
 * including keys it may not use, so a single loop covers them all.
 */
package com.dalrotia.client.misc

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalrotia.client.R
import com.dalrotia.client.ui.module_store.OneNewsOneBeanDetailActivity
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPayActivity
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPayRecordActivity
import com.dalrotia.client.ui.module_store.OneNewsOneBeanPaySmsActivity
import com.dalrotia.client.ui.module_store.StoreClassActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TitleBarTest {

    @Test
    fun theBackArrowClosesEveryScreenWithTheTitleBar() {
        val app = RuntimeEnvironment.getApplication()
        // All values are strings, so each putExtra stores a String extra.
        val extras = mapOf("store_token" to "store-1", "shop_id" to "2", "store_media_id" to "2002", "store_media_name" to "徽味食府",
            "store_discount" to "8.5", "order_money" to "100", "pay_money" to "85.0", "pay_pwd" to "1", "class_id" to "1", "class_name" to "美食")
        for (type in listOf(OneNewsOneBeanDetailActivity::class.java, OneNewsOneBeanPayActivity::class.java, OneNewsOneBeanPaySmsActivity::class.java,
                OneNewsOneBeanPayRecordActivity::class.java, StoreClassActivity::class.java)) {
            val intent = Intent(app, type).apply { extras.forEach { (key, value) -> putExtra(key, value) } }
            // setup() takes the activity through create, start and resume, so the title bar is
            // laid out and clickable.
            val screen: Activity = Robolectric.buildActivity(type, intent).setup().get()
            screen.findViewById<View>(R.id.iv_blue).performClick()
            // The class's simple name is the assertion message, which says which screen failed to
            // close.
            assertTrue(type.simpleName, screen.isFinishing)
        }
    }
}

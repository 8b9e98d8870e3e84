package com.dalrotia.client

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.classics.R as Classics
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * Runs the main looper while the app's calls go to the server stand-in on io threads, until done
 * holds (10 s at most).
 */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Text of the latest toast, whether made with a text or with a custom view (utilcodex's ToastUtils). */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: (toast.view?.findViewById<TextView>(android.R.id.message) ?: toast.view as? TextView)?.text?.toString()
}

/** Every row of the list (not only those on screen), made and bound by its adapter. */
@Suppress("UNCHECKED_CAST")
fun boundRows(list: RecyclerView): List<RecyclerView.ViewHolder> {
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return List(adapter.itemCount) {
        adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }
    }
}

/** A finger dragging across the view by dy pixels (up when negative) in 20 moves, then lifted. */
fun drag(view: View, dy: Float) {
    val x = view.width / 2f
    val y = if (dy < 0) view.height - 1f else 1f
    val t = SystemClock.uptimeMillis()
    for (i in 0..21) {
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y + dy * minOf(i, 20) / 20, 0))
    }
}

/**
 * Drags the refresh layout by dy, again and again as a user does while the list scrolls under the
 * finger, until done holds; the clock runs on while the layout settles.
 */
fun pull(srl: SmartRefreshLayout, dy: Float, done: () -> Boolean) {
    repeat(10) {
        drag(srl, dy)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() || srl.state == RefreshState.None }
        if (done()) return
    }
    error("pulling did nothing")
}

/** Whether the refresh layout's footer says that there is no more data, once it has settled. */
fun saysNoMore(srl: SmartRefreshLayout): Boolean {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return srl.refreshFooter!!.view.findViewById<TextView>(Classics.id.srl_classics_title).text ==
        srl.context.getString(Classics.string.srl_footer_nothing)
}

/** What the app's HTTP clients log (through OkHttp's logger, at INFO and above) while block runs. */
fun callLog(block: () -> Unit): String {
    val log = StringBuffer()
    val handler = object : Handler() {
        override fun publish(record: LogRecord) { log.append(record.message).append('\n') }
        override fun flush() {}
        override fun close() {}
    }
    val logger = Logger.getLogger(OkHttpClient::class.java.name)
    val level = logger.level
    logger.level = Level.INFO
    logger.addHandler(handler)
    try {
        block()
    } finally {
        logger.removeHandler(handler)
        logger.level = level
    }
    return log.toString()
}

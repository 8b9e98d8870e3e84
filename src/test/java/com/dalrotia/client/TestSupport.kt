package com.dalrotia.client

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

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

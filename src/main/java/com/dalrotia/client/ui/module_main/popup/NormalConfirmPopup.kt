/*
 * Defines a centred confirm popup built on XPopup's CenterPopupView; its texts and listener are
 * passed in at construction and put into the layout's views in onCreate.
 */
package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Exactly one method runs per tap: onCancel for tv_cancel, onConfirm for tv_confirm.
 */
interface PopConfirmListener {
    fun onConfirm()

    fun onCancel()
}

/**
 * A centred popup with a title, a message and two buttons. Either button closes the popup, then
 * tells the listener.
 */
class NormalConfirmPopup(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val listener: PopConfirmListener,
) : CenterPopupView(context) {

    /**
     * The layout must hold the TextViews tv_title, tv_content, tv_cancel and tv_confirm, which
     * onCreate fills.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_normal_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener {
                dismiss()
                listener.onCancel()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                listener.onConfirm()
            }
        }
    }
}

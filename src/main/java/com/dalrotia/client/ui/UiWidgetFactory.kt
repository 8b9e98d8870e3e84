package com.dalrotia.client.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.BaseWidgetItem
import com.dalrotia.client.other.GlideEngine

/**
 * Builds the views of page widgets in code.
 */
object UiWidgetFactory {

    /**
     * "banner" shows each item's image, "store_class" each class's icon and name (a tap opens the
     * shops of that class); null for any other type. The items scroll sideways in a grey card, put
     * in parent, or in a new LinearLayout when parent is null, which is returned.
     */
    fun getUiWidget(context: Context, data: BaseWidgetData, parent: ViewGroup?): ViewGroup? {
        val row = LinearLayout(context)
        val dp = context.resources.displayMetrics.density
        when (data.type) {
            "banner" -> data.list?.forEach {
                val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                GlideEngine.instance.loadPhoto(context, it.image, image)
                row.addView(image, context.resources.displayMetrics.widthPixels, (150 * dp).toInt())
            }
            "store_class" -> data.list?.forEach {
                row.addView(classItem(context, data.storeToken, it, (80 * dp).toInt()))
            }
            else -> return null
        }
        val card = HorizontalScrollView(context).apply {
            setBackgroundColor(Color.parseColor("#F5F5F5"))
            addView(row)
        }
        return (parent ?: LinearLayout(context)).apply {
            addView(card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun classItem(context: Context, storeToken: String?, item: BaseWidgetItem, size: Int) =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            minimumWidth = size
            setPadding(size / 8, size / 8, size / 8, size / 8)
            val icon = ImageView(context)
            GlideEngine.instance.loadPhoto(context, item.image, icon)
            addView(icon, size / 2, size / 2)
            addView(TextView(context).apply {
                text = item.name
                setTextColor(Color.DKGRAY)
            })
            setOnClickListener {
                ARouter.getInstance().build("/MODULE_STORE/StoreClassActivity")
                    .withString("store_token", storeToken)
                    .withString("class_id", item.id)
                    .withString("class_name", item.name)
                    .navigation()
            }
        }
}

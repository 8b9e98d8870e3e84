package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The top bar of the news page.
 */
class HomeTopLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)

/*
 * An AppCompatTextView that adds nothing; @JvmOverloads gives the constructors layout inflation
 * needs, defaulting to the theme's textViewStyle.
 */
package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)

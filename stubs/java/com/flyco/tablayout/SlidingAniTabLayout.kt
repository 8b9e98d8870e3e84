// Stand-in: the served flycoTabLayout has SlidingTabLayout but not this class.
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet

class SlidingAniTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlidingTabLayout(context, attrs, defStyleAttr)

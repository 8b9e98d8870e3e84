// Stand-in for the iPlayer engine, not served here; plays nothing.
package com.android.iplayer.widget

import android.content.Context
import android.widget.FrameLayout
import com.android.iplayer.base.BaseControlWidget
import com.android.iplayer.model.PlayerState

class VideoPlayer(context: Context) : FrameLayout(context) {

    private val controls = ArrayList<BaseControlWidget>()

    fun addControlWidget(widget: BaseControlWidget) {
        widget.attachControlWrapper(BaseControlWidget.ControlWrapper(this))
        controls.add(widget)
        addView(widget)
        widget.onCreate()
    }

    /**
     * What the engine does on each change of its state: tell every control.
     */
    fun setPlayerState(playerState: PlayerState, message: String) {
        controls.forEach { it.onPlayerState(playerState, message) }
    }
}

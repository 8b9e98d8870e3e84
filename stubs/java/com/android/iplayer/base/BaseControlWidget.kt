// Stand-in for the iPlayer engine, not served here; plays nothing.
package com.android.iplayer.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer

/**
 * A control shown over the player: made by onCreate from getLayoutId once attached, told each
 * player state.
 */
abstract class BaseControlWidget(context: Context) : FrameLayout(context) {

    class ControlWrapper(val videoPlayer: VideoPlayer)

    protected lateinit var mControlWrapper: ControlWrapper

    abstract fun initViews()

    abstract fun getLayoutId(): Int

    fun attachControlWrapper(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    open fun onCreate() {
        View.inflate(context, getLayoutId(), this)
        initViews()
    }

    open fun onPlayerState(playerState: PlayerState, message: String) {}
}

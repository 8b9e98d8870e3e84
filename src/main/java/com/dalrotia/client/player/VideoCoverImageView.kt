/*
 * Player control widget that shows a cover image over the video until playback starts. The cover
 * is loaded once when the widget is created. It is hidden when the player reports STATE_START and
 * shown again on STATE_RESET. On start, the optional block also receives the hosting VideoPlayer
 * so the caller can act on it.
 */
package com.dalrotia.client.player

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.android.iplayer.base.BaseControlWidget
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine

/**
 *  @describe 播放开始前显示封面图片
 */
class VideoCoverImageView(
    context: Context,
    val coverPath: String,
    val block: ((videoPlayer: VideoPlayer) -> Unit)? = null
) : BaseControlWidget(context) {

    override fun initViews() {
        //ignore
    }
    /**
     * The inflated layout must contain an AppCompatImageView with id iv_blue, because every cover
     * lookup below finds the view by that id.
     */
    override fun getLayoutId(): Int {
        return R.layout.common_title_bar_normal
    }

    override fun onCreate() {
        super.onCreate()
        showCover()
    }

    /**
     * An empty coverPath falls back to the bundled drawable img_8, so the cover area is never left
     * blank.
     */
    private fun showCover() {
        if (coverPath.isNotEmpty()) {
            GlideEngine.getInstance()
                    .loadPhoto(
                            context,
                            coverPath,findViewById<AppCompatImageView>(R.id.iv_blue)
                    )
        } else {
            GlideEngine.getInstance()
                    .loadPhotoByRes(
                            context,
                            R.drawable.img_8,
                            findViewById<AppCompatImageView>(R.id.iv_blue)
                    )
        }
    }

    override fun onPlayerState(playerState: PlayerState, message: String) {
        super.onPlayerState(playerState, message)
        when (playerState) {
            PlayerState.STATE_START -> {
                findViewById<AppCompatImageView>(R.id.iv_blue).visibility = View.GONE
                // The block runs each time STATE_START is reported, not only the first time.
                this.block?.invoke((mControlWrapper.videoPlayer as VideoPlayer))
            }
            PlayerState.STATE_RESET ->
                findViewById<AppCompatImageView>(R.id.iv_blue).visibility =
                    View.VISIBLE
            else -> {}
        }
    }
}

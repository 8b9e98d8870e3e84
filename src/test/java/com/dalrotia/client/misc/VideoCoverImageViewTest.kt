/*
 * Checks the video cover widget under a real VideoPlayer. It loads the given URL through Glide, or
 * a built-in drawable when the URL is empty. It hides once playback starts and shows again after
 * reset. The callback fires only once, with the player. A private helper polls until Glide has put
 * a bitmap in the image, then reads the request's model by reflection to see what was loaded.
 */
package com.dalrotia.client.misc

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer
import com.bumptech.glide.request.SingleRequest
import com.dalrotia.client.R
import com.dalrotia.client.net.ApiConfig
import com.dalrotia.client.player.VideoCoverImageView
import com.dalrotia.client.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics makes Canvas drawing produce real pixels, which the all-transparent check below
 * relies on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCoverImageViewTest {

    /** What Glide loaded into the cover, once its picture shows. */
    private fun shown(cover: View): Any? {
        // A ViewGroup's findViewById also returns itself if its own id matches, so this works
        // whether iv_blue is the cover or a child of it.
        val image = cover.findViewById<ImageView>(R.id.iv_blue)
        waitUntil { image.drawable is BitmapDrawable }
        // The model is a private field of Glide's SingleRequest, which sits under Glide's custom
        // view target tag. It holds whatever was passed to load, here a URL string or a resource
        // id.
        return SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }
            .get(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun coverShowsUntilPlaybackStartsAndAgainAfterReset() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = VideoPlayer(activity).also { activity.setContentView(it) }
        val started = ArrayList<VideoPlayer>()
        val url = ApiConfig.BASE_URL + "/files/banner1.png"
        val cover = VideoCoverImageView(activity, url) { started += it }.also { player.addControlWidget(it) }
        assertEquals(url, shown(cover))
        // An empty URL loads R.drawable.img_8 instead.
        assertEquals(R.drawable.img_8, shown(VideoCoverImageView(activity, "").also { player.addControlWidget(it) }))

        val image = cover.findViewById<ImageView>(R.id.iv_blue)
        // All the states except start and reset, used to show that none of them changes the
        // cover's visibility.
        val others = PlayerState.values().filter { it != PlayerState.STATE_START && it != PlayerState.STATE_RESET }
        player.setPlayerState(PlayerState.STATE_START, "")
        // These follow start to prove that no later state brings the cover back before a reset.
        others.forEach { player.setPlayerState(it, "") }
        assertEquals(View.GONE, image.visibility)
        // The start callback ran exactly once, with this player.
        assertEquals(listOf(player), started)
        // Nothing of the hidden cover is drawn over the video.
        val drawn = Bitmap.createBitmap(cover.width, cover.height, Bitmap.Config.ARGB_8888).also { cover.draw(Canvas(it)) }
        // The height check keeps the pixel scan from passing on an empty bitmap, where all() over
        // no rows is true.
        assertTrue(cover.height > 0 && (0 until drawn.height).all { y -> (0 until drawn.width).all { drawn.getPixel(it, y) == 0 } })
        player.setPlayerState(PlayerState.STATE_RESET, "")
        // After reset, the other states must not hide the cover again.
        others.forEach { player.setPlayerState(it, "") }
        assertEquals(View.VISIBLE, image.visibility)
        // Reset does not call the start callback, so the list still holds one entry.
        assertEquals(listOf(player), started)
    }
}

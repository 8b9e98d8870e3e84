/*
 * Inflates five generated view binding classes with an activity's inflater. Each binding looks up
 * its views when it is inflated, so a missing id or a mismatched view class fails the test by
 * throwing.
 */
package com.dalrotia.client.misc

import android.app.Activity
import android.widget.FrameLayout
import com.dalrotia.client.databinding.ControllerVideoCoverImageBinding
import com.dalrotia.client.databinding.FragmentOnenewsMainBinding
import com.dalrotia.client.databinding.FragmentOnenewsMineBinding
import com.dalrotia.client.databinding.ItemStoreFragmentBinding
import com.dalrotia.client.databinding.ItemStoreRecordBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    /** Each inflate binds every view of its layout by id and class, or throws. */
    @Test
    fun theBindingsInflateTheirLayouts() {
        // The inflater comes from a set-up activity, so it carries that activity's theme.
        val inflater = Robolectric.buildActivity(Activity::class.java).setup().get().layoutInflater
        // This binding's inflate takes a parent, so a throwaway FrameLayout is supplied.
        ControllerVideoCoverImageBinding.inflate(inflater, FrameLayout(inflater.context))
        FragmentOnenewsMainBinding.inflate(inflater)
        FragmentOnenewsMineBinding.inflate(inflater)
        ItemStoreFragmentBinding.inflate(inflater)
        ItemStoreRecordBinding.inflate(inflater)
    }
}

/*
 * Wires a ViewPager to this TabLayout through a pager adapter over a fixed fragment list.
 */
package com.dalrotia.client.ui.module_store

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Pages vp through fragments and shows titles (same order) as this layout's tabs.
 */
fun TabLayout.init(vp: ViewPager, fragments: List<Fragment>, titles: Array<String>, fm: FragmentManager) {
    // Only the page in view is resumed.
    vp.adapter = object : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = fragments.size

        override fun getItem(position: Int) = fragments[position]

        // titles needs an entry for each fragment, or building that page's tab throws.
        override fun getPageTitle(position: Int) = titles[position]
    }
    setupWithViewPager(vp)
}

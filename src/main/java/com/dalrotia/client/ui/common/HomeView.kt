/*
 * Callbacks the home presenter uses to hand the plates and an ad popup to the screen.
 */
package com.dalrotia.client.ui.common

import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.dalrotia.client.net.IView

interface HomeView : IView {
    fun getNavIconConfigSuccess(plates: List<HomeNavIconEntity>)

    fun showAdPopu(ad: AdvEjectResp)
}

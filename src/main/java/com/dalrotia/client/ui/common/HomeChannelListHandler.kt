/*
 * Callback run with the channel list response for one home navigation plate; it stores the
 * channels and rebuilds that plate's page. It relies on activity.mHomeNavIconEntityList and
 * activity.mFragmentList sharing indexes. For each nav entry whose plateId matches, a new fragment
 * from activity.getFragment receives the plate arguments. That fragment replaces the old one at
 * the same index in mFragmentList and is added to the container while the old fragment is hidden.
 */
package com.dalrotia.client.ui.common

import android.os.Bundle
import com.brineno.guanhuaiclient.entity.ChannelListEntity
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.dalrotia.client.util.LoginUtils

/**
 * 频道数据返回后，重建对应板块的页面
 */
internal class HomeChannelListHandler(val homeNavIconEntity: HomeNavIconEntity, val activity: HomeActivity) :
    (ChannelListEntity) -> Unit {
    override fun invoke(response: ChannelListEntity) {
        // A null or empty content list saves nothing and leaves the current page as it is.
        if (!response.content.isNullOrEmpty()) {
            //保存频道数据
            LoginUtils.saveManageChannelData(
                homeNavIconEntity.plateId,
                response.content!!
            )

            //更新页面数据
            activity.mHomeNavIconEntityList.forEachIndexed { position, entity ->
                if (entity.plateId == homeNavIconEntity.plateId) {
                    val newFragment =
                        activity.getFragment(entity.plateType)
                    // 初始化页面参数
                    val bundle = Bundle()
                    // The plate fields are stored through toString, so a null field arrives as the
                    // text "null".
                    bundle.putString(
                        "plateId",
                        entity.plateId.toString()
                    )
                    bundle.putString(
                        "plateName",
                        entity.plateName.toString()
                    )
                    bundle.putString(
                        "plateH5",
                        entity.plateH5.toString()
                    )
                    bundle.putInt("isEdit", entity.isEdit)
                    newFragment.arguments = bundle
                    // Iterates a copy made by toList, so the removeAt and add on the live list do
                    // not disturb this loop. Only the entry at position changes; for example, a
                    // match at nav index 2 swaps fragment 2 and keeps both lists aligned.
                    activity.mFragmentList.toList().forEachIndexed { index, oldFragment ->
                        if (index == position) {
                            activity.mFragmentList.removeAt(position)
                            activity.mFragmentList.add(position, newFragment)

                            // The old fragment is hidden, not removed, so it stays in the fragment
                            // manager while the new one is added to flContainer.
                            activity.supportFragmentManager.beginTransaction().run {
                                hide(oldFragment)
                                add(activity.binding.flContainer.id, newFragment)
                                commit()
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Store detail screen. It reads the store token and media id from the launching intent and asks
 * the presenter for the shop's details. When the presenter answers, it fills in the name, phone,
 * address, introduction and logo, and wires the feedback and pay buttons, each of which forwards
 * the token and shop fields to its own screen.
 */
package com.dalrotia.client.ui.module_store

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.StoreDetailShopEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneBeanDetailBinding
import com.dalrotia.client.other.GlideEngine

@Route(path = "/MODULE_STORE/OneNewsOneBeanDetailActivity")
class OneNewsOneBeanDetailActivity : BaseActivity<OneNewsOneBeanDetailPresenter, ActivityOneNewsOneBeanDetailBinding>(), OneNewsOneBeanDetailView {

    /**
     * Nullable because getStringExtra returns null when the extra is missing.
     */
    private var mStoreToken: String? = ""
    private var mediaId: String? = ""


    override fun initVariable() {
        mStoreToken = intent.getStringExtra("store_token")
        mediaId = intent.getStringExtra("store_media_id")
    }

    override fun initView() {
        binding.root.apply {
            background = ColorDrawable(Color.parseColor("#FFFFFF"))
        }
        binding.titleBar.tvTitle.text = "商家详情"
    }

    override fun loadData() {
        // Missing extras are sent as empty strings, not null.
        mPresenter?.getStoreDetail(mStoreToken ?: "", mediaId ?: "")
    }

    override fun getStoreDataSuccess(data: StoreDetailShopEntity) {
        binding.apply {
            // With no shop in the response nothing is filled in, and neither button gets a click
            // listener.
            data.shop?.let { shop ->
                title.text = shop.commercialName
                phoneName.text = shop.phone
                addressName.text = shop.address
                desc.text = shop.introduction

                GlideEngine.getInstance().loadPhoto(this@OneNewsOneBeanDetailActivity, shop.logo, logo)
                //商家反馈
                feedback.setOnClickListener {
                    // The feedback screen gets the shop id, phone and name as well as the token.
                    ARouter.getInstance().build("/MODULE_STORE/OneNewsOneBeanFeedBackActivity")
                        .withString("store_token", mStoreToken)
                        .withString("shop_id", shop.id)
                        .withString("shop_phone", shop.phone)
                        .withString("store_media_name", shop.commercialName)
                        .navigation()
                }
                //我要用币
                useBean.setOnClickListener {
                    // The pay screen also gets the shop's discount and the media id read from the
                    // intent.
                    ARouter.getInstance().build("/MODULE_STORE/OneNewsOneBeanPayActivity")
                        .withString("store_token", mStoreToken)
                        .withString("shop_id", shop.id)
                        .withString("store_media_name", shop.commercialName)
                        .withString("store_discount", shop.discount)
                        .withString("store_media_id", mediaId)
                        .navigation()
                }
            }
        }
    }

}

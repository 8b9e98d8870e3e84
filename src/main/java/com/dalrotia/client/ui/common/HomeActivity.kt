/*
 * Turns the presenter's answers into the home screen: one tab and one PlateFragment per plate, all
 * pages added to flContainer, and a picture popup for an ad. mFragmentList and the tabs grow
 * together in plate order, so a page's index is its tab's position, and both listeners rely on
 * that. For a signed-in user, each editable plate's channel list is also requested.
 */
package com.dalrotia.client.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.brineno.guanhuaiclient.entity.AdvEjectResp
import com.brineno.guanhuaiclient.entity.HomeNavIconEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityHomeBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.util.LoginUtils
import com.google.android.material.tabs.TabLayout

/**
 * 首页: a tab and a page per plate; the pages all sit in flContainer, only the selected one shown.
 */
class HomeActivity : BaseActivity<HomePresenter, ActivityHomeBinding>(), HomeView {

    /**
     * Plates as the presenter sent them, in tab order.
     */
    val mHomeNavIconEntityList = ArrayList<HomeNavIconEntity>()

    /**
     * The page for each tab, at the tab's position.
     */
    val mFragmentList = ArrayList<Fragment>()

    override fun initVariable() {
    }

    override fun initView() {
        // A page added later (a plate's page rebuilt by HomeChannelListHandler) shows only under its selected tab.
        supportFragmentManager.addFragmentOnAttachListener { manager, page ->
            if (page in mFragmentList && mFragmentList.indexOf(page) != binding.tabLayout.selectedTabPosition) {
                // selectedTabPosition is -1 while no tab is selected, so in that case every listed
                // page is hidden; fragments not in mFragmentList are left as they were added.
                manager.beginTransaction().hide(page).commit()
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                supportFragmentManager.beginTransaction().run {
                    // Every page except the one at tab.position is hidden, so mFragmentList must
                    // line up with the tabs.
                    mFragmentList.forEachIndexed { index, page -> if (index == tab.position) show(page) else hide(page) }
                    commit()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun loadData() {
        mPresenter?.getNavIconConfig()
        mPresenter?.getAdList()
    }

    override fun getNavIconConfigSuccess(plates: List<HomeNavIconEntity>) {
        mHomeNavIconEntityList.addAll(plates)
        supportFragmentManager.beginTransaction().run {
            plates.forEach {
                val page = getFragment(it.plateType)
                // PlateFragment shows plateName from these arguments.
                page.arguments = Bundle().apply {
                    putString("plateId", it.plateId.toString())
                    putString("plateName", it.plateName.toString())
                    putString("plateH5", it.plateH5.toString())
                    putInt("isEdit", it.isEdit)
                }
                mFragmentList.add(page)
                // The transaction is committed asynchronously, so these pages attach only after
                // the tabs below exist.
                add(binding.flContainer.id, page)
            }
            commit()
        }
        // The first tab is selected as it is added, which shows its page and hides the others.
        plates.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.plateName)) }
        if (LoginUtils.isLogin()) {
            // isEdit == 1 marks a plate whose channel list is fetched; each answer goes to a
            // handler made for that plate.
            plates.filter { it.isEdit == 1 }.forEach { mPresenter?.appPlateList(it.plateId, HomeChannelListHandler(it, this)) }
        }
    }

    /**
     * Every plate type gets the plain page here.
     */
    fun getFragment(plateType: String?): Fragment = PlateFragment()

    override fun showAdPopu(ad: AdvEjectResp) {
        Dialog(this).apply {
            val image = ImageView(context).apply { adjustViewBounds = true }
            image.setOnClickListener { dismiss() }
            setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            GlideEngine.getInstance().loadPhoto(context, ad.cmsBossAdvEjectUrl, image)
            show()
        }
    }
}

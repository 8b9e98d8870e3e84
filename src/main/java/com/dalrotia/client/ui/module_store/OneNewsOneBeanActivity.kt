/*
 * Store home screen. loadData asks the presenter to log in by token. Only when the presenter
 * answers through getStoreTokenAndMediaId are the two list fragments, the tab bar and the search,
 * add and scan click handlers set up, and all of them carry the store token. Widget data handed to
 * getBannerData and getStoreClassData is built into views and stacked in topContent. The scan
 * button puts the camera scanner behind a permission check and uses AppInfoUtils.cameraPermission
 * to remember a refusal. Scan results come back as EventBus events.
 */
package com.dalrotia.client.ui.module_store

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityMainStoreBinding
import com.dalrotia.client.ext.setTextViewLeftTagDrawable
import com.dalrotia.client.ext.hasCameraPermissions
import com.dalrotia.client.ext.openAppSettings
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.module_store.fragment.StoreListFragment
import com.dalrotia.client.ui.module_store.popup.StoreAddPopup
import com.dalrotia.client.util.AppInfoUtils

import org.greenrobot.eventbus.Subscribe

class OneNewsOneBeanActivity : BaseActivity<OneNewsOneBeanPresenter, ActivityMainStoreBinding>(), OneNewsOneBeanView {

    /**
     * Pages for the tab bar, in tab order. The list is never cleared, so each call to
     * getStoreTokenAndMediaId appends two more fragments to it.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Empty until the presenter reports a token; tabs and buttons have no behaviour before then.
     */
    private var mStoreToken = ""
    private var mediaId = ""

    override fun initVariable() {

    }

    override fun initView() {
        setTextViewLeftTagDrawable(this, binding.tvSearch)
    }

    /**
     * Kicks off the token login; all further setup waits for the presenter to call
     * getStoreTokenAndMediaId.
     */
    override fun loadData() {
        mPresenter?.storeLoginByToken()
    }

    /**
     * Inside this block mStoreToken and mediaId refer to the parameters, which shadow the fields,
     * so the listeners capture the values passed in here.
     */
    override fun getStoreTokenAndMediaId(mStoreToken: String, mediaId: String) {
        this.mStoreToken = mStoreToken
        this.mediaId = mediaId
        binding.apply {
            // The first fragment lists page_type 1 and sits at index 0, so it takes the first
            // entry of titles below.
            mFragmentList.add(
                StoreListFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("store_token", mStoreToken)
                    bundle.putInt("page_type", 1)
                    arguments = bundle
                }
            )

            // The second fragment lists page_type 2 and pairs with the second title. Keep the
            // order of the two adds in step with the titles array.
            mFragmentList.add(
                StoreListFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("store_token", mStoreToken)
                    bundle.putInt("page_type", 2)
                    arguments = bundle
                }
            )

            // Opens the search screen with the same token and media id, so the search results
            // belong to the same store session.
            tvSearch.setOnClickListener {
                ARouter.getInstance().build("/MODULE_STORE/OneNewsOneBeanSearchActivity")
                    .withString("store_token", mStoreToken)
                    .withString("store_media_id", mediaId)
                    .navigation()
            }

            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.setSelectedTabIndicatorColor(Color.RED)
            val titles = arrayOf("折扣排行", "最近上线")
            // Tabs are matched to mFragmentList and titles by position.
            tabLayout.init(vp, mFragmentList, titles, supportFragmentManager)

            // Shows StoreAddPopup anchored under the add icon, sliding and fading in from the top,
            // with the store token passed into it.
            addIcon.setOnClickListener {
                XPopup.Builder(this@OneNewsOneBeanActivity)
                    .hasStatusBarShadow(false)
                    .isCoverSoftInput(true)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                    .atView(addIcon)
                    .asCustom(StoreAddPopup(this@OneNewsOneBeanActivity, mStoreToken))
                    .show()
            }

            // Three paths: permission already granted opens the scanner at once; no permission and
            // no remembered refusal asks first; a remembered refusal offers the app settings
            // instead.
            scanIcon.setOnClickListener {
                //检测摄像头权限
                if (hasCameraPermissions(this@OneNewsOneBeanActivity)) {
                    ARouter.getInstance().build("/MODULE_CAMERA/CameraScanActivity").navigation()
                } else {
                    // A value of 0 means no refusal has been recorded. For example, a first tap
                    // without permission shows the request prompt, a denial sets the flag to 1,
                    // and the next tap shows the settings prompt instead.
                    if (AppInfoUtils.cameraPermission == 0) {
                        XPopup.Builder(this@OneNewsOneBeanActivity)
                            .asCustom(NormalConfirmPopup(this@OneNewsOneBeanActivity,
                                "权限提醒",
                                "扫一扫功能需要访问相机功能，是否同意申请权限？",
                                "取消", "确定", object : PopConfirmListener {
                                    // The system permission request is made only after the user
                                    // agrees in the explanatory popup.
                                    override fun onConfirm() {
                                        SoulPermission.getInstance()
                                            .checkAndRequestPermissions(
                                                Permissions.build(
                                                    Manifest.permission.CAMERA),
                                                object : CheckRequestPermissionsListener {
                                                    override fun onAllPermissionOk(allPermissions: Array<out Permission>) {
                                                        ARouter.getInstance()
                                                            .build("/MODULE_CAMERA/CameraScanActivity")
                                                            .navigation()
                                                    }

                                                    // The refusal is recorded so the next tap skips the
                                                    // request and goes to the settings prompt.
                                                    override fun onPermissionDenied(refusedPermissions: Array<out Permission>) {
                                                        AppInfoUtils.cameraPermission = 1
                                                    }
                                                })
                                    }

                                    // Cancelling just closes the popup with no other effect.
                                    override fun onCancel() {

                                    }

                                })).show()
                    } else {
                        XPopup.Builder(this@OneNewsOneBeanActivity)
                            .asCustom(NormalConfirmPopup(this@OneNewsOneBeanActivity,
                                "权限提醒",
                                "您已经拒绝使用相机权限，是否跳转设置界面打开权限？",
                                "取消", "确定", object : PopConfirmListener {
                                    override fun onConfirm() {
                                        // The camera can then only be allowed by hand in the app
                                        // settings, and the user must tap scan again afterwards.
                                        openAppSettings(this@OneNewsOneBeanActivity)
                                    }

                                    override fun onCancel() {

                                    }

                                })).show()
                    }
                }
            }
        }
    }

    /**
     * Null data adds nothing. Otherwise the built widget is appended to topContent at full width,
     * so widgets stack in the order these callbacks arrive.
     */
    override fun getBannerData(data: BaseWidgetData?) {
        data?.let {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            val childView = UiWidgetFactory.getUiWidget(this@OneNewsOneBeanActivity, it, null)
            // Makes the widget's first child transparent so the screen background shows through.
            // If the factory returns null, nothing is added.
            childView?.getChildAt(0)?.setBackgroundColor(Color.TRANSPARENT)
            childView?.let { view -> binding.topContent.addView(view, layoutParams) }
        }
    }

    /**
     * Same handling as getBannerData; the class widget lands below any widget added before it.
     */
    override fun getStoreClassData(data: BaseWidgetData?) {
        data?.let {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            val childView = UiWidgetFactory.getUiWidget(this@OneNewsOneBeanActivity, it, null)
            childView?.getChildAt(0)?.setBackgroundColor(Color.TRANSPARENT)
            childView?.let { view -> binding.topContent.addView(view, layoutParams) }
        }
    }

    /**
     * Receives CameraScanResult events posted on the EventBus while this object is registered, and
     * shows the scanned result as a toast.
     */
    @Subscribe
    fun onMessage(event: CameraScanResult) {
        toastMessage(event.result)
    }

}

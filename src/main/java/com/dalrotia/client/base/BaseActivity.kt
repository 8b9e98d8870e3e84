package com.dalrotia.client.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.dalrotia.client.R
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.net.IView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

/**
 * A screen with its view binding VB and presenter P, both made from the type arguments. The
 * screen is its presenter's view; one with @Subscribe methods is on EventBus while it lives.
 */
abstract class BaseActivity<P : BasePresenter<*>, VB : ViewBinding> : AppCompatActivity(), IView {

    lateinit var binding: VB

    var mPresenter: P? = null

    abstract fun initVariable()

    abstract fun initView()

    abstract fun loadData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        binding = (types[1] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // The back arrow of a title bar (common_title_bar_normal) closes the screen.
        findViewById<View>(R.id.iv_blue)?.setOnClickListener { finish() }
        mPresenter = (types[0] as Class<P>).newInstance()
        (mPresenter as BasePresenter<IView>).attachView(this)
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(this)
        }
        initVariable()
        initView()
        loadData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mPresenter?.detachView()
        super.onDestroy()
    }

    override fun showError(ex: ApiException?) {
        toastMessage(ex?.message)
    }

    override fun toastMessage(msg: String?) {
        ToastUtils.showShort(msg)
    }
}

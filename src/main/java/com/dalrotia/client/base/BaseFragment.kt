/*
 * Builds the binding in onCreateView and the presenter in onViewCreated by reading the subclass's
 * generic superclass, then runs initVariable, initView and loadData in that order. The presenter
 * is detached in onDestroyView, so its calls end with the views rather than with the fragment, and
 * a recreated view gets a new presenter.
 */
package com.dalrotia.client.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.net.IView
import java.lang.reflect.ParameterizedType

/**
 * A page with its view binding VB and presenter P, both made from the type arguments; the page is
 * its presenter's view while its views live.
 */
abstract class BaseFragment<P : BasePresenter<*>, VB : ViewBinding> : Fragment(), IView {

    lateinit var binding: VB

    var mPresenter: P? = null

    abstract fun initVariable()

    abstract fun initView()

    abstract fun loadData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A subclass must extend BaseFragment directly with concrete type arguments, or this cast
        // fails; index 1 is VB.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // Passing attach false leaves adding the root to container to the fragment manager.
        binding = (types[1] as Class<VB>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].let {
            (it as Class<P>).newInstance()
        }
        (mPresenter as BasePresenter<IView>).attachView(this)
        // Called after attachView, so these steps can already use the presenter.
        initVariable()
        initView()
        loadData()
    }

    override fun onDestroyView() {
        mPresenter?.detachView()
        super.onDestroyView()
    }

    override fun showError(ex: ApiException?) {
        toastMessage(ex?.message)
    }

    override fun toastMessage(msg: String?) {
        ToastUtils.showShort(msg)
    }
}

package com.dalrotia.client.widget.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are the view binding VB, inflated through VB's static
 * inflate(LayoutInflater, ViewGroup, Boolean) found from the subclass's type arguments. The
 * subclass (named or anonymous) must name T and VB itself.
 */
abstract class BindingQuickAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    private var data: List<T> = emptyList()

    @LayoutRes
    private var emptyLayout = 0

    private val inflate by lazy {
        ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
    }

    abstract fun convert(holder: BindingHolder<VB>, item: T)

    /** Shows a copy of list. */
    fun setList(list: Collection<T>) {
        data = list.toList()
        notifyDataSetChanged()
    }

    /** The layout shown as the only row while the list is empty. */
    fun setEmptyView(@LayoutRes layoutRes: Int) {
        emptyLayout = layoutRes
        notifyDataSetChanged()
    }

    private fun showsEmpty() = data.isEmpty() && emptyLayout != 0

    override fun getItemCount() = if (showsEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) EMPTY_VIEW else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == EMPTY_VIEW) return EmptyHolder(inflater.inflate(emptyLayout, parent, false))
        return BindingHolder(inflate.invoke(null, inflater, parent, false) as VB)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingHolder<*>) convert(holder as BindingHolder<VB>, data[position])
    }

    private companion object {
        const val EMPTY_VIEW = 1
    }
}

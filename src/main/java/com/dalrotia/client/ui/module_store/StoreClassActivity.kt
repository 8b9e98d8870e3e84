package com.dalrotia.client.ui.module_store

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityStoreClassBinding
import com.dalrotia.client.ui.module_store.fragment.StoreListFragment

/**
 * The shops of one store class (extras store_token, class_id, class_name), opened from the
 * store-class widget.
 */
@Route(path = "/MODULE_STORE/StoreClassActivity")
class StoreClassActivity : BaseActivity<StoreClassPresenter, ActivityStoreClassBinding>() {

    override fun initVariable() {
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = intent.getStringExtra("class_name")
    }

    override fun loadData() {
        // After a re-creation the fragment manager has put the list back itself.
        if (supportFragmentManager.findFragmentById(R.id.store_class_list) == null) {
            val list = StoreListFragment().apply {
                val bundle = Bundle()
                bundle.putString("store_token", intent.getStringExtra("store_token"))
                bundle.putInt("page_type", StoreListFragment.CLASS_TYPE)
                bundle.putString("class_id", intent.getStringExtra("class_id"))
                arguments = bundle
            }
            supportFragmentManager.beginTransaction().replace(R.id.store_class_list, list).commit()
        }
    }
}

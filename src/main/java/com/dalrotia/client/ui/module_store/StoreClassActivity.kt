package com.dalrotia.client.ui.module_store

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrotia.client.R
import com.dalrotia.client.databinding.CommonTitleBarNormalBinding
import com.dalrotia.client.ui.module_store.fragment.StoreListFragment

/**
 * The shops of one store class (extras store_token, class_id, class_name), opened from the
 * store-class widget.
 */
@Route(path = "/MODULE_STORE/StoreClassActivity")
class StoreClassActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        CommonTitleBarNormalBinding.inflate(layoutInflater, root, true).apply {
            tvTitle.text = intent.getStringExtra("class_name")
            ivBlue.setOnClickListener { finish() }
        }
        root.addView(FrameLayout(this).apply { id = R.id.store_class_list },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        // After a re-creation the fragment manager has put the list back itself.
        if (savedInstanceState == null) {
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

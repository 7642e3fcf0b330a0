package com.ixlalor.mall.category.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixlalor.mall.view.EmptyReactFragment

/** The store's categories, a React Native page, opened on the category the intent names. */
class CategoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EmptyReactFragment.newInstance("category", intent.getStringExtra("categoryId")))
                .commit()
        }
    }
}

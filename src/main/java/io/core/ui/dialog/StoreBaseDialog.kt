package io.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog showing getLayoutId() through its binding, its window sized by getWindowWidth() and
 * getWindowHeight(). initView, initData and initListener run in that order once it is created.
 */
abstract class StoreBaseDialog<B : ViewDataBinding>(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    open fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun initView() {
    }

    open fun initData() {
    }

    open fun initListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(binding.root)
        window?.setLayout(getWindowWidth(), getWindowHeight())
        initView()
        initData()
        initListener()
    }
}

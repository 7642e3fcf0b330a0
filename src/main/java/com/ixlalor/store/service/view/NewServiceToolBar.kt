/*
 * A FrameLayout that inflates service_tool_bar into itself and keeps the binding. setData sets a
 * click listener on the binding's serviceToolbar view, and the listener calls the given entity's
 * onTopClick.
 */
package com.ixlalor.store.service.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity
import com.ixlalor.store.service.R
import com.ixlalor.store.service.databinding.ServiceToolBarBinding

/** The Service tab's toolbar: the tab's title; a tap runs the entity's onTopClick. */
class NewServiceToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding: ServiceToolBarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.service_tool_bar, this, true)

    fun setData(entity: ServiceToolBarEntity) {
        // Each call replaces the listener, so taps reach only the latest entity.
        binding.serviceToolbar.setOnClickListener { entity.onTopClick() }
    }
}

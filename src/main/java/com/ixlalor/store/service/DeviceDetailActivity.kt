/*
 * Shows one device's details: an app bar whose back action finishes the activity, and a list with
 * a warranty header and insurance rows. The device id comes from the "data" extra or an "id" link
 * parameter. The view model gets this id and this activity as its IWarrantyInsuranceResp. Loading
 * starts once the list is set up, and onResp puts warranty data in the header and insurance
 * entries in the rows. The view model's work is disposed in onDestroy before the base teardown.
 */
package com.ixlalor.store.service

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalor.store.base.component.toolbar.AppBarEntity
import com.ixlalor.store.service.adapter.device.DeviceDetailAdapter
import com.ixlalor.store.service.adapter.device.DeviceItemDecoration
import com.ixlalor.store.service.adapter.device.WarrantyInfoView
import com.ixlalor.store.service.data.repo.InsuranceResponse
import com.ixlalor.store.service.data.repo.WarrantyResponse
import com.ixlalor.store.service.databinding.ActivityDeviceDetailBinding
import com.ixlalor.store.service.listener.IWarrantyInsuranceResp
import com.ixlalor.store.service.viewmodel.ActivityDeviceDetailViewModel
import com.heytap.store.base.core.activity.StoreBaseActivity
import kotlin.jvm.JvmStatic

class DeviceDetailActivity : StoreBaseActivity<ActivityDeviceDetailViewModel, ActivityDeviceDetailBinding>(),
    IWarrantyInsuranceResp {
    override val needAppBar: Boolean = false
    override val needLoadingView: Boolean = false
    private val pageName: String = DeviceDetailActivity::class.simpleName ?: ""
    private var adapter: DeviceDetailAdapter? = null
    private var warrantyInfoView: WarrantyInfoView? = null
    override fun getLayoutId(): Int = com.ixlalor.store.R.layout.activity_device_detail

    override fun createViewModel(): ActivityDeviceDetailViewModel {
        // If the extra is missing, or was put as a null deviceId, the id of an opened link
        // (mall://support/device?id=7) is used, else -1.
        val deviceId = intent.getIntExtra("data", intent.data?.getQueryParameter("id")?.toIntOrNull() ?: -1)
        return ActivityDeviceDetailViewModel(deviceId, this)
    }

    override fun getPageName(): String = pageName

    override fun onCreateActivityFragment() {
        binding.appBar.setData(
            AppBarEntity(
                getString(R.string.str_device_details),
                true
            ) {
                finish()
            }
        )
        adapter = DeviceDetailAdapter()
        warrantyInfoView = WarrantyInfoView(this)
        // The header view was created on the line above, so the !! cannot fail here.
        adapter?.addHeaderView(warrantyInfoView!!)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DeviceItemDecoration())
        binding.recyclerView.adapter = adapter
        // The load starts only after the header and adapter are attached, so onResp always has
        // views to fill.
        viewModel.loadDeviceDetail()
    }

    override fun onDestroy() {
        // Disposal runs before super.onDestroy().
        viewModel.disposeAll()
        super.onDestroy()
    }

    override fun onResp(warrantyResp: WarrantyResponse?, insuranceResp: List<InsuranceResponse>?) {
        warrantyInfoView?.setData(warrantyResp)
        // The insurance list replaces all current rows.
        adapter?.setList(insuranceResp)
    }

    companion object {
        @JvmStatic
        fun intentFor(context: Context, deviceId: Int?, pushSourceType: String = ""): Intent {
            val intent = Intent(context, DeviceDetailActivity::class.java)
            intent.putExtra("data", deviceId)
            // A blank source adds no "source_from" extra, e.g. "" or "  ".
            pushSourceType.takeIf { it.isNotBlank() }?.let {
                intent.putExtra("source_from", it)
            }
            return intent
        }

        @JvmStatic
        fun startActivity(context: Context, deviceId: Int?) {
            // The intent is built with the default empty pushSourceType, so it never carries
            // "source_from".
            context.startActivity(intentFor(context, deviceId))
        }
    }
}

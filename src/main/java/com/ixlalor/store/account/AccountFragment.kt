/*
 * Builds its views in code in onCreateView, then in onViewCreated binds them to the user info
 * LiveData of the host activity's MainViewModel and subscribes to the account-tab select event on
 * RxBus. The lateinit views must be set before showMember runs, which holds because onCreateView
 * precedes onViewCreated. The RxBus subscription lives in disposables and is cleared in
 * onDestroyView, so each recreated view subscribes afresh.
 */
package com.ixlalor.store.account

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.user.UserServiceHelper
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.mall.viewmodel.MainViewModel
import com.ixlalor.mall.sdk.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The Account tab: the signed-in member's name, level and points (the user info the main screen
 * keeps fresh), or a sign-in button. It sets its own status bar when its tab is chosen.
 */
class AccountFragment : Fragment() {

    /**
     * Holds the tab-select subscription; clear() rather than dispose() leaves it usable for the
     * next view this fragment creates.
     */
    private val disposables = CompositeDisposable()
    private lateinit var nameView: TextView
    private lateinit var detailView: TextView
    private lateinit var signInButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        nameView = TextView(context).apply { textSize = 20f }
        detailView = TextView(context)
        signInButton = Button(context).apply {
            setText(R.string.str_sign_in)
            setOnClickListener { UserServiceHelper.login("account") }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(nameView)
            addView(detailView)
            addView(signInButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the host is not a StoreBaseActivity or its view model is not a MainViewModel;
        // then nothing is observed and the screen shows the signed-out state.
        val mainViewModel = (activity as? StoreBaseActivity<*, *>)?.viewModel as? MainViewModel
        mainViewModel?.userInfo?.observe(viewLifecycleOwner) { showMember(it) }
        // Fills the views at once, since the observer first delivers only when the view's
        // lifecycle is started.
        showMember(mainViewModel?.userInfo?.value)
        RxBus.get().receiveEvent("rx_event_bottom_tab_account_select", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Light status-bar mode is set only when the theme is not dark.
                activity?.let { SystemUIUtils.setStatusBarLightMode(it, !ThemeUtils.isDarkTheme(it)) }
            }, RxAction.errorPrint("accountTabSelect"))
            .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    private fun showMember(member: AccountMemberResponse?) {
        // A member value alone is not enough: while logged out it still shows the signed-out
        // state.
        val signedIn = member != null && UserServiceHelper.isLoggedIn()
        nameView.text = if (signedIn) member?.accountInfo?.nickName.orEmpty() else ""
        detailView.text = if (signedIn) {
            // Joins the level name and points with a middle dot, skipping missing ones: level
            // "Gold" with 120 points gives "Gold · 120"; with no level, just "120".
            listOfNotNull(member?.ecInfo?.levelName, member?.ecInfo?.points?.toString()).joinToString(" · ")
        } else ""
        signInButton.visibility = if (signedIn) View.GONE else View.VISIBLE
    }
}

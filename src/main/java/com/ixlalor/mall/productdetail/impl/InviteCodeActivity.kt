/*
 * Hosts the invite code fragment in its root container under an app bar, and hides the soft
 * keyboard when a touch starts outside the focused text field. dispatchTouchEvent checks each
 * ACTION_DOWN against the focused view through isTouchOutsideEditText. That method also records
 * the field so its focus can be cleared afterwards. Other touch actions go to the window and then
 * to onTouchEvent.
 */
package com.ixlalor.mall.productdetail.impl

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.KeyboardUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ActivityInviteCodeBinding
import com.ixlalor.mall.productdetail.impl.fragment.InviteCodeFragment
import kotlin.jvm.JvmStatic

class InviteCodeActivity : StoreBaseActivity<EmptyBaseVModel, ActivityInviteCodeBinding>() {

    override val needAppBar: Boolean = true

    override val needLoadingView: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_code
    }

    override fun onCreateActivityFragment() {
        SystemUIUtils.setStatusBarLightMode(this, true)
        FragmentUtils.add(supportFragmentManager, InviteCodeFragment.newInstance(), R.id.root_invite_code)
    }


    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }


    /** 点击屏幕其他区域关闭输入法，并清掉光标 */
    //先声明一个 EditText
    private var lastFocusedEditText: EditText? = null

    /**
     * Returns true only when the view is an EditText and the touch lies strictly outside its
     * rectangle. A null or non-EditText view returns false, so nothing is hidden.
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            //赋值
            lastFocusedEditText = view
            val location = intArrayOf(0, 0)
            // Window coordinates are compared directly with the event's x and y. For example, a
            // field at (40, 200) sized 600x120 covers x 40–640 and y 200–320.
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            //判断焦点位置
            val isInEditText = event.x > left && event.x < right
                    && event.y > top && event.y < bottom
            return !isInEditText
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isTouchOutsideEditText(view, ev)) {
                val manager = getSystemService(INPUT_METHOD_SERVICE)
                if (null != manager && manager is InputMethodManager) {
                    if (view != null) {
                        KeyboardUtils.hideSoftInput(view)
                        //失去焦点
                        lastFocusedEditText?.clearFocus()
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        } else {
            // Non-down events skip super.dispatchTouchEvent and go to the window first. They fall
            // back to onTouchEvent when no view consumes them.
            if (window.superDispatchTouchEvent(ev)) {
                return true
            }
            return onTouchEvent(ev)
        }
    }


    companion object {
        /**
         * 打开邀请码页
         */
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, InviteCodeActivity::class.java)
            // A non-activity context such as the Application has no task to join, so the new-task
            // flag is added there.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

/*
 * Drives the invitation code page end to end under Robolectric, against a local server started
 * once for the class. Every test gets the same setup, in order: Rx io work runs synchronously,
 * animations finish at once, the clock moves forward, config is requested, a user logs in, the
 * activity is built from the page's own start intent, and the main looper is drained. The page is
 * a list of three rows, and row 0 holds the code field. submit() types into that field, taps
 * submit and drains the looper, so the reply, a dialog or a toast is already showing when it
 * returns. Waits of 3001 ms between submits get past the page's throttle.
 */
package com.ixlalor.mall.productdetail.impl

import android.animation.ValueAnimator
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeResponse
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeBindingView
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeSubmitAdapter
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeSubmitDialog
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.UpperCaseTransform
import com.ixlalor.mall.productdetail.impl.component.invitecode.bindingstep.InviteCodeStepView
import com.ixlalor.mall.productdetail.impl.component.invitecode.obtain.InviteCodeObtainView
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.stub.server.StoreServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// Instrumented so that the page's own System.currentTimeMillis() follows the test clock; tall, so all
// three blocks are laid out.
@Config(instrumentedPackages = ["com.ixlalor.mall.productdetail"], qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class InviteCodeActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started before any activity is built, so the requests the page makes have a server
            // to answer them.
            StoreServer.start()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built fresh in openPage for each test.
     */
    private lateinit var activity: InviteCodeActivity

    @Before
    fun openPage() {
        // Io work runs on the calling thread, so a reply is handled within the step that caused it
        // rather than on a background thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The submit spinner animates without end; at scale 0 each run ends in one frame, so
        // idle() returns.
        ValueAnimator.setDurationScale(0f)
        // The test clock starts near 1970: move it to 2026, between the two valid codes' starts.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1767225600000L))
        // Both run before the activity is built, so the page opens with config loaded and a user
        // logged in.
        ConfigManager.requestConfig()
        UserServiceHelper.login("test")
        InviteCodeActivity.startActivity(app)
        // The intent is the one the page's start method fired; setup() takes the activity through
        // create, start and resume, so its views exist.
        activity = Robolectric.buildActivity(InviteCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs the posted rebinds that set the rows' click listeners.
        idle()
    }

    @After
    fun reset() {
        // Removes the scheduler override, so later tests in the same process get the normal io
        // scheduler.
        RxJavaPlugins.reset()
    }

    /**
     * Runs the tasks already due on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! makes a missing view fail the test at once with a NullPointerException.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun text(root: View, id: Int) = root.find<TextView>(id).text.toString()

    /**
     * Only rows that are laid out have a view holder, and the h2000dp qualifier keeps rows 0 to 2
     * laid out so this does not throw.
     */
    private fun row(position: Int): View =
        activity.window.decorView.find<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

    private fun submit(code: String): View {
        val input = row(0)
        input.find<EditText>(R.id.input_et).setText(code)
        // third_text acts as the submit button of the code row.
        input.find<View>(R.id.third_text).performClick()
        idle()
        return input
    }

    @Test
    fun thePageShowsTitleCartCountAndTheThreeBlocks() {
        assertEquals("Invitation code", text(activity.window.decorView, R.id.title_bar_title))
        // The badge starts at 3 and then follows the rx_event_update_cart_badge event; the new
        // value shows only after idle(), so the update reaches the view through the main looper.
        assertEquals("3", text(activity.window.decorView, R.id.title_bar_cart_badge))
        RxBus.get().sendEvent("rx_event_update_cart_badge", "5")
        idle()
        assertEquals("5", text(activity.window.decorView, R.id.title_bar_cart_badge))

        assertTrue(row(0) is InviteCodeBindingView)
        assertEquals("Enter your invitation code", text(row(0), R.id.fourth_text))
        assertEquals("XXXX-XXXX-XXXX-XXXX", row(0).find<EditText>(R.id.input_et).hint?.toString())
        assertTrue(row(1) is InviteCodeStepView)
        assertEquals("Step 2", text(row(1), R.id.tv_step_two_title))
        assertTrue(row(2) is InviteCodeObtainView)
        assertEquals("Ways to get a code", text(row(2), R.id.text_three))
        assertEquals(8, row(2).find<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // The back arrow finishes the activity.
        activity.window.decorView.find<View>(R.id.title_bar_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCodeIsFormattedCheckedAndThrottled() {
        // The code has 15 characters. The field puts a dash after every fourth one, giving
        // abcd-efgh-jkmn-pqr, and keeps the typed case; only the transformation method shows it in
        // upper case. The code is too short, so submitting gives the length message.
        val input = submit("abcdefghjkmnpqr")
        val field = input.find<EditText>(R.id.input_et)
        assertEquals("abcd-efgh-jkmn-pqr", field.text.toString())
        assertTrue(field.transformationMethod is UpperCaseTransform)
        assertEquals("Please enter a 16-character code", text(input, R.id.second_text))

        // Each of these codes has the full 16 characters, so it gets past the length check to the
        // server's answer.
        submit("badcodebadcode00")
        assertEquals("This code is not valid", text(input, R.id.second_text))
        // This submit comes right after the previous one, inside the throttle window, so the page
        // shows a toast instead of checking the code.
        submit("oldcode0ldcode11")
        assertEquals("Too many tries, please wait a moment", ShadowToast.getTextOfLatestToast())

        // Waiting 3001 ms passes the throttle, so the same code is now checked and reported as
        // expired.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3001))
        submit("oldcode0ldcode11")
        assertEquals("This code has expired", text(input, R.id.second_text))
        ShadowSystemClock.advanceBy(Duration.ofMillis(3001))
        submit("usedcodeusedcode")
        assertEquals("This code has already been used", text(input, R.id.second_text))

        // Clearing the field disables submit again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3001))
        // An empty field brings back the length message.
        submit("")
        assertEquals("Please enter a 16-character code", text(input, R.id.second_text))
    }

    @Test
    fun aValidCodeOpensTheDialogWhoseBuyIsForStartedCodesAndFinishesThePage() {
        // This code is valid but starts after the test clock, so the dialog opens with its buy
        // button disabled.
        submit("WXYZ-2345-6789-ABCD")
        val notStarted = ShadowDialog.getLatestDialog() as InviteCodeSubmitDialog
        assertFalse(notStarted.binding.secondaryText.isEnabled)
        // regularText closes the dialog without finishing the page.
        notStarted.binding.regularText.performClick()
        assertFalse(notStarted.isShowing)
        assertFalse(activity.isFinishing)

        ShadowSystemClock.advanceBy(Duration.ofMillis(3001))
        // Subscribed before the submit, so the event sent by the buy button is captured.
        val checked = RxBus.get().receiveEvent("rx_event_check_invite_code", InviteCodeResponse::class.java).test()
        submit("ABCDEFGHJKLMNPQR")
        val dialog = ShadowDialog.getLatestDialog() as InviteCodeSubmitDialog
        val rows = (dialog.binding.recyclerView.adapter as InviteCodeSubmitAdapter).data
        assertEquals("Applicable product: Phone 12 256 GB", rows[0])
        assertEquals("Can be split: Yes", rows[1])
        // Only the start of the validity text is compared, so the last digit of the day is not
        // pinned here.
        assertTrue(rows[2].startsWith("Validity period: 2025-01-0"))
        assertTrue(dialog.binding.secondaryText.isEnabled)

        // Buy closes the dialog, posts the checked response with its target product code on RxBus,
        // and finishes the page.
        dialog.binding.secondaryText.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("5011102611", checked.values().single().targetProductCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCheckLinkOpensTheInvitePage() {
        // first_text is the check link, and it starts an activity whose data is the invite page
        // address.
        row(0).find<View>(R.id.first_text).performClick()
        assertEquals(Uri.parse("https://www.store.example/customer/invite"), shadowOf(activity).nextStartedActivity.data)
    }
}

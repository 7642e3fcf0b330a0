/*
 * Renders a sign-in button inside a caller-supplied ConstraintLayout. It builds a label, a bounded
 * logo image, an indeterminate progress bar and a Group over the label and logo, adds them to the
 * layout if absent, and centers each one by constraining it to all four parent edges. Colors, the
 * background, the icon and the typeface come from a SignInButtonStyle that is rebuilt from theme
 * and shape on every getter read. As an Observer of SignInControllerState it shows the progress
 * bar in place of the content during Auth and TokenExchange, and restores the content on Idle.
 */
package com.selviren.mobile.sdk.core.signin

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer

import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.buildAnalyticsEvent
import com.selviren.mobile.sdk.core.di.logAnalyticsEvent
import com.selviren.mobile.sdk.core.klarnabutton.KlarnaButtonRenderer
import com.selviren.mobile.sdk.core.ui.BoundedImageView
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

import kotlin.math.max

/**
 * Works on the given layout in place rather than inflating its own, and shares theme, shape, label
 * and component plumbing with KlarnaButtonRenderer.
 */
class SignInButtonRenderer(
    buttonView: ConstraintLayout,
    buttonTheme: KlarnaButtonTheme,
    buttonShape: KlarnaButtonShape,
    buttonLabel: KlarnaButtonLabel,
    parentComponent: SdkComponent?
) : KlarnaButtonRenderer(buttonTheme, buttonShape, buttonLabel, parentComponent), Observer<SignInControllerState> {

    /**
     * Held weakly, so later reads may return null once the layout is collected. The property
     * initializers below read the constructor parameter of the same name, which is non-null, not
     * this property.
     */
    override val buttonView: ConstraintLayout? by WeakReferenceDelegate(buttonView)
    /**
     * Not clickable, so touches fall through to the parent layout's listener set in setupViews.
     * Auto-size shrinks the text uniformly from 16 sp down to 12 sp in 1 sp steps to keep it on
     * one line.
     */
    private val signInText: AppCompatTextView = AppCompatTextView(buttonView.context).apply {
        id = R.id.sign_in_text_klarna_inapp_sdk
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        freezesText = true
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            12,
            16,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }
    /**
     * The resource min/max dimensions bound the logo, and adjustViewBounds keeps its aspect ratio
     * inside those bounds.
     */
    private val signInLogo: AppCompatImageView = BoundedImageView(buttonView.context).apply {
        id = R.id.sign_in_logo_klarna_inapp_sdk
        isClickable = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        adjustViewBounds = true
        minimumWidth =
            resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_width_klarna_inapp_sdk)
        minimumHeight =
            resources.getDimensionPixelSize(R.dimen.sign_in_logo_min_height_klarna_inapp_sdk)
        maxWidth =
            resources.getDimensionPixelSize(R.dimen.sign_in_logo_max_width_klarna_inapp_sdk)
        maxHeight =
            resources.getDimensionPixelSize(
                R.dimen.sign_in_logo_max_height_klarna_inapp_sdk
            )
    }
    /**
     * Starts INVISIBLE rather than GONE, so it keeps its laid-out slot; isLoading reads this
     * visibility.
     */
    val loadingBar: ProgressBar =
        ProgressBar(buttonView.context).apply {
            id = R.id.sign_in_loading_klarna_inapp_sdk
            isClickable = false
            isIndeterminate = true
            visibility = View.INVISIBLE
        }
    /**
     * Toggling this Group hides or shows the label and logo together. referencedIds reads
     * labelView and logoView, which return signInText and signInLogo, so this declaration must
     * stay below theirs.
     */
    private val contentGroup = Group(buttonView.context).apply {
        id = ViewCompat.generateViewId()
        referencedIds =
            intArrayOf(labelView.id, logoView.id)
    }
    /**
     * The setter rebuilds labelSpannable only when the text actually changes; the default value
     * set here does not run the setter.
     */
    var signInLabelText: String =
        buttonView.resources.getString(R.string.sign_in_text_default_klarna_inapp_sdk)
        set(value) {
            if (field != value) {
                field = value
                labelSpannable = signInLabelText.toLabelSpannable(labelTypeface)
            }
        }
    /**
     * Built once from the default text; after that it is updated only through signInLabelText's
     * setter.
     */
    private var labelSpannable = signInLabelText.toLabelSpannable(labelTypeface)

    /**
     * Applied on all four sides of the layout and reused in the spacing and size arithmetic below.
     */
    private val padding =
        buttonView.resources.getDimensionPixelSize(R.dimen.sign_in_padding_klarna_inapp_sdk)

    /**
     * Runs after the fields above are initialized, so setupViews can rely on padding and on every
     * child view existing.
     */
    init {
        setupViews()
    }

    override val labelTypeface: Typeface?
        get() = style.typeface

    fun showLoading() {
        contentGroup.visibility = View.INVISIBLE
        loadingBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        contentGroup.visibility = View.VISIBLE
        loadingBar.visibility = View.INVISIBLE
    }

    /**
     * Loading is derived from the bar's visibility rather than from the last state, so direct
     * calls to showLoading or hideLoading stay consistent with onChanged.
     */
    private fun isLoading() = loadingBar.visibility == View.VISIBLE

    /**
     * Does nothing when the style gives no tint. Lollipop and later tint through a ColorStateList;
     * older versions put an SRC_ATOP color filter on the indeterminate drawable.
     */
    private fun applyLoadingTint() {
        loadingTintColor?.let { color ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                loadingBar.indeterminateTintList = ColorStateList.valueOf(color)
            } else {
                loadingBar.indeterminateDrawable.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    /**
     * The when has no else branch, so any new SignInControllerState subtype will fail to compile
     * here until it is classified.
     */
    private fun isLoadingState(state: SignInControllerState) = when (state) {
        is SignInControllerState.Idle -> false
        is SignInControllerState.Auth, is SignInControllerState.TokenExchange -> true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        buttonView?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The outline follows the background drawable, so shadows match the style's
                // background shape.
                outlineProvider = ViewOutlineProvider.BACKGROUND
            }

            setPadding(padding, padding, padding, padding)

            if (indexOfChild(logoView) == -1) {
                addView(
                    logoView,
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            if (indexOfChild(loadingBar) == -1) {
                addView(
                    loadingBar,
                    ConstraintLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.sign_in_loading_width_klarna_inapp_sdk),
                        resources.getDimensionPixelSize(R.dimen.sign_in_loading_height_klarna_inapp_sdk)
                    )
                )
            }
            if (indexOfChild(signInText) == -1) {
                addView(signInText, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
            }
            if (indexOfChild(contentGroup) == -1) {
                addView(contentGroup)
            }

            arrangeViewsCenterAligned()

            // handleTouch always returns false, so the layout's click handling still receives
            // every event.
            setOnTouchListener { view, event -> handleTouch(view, event) }
        }
    }

    /**
     * A null state is ignored. Views change only when the loading-ness of the new state differs
     * from what is shown, so repeated Auth or TokenExchange updates do nothing.
     */
    override fun onChanged(state: SignInControllerState?) {
        state?.let {
            when {
                isLoadingState(it) && !isLoading() -> showLoading()
                !isLoadingState(it) && isLoading() -> {
                    hideLoading()
                }
            }
        }
    }

    /**
     * ACTION_DOWN applies pressed colors, and ACTION_UP or ACTION_CANCEL restores the normal ones.
     * A null style color leaves the current color in place.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedTextColor?.let {
                    signInText.setTextColor(it)
                }
                pressedIconColor?.let {
                    logoView.setColorFilter(it)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                textColor?.let {
                    signInText.setTextColor(it)
                }
                iconColor?.let {
                    logoView.setColorFilter(it)
                }
            }
        }
        return false
    }

    /**
     * Each view is centered by pinning it to all four parent sides. The size lambda matches the
     * loading bar to the logo and pads the text past the logo. For example, with a 40 px logo, 8
     * px padding and a 100 px label, the text gets 48 px of left padding. The logo gets a 108 px
     * right margin, which moves its center 54 px left of the middle.
     */
    private fun arrangeViewsCenterAligned() {
        val setViewSizes = {
            loadingBar.layoutParams = (loadingBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = logoView.width
                height = logoView.height
            }
            val paddingPixels = logoView.width + padding
            signInText.setPadding(paddingPixels, 0, 0, 0)
            logoView.layoutParams = (logoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                rightMargin = signInText.labelWidth + padding
            }
            Unit
        }
        buttonView?.run {
            ConstraintSet().apply {
                // Cloning keeps the layout's existing constraints, so applyTo does not drop those
                // of other children.
                clone(this@run)
                // Arrange logo
                connect(logoView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(logoView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(logoView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(logoView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                // Arrange text view
                connect(signInText.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(signInText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(signInText.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(signInText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                // Arrange loading bar
                connect(loadingBar.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(loadingBar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(loadingBar.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(loadingBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                applyTo(this@run)
            }
            // Setting layoutParams in setViewSizes triggers another layout pass. The size check
            // stops that pass from recomputing endlessly when the dimensions did not change.
            addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft,
                                        oldTop, oldRight, oldBottom ->
                runIfSizeChanged(
                    setViewSizes,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
            // Relative placement puts the logo drawable at the text's start edge in both LTR and
            // RTL layouts.
            TextViewCompat.setCompoundDrawablesRelative(signInText, logoView.drawable, null, null, null)
        }
    }

    /**
     * Runs [block] only when the width or height of the laid out view changed.
     */
    private inline fun runIfSizeChanged(
        crossinline block: () -> Unit,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Compares only widths and heights, so a move without a resize does not run block.
        if (right - left != oldRight - oldLeft ||
            bottom - top != oldBottom - oldTop
        ) {
            block()
        }
    }

    /**
     * The width of labelText at the view's current text size, in pixels, truncated to Int.
     */
    private val TextView.labelWidth: Int
        get() = this.measureTextWidth(labelText.toString(), this.textSize)

    /**
     * Built anew on every read with nothing cached, so each color or drawable getter rebuilds the
     * style.
     */
    private val style: SignInButtonStyle
        get() = SignInButtonStyle.create(
            buttonView?.context,
            buttonShape,
            buttonTheme
        )

    /**
     * Uses the auto-size minimum (12 sp, already in pixels), so the result is the narrowest the
     * label can render.
     */
    private fun TextView.measureMinTextWidth(): Int = this.measureTextWidth(
        labelText.toString(),
        TextViewCompat.getAutoSizeMinTextSize(this).toFloat()
    )

    private fun TextView.measureMinTextHeight(): Int = this.measureTextHeight(
        labelText.toString(),
        TextViewCompat.getAutoSizeMinTextSize(this).toFloat()
    )

    /**
     * Any throwable, from the base render or from the tint, is caught and not rethrown. It is
     * reported to the component's event handler when a component exists, and is always logged as
     * an analytics event with the exception message.
     */
    override fun render() {
        try {
            super.render()
            applyLoadingTint()
        } catch (throwable: Throwable) {
            val error = KlarnaSignInError(
                "KlarnaSignInErrorRenderButtonFailed",
                "Failed to render Klarna Sign-in Button.",
                true,
                analyticsManager?.sessionId
            )
            klarnaComponent?.let { component ->
                component.eventHandler?.onError(component, error)
            }
            logAnalyticsEvent(
                buildAnalyticsEvent(
                    "signInRenderButtonExceptionError",
                    "Failed to render Klarna Sign-in Button. Error: Caught exception with message: ${throwable.message}"
                )
            )
        }
    }

    /**
     * Copying the view's Paint lets textSize change without altering how the TextView itself
     * draws.
     */
    private fun TextView.measureTextWidth(text: String, sizePx: Float): Int {
        val textPaint = Paint(paint).apply {
            textSize = sizePx
        }
        return textPaint.measureText(text).toInt()
    }

    /**
     * getTextBounds returns the tight ink bounds of these characters, which are usually shorter
     * than the font's full line height.
     */
    private fun TextView.measureTextHeight(text: String, sizePx: Float): Int {
        val textPaint = Paint(paint).apply {
            textSize = sizePx
        }
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.height()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val loadingTintColor: Int?
        get() = style.getLoadingTintColor(buttonView?.context)

    /**
     * Both label types currently resolve to the same spannable.
     */
    override val labelText: SpannableString
        get() = when (labelType) {
            KlarnaButtonLabel.KLARNA_PRODUCT -> labelSpannable
            KlarnaButtonLabel.KLARNA -> labelSpannable
        }

    override val textColor: Int?
        get() = style.getTextColor(buttonView?.context)

    override val backgroundDrawable: Drawable?
        get() = style.getBackgroundDrawable(buttonView?.context)

    override val iconDrawable: Drawable?
        get() = style.getIconDrawable(buttonView?.context)

    override val iconColor: Int?
        get() = style.getIconColor(buttonView?.context)

    override val labelView: AppCompatTextView
        get() = signInText

    override val logoView: AppCompatImageView
        get() = signInLogo

    /**
     * The smallest text width plus the logo width plus three paddings. For example, 90 + 40 + 8 ×
     * 2 + 8 = 154. logoView.width is 0 before the first layout, so earlier reads undercount.
     */
    val measuredWidth: Int
        get() {
            val minWidth = labelView.measureMinTextWidth() + logoView.width + padding * 2
            return minWidth + padding
        }

    /**
     * Two paddings plus the taller of the smallest text and the logo's minimum height. For
     * example, 8 × 2 + max(14, 24) = 40.
     */
    val measuredHeight: Int
        get() {
            return padding * 2 + max(
                labelView.measureMinTextHeight(),
                logoView.minimumHeight
            )
        }

    /**
     * These pressed colors are read on each ACTION_DOWN in handleTouch.
     */
    override val pressedTextColor: Int?
        get() = style.getPressedTextColor(buttonView?.context)

    override val pressedIconColor: Int?
        get() = style.getPressedIconColor(buttonView?.context)
}

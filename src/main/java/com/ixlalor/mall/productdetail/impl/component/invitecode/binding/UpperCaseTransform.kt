package com.ixlalor.mall.productdetail.impl.component.invitecode.binding

import android.text.method.ReplacementTransformationMethod

/** Shows lower-case letters as upper case; the text itself keeps its case. */
class UpperCaseTransform : ReplacementTransformationMethod() {
    private val lower = CharArray(26) { 'a' + it }
    private val upper = CharArray(26) { 'A' + it }

    override fun getOriginal(): CharArray = lower

    override fun getReplacement(): CharArray = upper
}

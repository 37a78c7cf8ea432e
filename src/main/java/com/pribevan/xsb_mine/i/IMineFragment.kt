/*
 * Interface with a View click hook, a Boolean setter and a nullable feedback-number getter.
 */
package com.pribevan.xsb_mine.i

import android.view.View

interface IMineFragment {

    fun setOnClickView(view: View)

    fun setHasYaoQingHaoyou(hasYaoQingHaoyou: Boolean)

    fun getFeedbackPhoneNum(): String?
}

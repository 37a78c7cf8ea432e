/*
 * Holds one nullable Boolean per binding channel, the phone number plus six platforms, as a
 * Parcelable for passing between Android components.
 */
package com.pribevan.xsb.loginregister.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BindingLogoMapData(val phone_number: Boolean?,
                              val apple: Boolean?,

                              val dingTalk: Boolean?,

                              val haiGang: Boolean?,

                              val qq: Boolean?,

                              val weChat: Boolean?,

                              val weibo: Boolean?) : Parcelable

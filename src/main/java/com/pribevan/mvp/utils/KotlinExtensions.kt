package com.pribevan.mvp.utils

import android.util.TypedValue
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/*
 * Resource and unit helpers on the application's resources.
 */

private val appResources get() = XSBCoreApplication.getInstance().resources

fun getResToString(@StringRes res: Int): String = XSBCoreApplication.getInstance().getString(res)

fun getResToInt(@IntegerRes res: Int): Int = appResources.getInteger(res)

fun getToBool(@BoolRes res: Int): Boolean = appResources.getBoolean(res)

@ColorInt
fun getToColor(@ColorRes res: Int): Int = ContextCompat.getColor(XSBCoreApplication.getInstance(), res)

/** The colour of this colour resource id. */
@ColorInt
@JvmName("toColorInt")
fun Int.getToColor(): Int = getToColor(this)

/** The colour of this colour resource id. */
val Int.toColor: Int
    @JvmName("colorOf") get() = getToColor(this)

/** This colour with its alpha set to alpha (0..1). */
@ColorInt
fun Int.withColorAlpha(alpha: Float): Int = (Math.round(alpha.coerceIn(0f, 1f) * 255) shl 24) or (this and 0x00FFFFFF)

/** The pixel size of a dimension resource. */
fun getPx(@DimenRes res: Int): Float = appResources.getDimension(res)

/** dp to whole pixels. */
fun getDp(dp: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), appResources.displayMetrics).toInt()

/** This many dp in whole pixels. */
val Int.dpInt: Int
    get() = getDp(this)

/** This many sp in whole pixels. */
val Int.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), appResources.displayMetrics).toInt()

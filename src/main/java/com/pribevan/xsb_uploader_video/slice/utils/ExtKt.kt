/*
 * Top-level Kotlin extensions used across the uploader: null-safe checks and defaults for numbers,
 * strings, collections and booleans, count-driven list building from an Int, and key-based
 * replace, dedupe and duplicate lookup on lists. Further helpers cover day comparisons of
 * millisecond timestamps, resource lookups, reflective field and annotation access, Parcel-based
 * size measurement and deep copy, and Uri conversion. Resource and Uri helpers default to the
 * shared application instance held in zbApp. Several helpers build on one another, with orZero
 * feeding the sign checks and the Int count helpers.
 */
package com.pribevan.xsb_uploader_video.slice.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.io.File
import java.lang.reflect.Field
import java.math.BigDecimal
import java.util.Calendar
import kotlin.reflect.KClass

/**
 * Null and zero-length both give false, so callers need no separate null check.
 */
fun CharSequence?.isNotEmpty(): Boolean =
        !(this == null || this.length == 0)

/**
 * The key joins the hash code of any with the Class of this lambda (whose string form starts with
 * "class "), so the same lambda class paired with different objects yields different keys.
 */
fun (() -> Unit).xyUniqueTagWith(any: Any): String =
    any.hashCode().toString() + javaClass

/**
 * Builds one element per index from 0 up to the receiver; 3.map { it * 2 } gives [0, 2, 4], and
 * null yields an empty list of capacity 0.
 */
public inline fun <R> Int?.map(transform: (Int) -> R): List<R> {
    if (this == null || this < 1) return ArrayList(orZero())
    else {
        val list: MutableList<R> = ArrayList(this)
        for (item in 0 until this) {
            list.add(transform(item))
        }
        return list
    }
}

/**
 * Runs action for indexes 0 until the receiver; null or values below 1 run nothing, and the
 * action's results are discarded.
 */
public inline fun <T> Int?.forloop(action: (Int) -> T) {
    if (this != null && this >= 1) {
        for (item in 0 until this) {
            action(item)
        }
    }
}

/**
 * Fills the caller's collection in index order and returns that same instance, unchanged when the
 * count is null or below 1.
 */
public inline fun <R, C : MutableCollection<in R>> Int?.mapTo(destination: C, transform: (Int) -> R): C {
    if (this == null || this < 1) return destination
    else {
        for (item in 0 until this) {
            destination.add(transform(item))
        }
        return destination
    }
}

/**
 * The list is sized for the full count, but indexes whose transform returns null are skipped, so 4
 * with nulls at odd indexes yields two elements.
 */
public inline fun <R : Any> Int?.mapNotNull(transform: (Int) -> R?): List<R> {
    if (this == null || this < 1) return ArrayList(orZero())
    else {
        val list: MutableList<R> = ArrayList(this)
        for (item in 0 until this) {
            transform(item)?.let {
                list.add(it)
            }
        }
        return list
    }
}

/**
 * Same as mapNotNull but appends into and returns the caller's collection.
 */
public inline fun <R : Any, C : MutableCollection<in R>> Int?.mapNotNullTo(destination: C, transform: (Int) -> R?): C {
    if (this == null || this < 1) return destination
    else {
        for (item in 0 until this) {
            transform(item)?.let {
                destination.add(it)
            }
        }
        return destination
    }
}

/**
 * 复制为元素可空的数组
 */
inline fun <reified T> Array<T>.arrayOrNulls(): Array<T?> = Array(size) { this[it] }

val <T : Any> T.xyTag
    get() = javaClass.name
val <T : Any> T.xySimpleTag
    get() = javaClass.simpleName
val <T : Any> T.xyUiTag: String
    get() = javaClass.name.removePrefix("com.jiejing.")
/**
 * Two different instances of one class usually get different tags through their hash codes, unlike
 * xySimpleTag.
 */
val <T : Any> T.xyUniqueTag: String
    get() {
        return this.javaClass.simpleName + this.hashCode()
    }


/**
 * 注解为空则抛出异常，并添加描述信息
 */
fun <T, A : Annotation> T.annotationOrThrow(annotationClass: KClass<A>): A {
    // Reads the same annotation as annotation(), turning a null result into an exception that
    // names the receiver's runtime class.
    return annotation(annotationClass)
        ?: throw RuntimeException("Miss $annotationClass in ${this?.javaClass?.name}")
}

fun <T, A : Annotation> T.annotation(annotationClass: KClass<A>): A? {
    // Looks only at the receiver's runtime class; a null receiver yields null instead of throwing.
    return this?.javaClass?.getAnnotation(annotationClass.java)
}

/**
 * Both sides are reduced to a key by identity, falling back to the element itself when identity is
 * absent or returns null; every matching slot is overwritten, not just the first, and no match
 * leaves the list unchanged.
 */
fun <T> MutableList<T>.replace(item: T, identity: ((T) -> Any?)? = null) {
    val itr = listIterator()
    while (itr.hasNext()) {
        val lastComparator = itr.next().run {
            identity?.invoke(this) ?: this
        }
        item.run {
            identity?.invoke(this) ?: this
        }.let {
            if (it == lastComparator) itr.set(item)
        }
    }
}

/**
 * Overwrites every element whose key equals item's key and appends item once only if nothing
 * matched.
 */
fun <T> MutableList<T>.replaceOrAdd(item: T, identity: ((T) -> Any?)? = null) {
    var isSuccess = false
    val itr = listIterator()
    while (itr.hasNext()) {
        val lastComparator = itr.next().run {
            identity?.invoke(this) ?: this
        }
        item.run {
            identity?.invoke(this) ?: this
        }.let {
            if (it == lastComparator) {
                itr.set(item)
                isSuccess = true
            }
        }
    }
    if (!isSuccess) this.add(item)
}

/**
 * Items are applied one at a time, so a later item with the same key overwrites what an earlier
 * one set; null items changes nothing.
 */
fun <T> MutableList<T>.replace(items: List<T>?, identity: ((T) -> Any?)? = null) {
    items?.forEach {
        replace(it, identity)
    }
}

/**
 * Because each call sees the list as left by the previous one, two items sharing a key end up as
 * one slot holding the later item.
 */
fun <T> MutableList<T>.replaceOrAdd(items: List<T>?, identity: ((T) -> Any?)? = null) {
    items?.forEach {
        replaceOrAdd(it, identity)
    }
}

/**
 * 取得第一个满足条件的元素，没有则创建并添加
 */
fun <T> MutableList<T>.firstOrAdd(element: () -> T, predicate: (T) -> Boolean): T {
    // element() is called only when no match exists, and the created value is appended before
    // being returned.
    return firstOrNull { predicate(it) } ?: element().also { add(it) }
}

/**
 * 字符串去除首尾空白后不为空
 */
fun String?.valid(): Boolean {
    return this != null && this.trim().isNotEmpty()
}

/**
 * 字符串无效时取默认值
 */
fun String?.valid(default: String): String = if (valid()) this!! else default


/**
 * 字符串valid
 */
fun CharSequence?.isNotBlank(): Boolean = !(this == null || isBlank())


/**
 * 集合valid
 */
fun <T> Collection<T>?.isNotEmpty(): Boolean = !(this == null || isEmpty())

/**
 * 数组valid
 */
fun <T> Array<T>?.isNotEmpty(): Boolean = !(this == null || this.size == 0)


fun <T> List<T>?.joinToSelfString() = this?.joinToString("", transform = ExtJoinToSelfStringClosure)

/**
 * Each candidate is checked against the list as it grows, so duplicates inside items are filtered
 * too; with no identity, plain equality decides.
 */
fun <T> MutableList<T>.addIfNotEqual(items: List<T>?, identity: ((T) -> Any?)? = null) {
    items?.forEach { item ->
        if (any { last ->
                (identity?.invoke(last) ?: last) == (identity?.invoke(item) ?: item)
            }.not()) add(item)
    }
}

/**
 * Null or blank input is skipped; otherwise prefix is prepended, e.g. prefix "#" with "a" adds
 * "#a".
 */
fun MutableList<String>.addIfNotBlank(item: String?, prefix: String = "") {
    item.let {
        if (it.isNotBlank()) add("$prefix$it")
    }
}

fun <T> List<T>.orNull(): List<T>? {
    return if (isEmpty()) null else this
}

/***
 * 查询list中重复的元素
 */
fun <T, R> List<T>?.repeatElement(comparator: (T) -> R): T? {
    // Keys seen so far are kept in order; the first element whose key was already seen is
    // returned, so keys [a, b, a] return the third element, and no repeat or a null list returns
    // null.
    val arrays = ArrayList<R>()
    this?.forEach {
        if (arrays.contains(comparator(it))) {
            return it
        } else {
            arrays.add(comparator(it))
        }
    }
    return null
}

/***
 * 判断时间戳(毫秒)是否为今天，为空视为今天
 */
fun Long?.isToday(): Boolean {
    // Compares year and day-of-year in the default time zone, so any moment between local
    // midnights of the current day counts.
    if (this == null) return true
    val now = Calendar.getInstance()
    val timeCalendar = Calendar.getInstance().apply { timeInMillis = this@isToday }
    return if (timeCalendar.get(Calendar.YEAR) != now.get(Calendar.YEAR)) false
    else now.get(Calendar.DAY_OF_YEAR) - timeCalendar.get(Calendar.DAY_OF_YEAR) == 0
}

/**
 * 两个相比是否大于等于
 */

fun Long?.isGreaterOrEqual(other: Long?): Boolean {
    // Null on either side counts as 0, so null compared with null is true.
    return orZero() >= other.orZero()
}

/***
 * 判断时间戳(毫秒)距今的天数是否小于distance
 */
fun isDayLessDistance(timeStamp: Long, distance: Int): Boolean {
    val now = Calendar.getInstance()
    //取得指定时间的时间
    val c2 = Calendar.getInstance()
    c2.timeInMillis = timeStamp
    val day1 = now.get(Calendar.DAY_OF_YEAR)
    val day2 = c2.get(Calendar.DAY_OF_YEAR)
    // The year gap is converted at 365 days per year: now on day 2 and the timestamp on day 365 of
    // the previous year gives 2 + 365 - 365 = 2, which passes for distance 3.
    return if (c2.get(Calendar.YEAR) <= now.get(Calendar.YEAR)) {
        //两日期天数差，跨年按每年365天计
        ((day1 + (now.get(Calendar.YEAR) - c2.get(Calendar.YEAR)) * 365) - day2) < distance
    } else {
        //指定时间在以后的年份
        false
    }
}

/**
 * 替换数组中同类型的元素，没有则追加
 */
fun <V : T, T : Any> Array<T>.replaceInstanceOf(element: V): Array<T> {
    // Matches on the exact runtime class, not subclasses; on a match a copy is changed and the
    // receiver stays untouched, otherwise a new array one element longer is returned.
    val index = indexOfFirst { element.javaClass == it.javaClass }
    return if (index >= 0) copyOf().also { it[index] = element } else plus(element)
}

/**
 * 限制最大值为maximum
 */
fun Int.maximum(maximum: Int): Int {
    if (this >= maximum) return maximum
    else return this
}

/**
 * 限制最小值为minimum
 */
fun Int.minimum(minimum: Int): Int {
    if (this <= minimum) return minimum
    else return this
}

/**
 * The upper bound is checked first: 15.rangeNum(0, 10) is 10 and -3.rangeNum(0, 10) is 0.
 */
fun Int.rangeNum(minimum: Int, maximum: Int): Int {
    return when {
        this > maximum -> maximum
        this < minimum -> minimum
        else -> this
    }
}


/**
 * 是否为superClass的子类
 */
fun KClass<*>.isSubClassOf(superClass: KClass<*>): Boolean {
    // Also true when both refer to the same class.
    return superClass.java.isAssignableFrom(java)
}

/**
 * 取得资源color
 */
@JvmOverloads
fun Int.getResColor(context: Context = zbApp): Int = ContextCompat.getColor(context, this)

/**
 * 取得资源string
 */
@JvmOverloads
fun Int.getResString(context: Context = zbApp): String = context.getString(this)

/**
 * 取得格式化的资源string
 */
@JvmOverloads
fun Int.getResStringFormat(vararg array: Any): String = zbApp.getString(this, *array)

/**
 * 取得资源drawable
 */
@JvmOverloads
fun Int.getResDrawable(context: Context = zbApp): Drawable? =
    ContextCompat.getDrawable(context, this)

/**
 * 解析颜色字符串，失败返回默认颜色
 */
fun String?.parseColor(@ColorInt defaultColor: Int = Color.TRANSPARENT): Int {
    // A null or unparsable string makes Color.parseColor throw, which is turned into defaultColor.
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        defaultColor
    }
}

/**
 * 获取一个属性的值
 */
fun <T> Any.getFiledValue(field: Field?): T? {
    return field?.getValue(this)
}

/**
 * 获取字段在对象中的值
 */
inline fun <T> Field.getValue(obj: Any): T? {
    return try {
        get(obj) as T?
    } catch (e: Exception) {
        return null
    }
}


/**
 * 获取在成员变量中的字段
 */
fun Any.getFiled(name: String): Field? {
    // First tries a field declared directly on the runtime class at any visibility, then a public
    // field including inherited ones; the result is made accessible, and null comes back when
    // neither lookup succeeds.
    return try {
        val field: Field = try {
            this::class.java.getDeclaredField(name)
        } catch (e: Exception) {
            this::class.java.getField(name)
        }
        field.isAccessible = true
        field
    } catch (e: Exception) {
        null
    }
}

/**
 * 获取在父级成员变量中的字段
 */
fun Any.getSupperFiled(name: String): Field? {
    // Searches only the direct superclass; a receiver without one yields null.
    return try {
        val supperField = try {
            (this::class.java.superclass as Class<*>?)?.getDeclaredField(name)
        } catch (e: Exception) {
            (this::class.java.superclass as Class<*>?)?.getField(name)
        }
        supperField?.isAccessible = true
        supperField
    } catch (e: Exception) {
        null
    }
}

/**
 * bundle序列化后的字节大小
 */
fun Bundle.sizeAsParcel(): Int {
    // Returns the byte size the Bundle occupies once written to a Parcel; the Parcel is recycled
    // in finally even when writing throws.
    val parcel = Parcel.obtain()
    try {
        parcel.writeBundle(this)
        return parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}

/**
 * Null becomes Uri.EMPTY, strings starting with "content:" are parsed as-is, and anything else is
 * treated as a local file path.
 */
fun String?.toFileUri(): Uri {
    return if (this == null) Uri.EMPTY
    else if (startsWith("content:")) {
        Uri.parse(this)
    } else Uri.fromFile(File(this))
}

val Uri.filePath: String
    get() = FilePathUtils.getFilePathByUriNotEmpty(zbApp, this, toString())
val Uri.fileName: String
    get() = FilePathUtils.getFileName(zbApp, this)
val Uri.fileSize: Long
    get() = FilePathUtils.getFileSize(zbApp, this)


/**
 * 为空或0
 */
fun Int?.isNullOrZero() = this == null || this == 0

/**
 * 为空或0
 */
fun Long?.isNullOrZero() = this == null || this == 0L

/**
 * 为空或0
 */
fun Double?.isNullOrZero() = orZero().compareTo(0) == 0

/**
 * 为空或0取1
 */
fun Int?.zeroOne(): Int = if (this == null || this == 0) 1 else this

/**
 * Null or zero become 1; every other value passes through.
 */
fun Long?.zeroOne(): Long = if (this == null || this == 0L) 1 else this

fun Float?.zeroOne(): Float = if (this == null || this == 0f) 1f else this

fun Double?.zeroOne(): Double = if (this == null || this == 0.0) 1.0 else this

/**
 * 为0取null
 */
fun Long?.zeroNull(): Long? = if (this == 0L) null else this


/**
 * Null counts as 0, so it is neither positive nor negative.
 */
fun Int?.isPositive(): Boolean {
    return orZero() > 0
}

fun Int?.isNegative(): Boolean {
    return orZero() < 0
}

fun Long?.isPositive(): Boolean {
    return orZero() > 0
}

fun Double?.isPositive(): Boolean {
    return orZero().compareTo(0) > 0
}

fun Double?.isNegative(): Boolean {
    return orZero().compareTo(0) < 0
}

/**
 * 为空取0
 */
fun Int?.orZero(): Int {
    return this ?: 0
}

fun Long?.orZero(): Long {
    return this ?: 0
}

fun Double?.orZero(): Double {
    return this ?: 0.0
}

fun Int.positiveOrEmpty(): String = if (this > 0) this.toString() else ""

fun Int.positiveOrNull(): Int? = if (this > 0) this else null

fun Int.positiveOrZero(): Int = if (this > 0) this else 0

fun Long.positiveOrNull(): Long? = if (this > 0) this else null

/**
 * The Int is widened to Long before reaching the lambda, which runs only for values above 0; null,
 * zero and negatives give default.
 */
fun Int?.positiveString(default: String, positive: Long.() -> String): String {
    return this?.toLong().run {
        if (this != null && this > 0) {
            positive(this)
        } else null
    } ?: default
}

fun Long?.positiveString(default: String, positive: Long.() -> String): String {
    return this.run {
        if (this != null && this > 0) {
            positive(this)
        } else null
    }?: default
}

fun Double?.positiveString(default: String, positive: Double.() -> String): String {
    return this.run {
        if (this != null && this > 0) {
            positive(this)
        } else null
    }?: default
}

fun Int?.positive(default: CharSequence, positive: Long.() -> CharSequence): CharSequence {
    return this?.toLong().run {
        if (this != null && this > 0) {
            positive(this)
        } else null
    } ?: default
}

fun Long?.positive(default: CharSequence, positive: Long.() -> CharSequence): CharSequence {
    return this.run {
        if (this != null && this > 0) {
            positive(this)
        } else null
    }?: default
}

/**
 * "12" gives 12, while "0", "-5" and "abc" all give null.
 */
fun String.toPositiveIntOrNull(): Int? = toIntOrNull()?.positiveOrNull()

/**
 * Returns the receiver when predicate is true and null when it is false.
 */
inline fun <T> T.elseNull(predicate: () -> Boolean): T? {
    return this.takeIf { predicate() }
}

fun Any.debug(elseCall: (() -> Unit)? = null, call: () -> Unit) {
    elseCall?.invoke()
}

// 为空取-1
fun Int?.orInvalid(): Int = this ?: -1

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

/**
 * Goes through Double, so null is treated as 0 and is not positive.
 */
fun BigDecimal?.isPositive() = this?.toDouble().isPositive()


fun <T : Parcelable> T.deepCopyOrSelf(): T {
    return deepCopy() ?: this
}

/**
 * 深拷贝
 *
 */
fun <T : Parcelable> T.deepCopy(): T? {
    // Writes the object together with its class name, rewinds to position 0 so the read starts at
    // the beginning, and rebuilds it with the class loader of the receiver's class; an exception
    // yields whatever result holds at that point, and the Parcel is recycled in every case.
    var p: Parcel? = null
    var result: T? = null
    return try {
        p = Parcel.obtain()
        p.writeParcelable(this, 0)
        p.setDataPosition(0)
        result = p.readParcelable<Parcelable>(javaClass.classLoader) as T?
        result
    } catch (e: Exception) {
        result
    } finally {
        p?.recycle()
    }
}

/**
 * Read once when this file's class is initialized, so the application instance must already exist
 * by then; the resource and Uri helpers use it as their context.
 */
val zbApp = XSBCoreApplication.getInstance()

/**
 * 判断是否是主线程
 */
fun isMainThread(): Boolean {
    // A thread without a Looper gets null from myLooper, so it reports false.
    return Looper.myLooper() == Looper.getMainLooper()
}

/**
 * Nothing happens if the package has no launch intent; NEW_TASK lets a non-Activity context start
 * the activity before the current process is killed.
 */
fun Context.restartApp() {
    val intent = applicationContext.packageManager.getLaunchIntentForPackage(packageName)
    if (intent != null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        //表示退出程序
        Process.killProcess(Process.myPid())
        //表示退出虚拟机
        System.exit(0)
    }
}

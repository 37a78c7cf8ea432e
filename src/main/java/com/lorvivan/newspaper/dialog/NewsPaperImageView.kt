/*
 * Displays a newspaper page image and turns tappable regions, described in a text string, into
 * polygons in view pixels so that a tap can be matched to a region. setData resets state, stores
 * the region string and source size, and loads the bitmap with Glide. When the bitmap arrives, the
 * source height is recomputed from its aspect ratio and the polygon map is rebuilt; the map is
 * rebuilt again on every size change. A tap that lands in a region fills it with a short fading
 * dark overlay and passes the region's id to the listener. Taps are filtered by press length and
 * by a one-second window.
 */
package com.lorvivan.newspaper.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorvivan.newspaper.bean.NewsPaperBean
import com.pribevan.xsb_news.R
import com.selrovel.core.common.glide.GlideApp

import kotlin.math.roundToInt

class NewsPaperImageView : AppCompatImageView {


    interface OnAreaClickListener {
        fun onAreaClicked(id: String?)
    }

    fun setOnAreaClickListener(listener: OnAreaClickListener?) {
        onAreaClickListener = listener
    }


    /**
     * Maps each region id to its outline in view pixels; keys keep insertion order, which decides
     * the winner when regions overlap.
     */
    private val polygonMap: MutableMap<String, List<Point>> = mutableMapOf()
    /**
     * Outline drawn by onDraw; it stays set after the fade ends, drawn with alpha 0, until another
     * tap replaces it or setData clears it.
     */
    private var highlightedPolygon: List<Point>? = null
    private var currentAlpha = 0
    private var animator: ValueAnimator? = null
    private var onAreaClickListener: OnAreaClickListener? = null
    /**
     * Raw region list: entries are split by ||, fields by ,,; field 0 holds the coordinates and
     * field 2 the id.
     */
    private var weiziString: String = ""
    /**
     * Page size in the coordinate space of the region string; sourceHeight is later replaced by a
     * value derived from the bitmap.
     */
    private var sourceWidth: Int = 0
    private var sourceHeight: Int = 0

    // === 防误触关键变量 ===
    private var actionDownTime = 0L           // ACTION_DOWN 时间
    private var clickTime: Long = 0L                   // 上次点击时间（全局，只允许1次/秒）

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    // ==================== 坐标缩放 ====================
    private fun convertToViewCoordinates(imgX: Double, imgY: Double): Point {
        val viewWidth = width
        // Scales by width alone and centers vertically, so the image is assumed to fill the view's
        // width. Example: a 1000×1500 source in a 500×800 view gives scale 0.5, scaled height 750
        // and offsetY (800 − 750) / 2 = 25, so (200, 300) maps to (100, 175).
        val scale = viewWidth.toDouble() / sourceWidth
        val finalHeight = sourceHeight * scale
        val offsetY = (height - finalHeight.roundToInt()) / 2

        val viewX = (imgX * scale).roundToInt()
        val viewY = (imgY * scale).roundToInt() + offsetY
        return Point(viewX, viewY)
    }

    // ==================== 初始化多边形 ====================
    private fun initPolygonMap() {
        // Entries with fewer than three fields are skipped. An existing id is overwritten, but ids
        // are not removed here; only setData clears the map.
        val lines = weiziString.split("\\|\\|".toRegex()).dropLastWhile { it.isEmpty() }
        for (line in lines) {
            val parts = line.split(",,".toRegex()).dropLastWhile { it.isEmpty() }
            if (parts.size > 2) {
                setPolygonString(parts[2], parts[0])
            }
        }
    }

    // ==================== 判断点击是否在多边形内 ====================
    private fun isPointInPolygon(x: Int, y: Int, polygonPoints: List<Point>?): Boolean {
        if (polygonPoints == null) return false
        val path = Path()
        for (i in polygonPoints.indices) {
            val p = polygonPoints[i]
            if (i == 0) {
                path.moveTo(p.x.toFloat(), p.y.toFloat())
            } else {
                path.lineTo(p.x.toFloat(), p.y.toFloat())
            }
        }
        path.close()
        val region = Region()
        // The clip region is the view bounds, so parts of a polygon outside the view never count
        // as hits.
        region.setPath(path, Region(0, 0, width, height))
        return region.contains(x, y)
    }

    // ==================== 多边形字符串转视图坐标点 ====================
    private fun setPolygonString(idKey: String, polygonString: String) {
        val coordinates = polygonString.split(",")
            .filter { it.isNotBlank() }

        // An odd count cannot be split into x,y pairs, so the whole region is dropped.
        if (coordinates.size % 2 != 0) return

        // With two pairs, they are taken as opposite corners, and the four corners of that
        // rectangle are built from them.
        val imgPoints: List<Point> = if (coordinates.size == 4) {
            // 四点矩形
            val x1 = coordinates[0].toDouble()
            val y1 = coordinates[1].toDouble()
            val x2 = coordinates[2].toDouble()
            val y2 = coordinates[3].toDouble()

            listOf(
                convertToViewCoordinates(x1, y1), // 左上
                convertToViewCoordinates(x2, y1), // 右上
                convertToViewCoordinates(x2, y2), // 右下
                convertToViewCoordinates(x1, y2)  // 左下
            )
        } else {
            // 多边形：每隔两个坐标一个点
            coordinates.chunked(2).mapNotNull { chunk ->
                val x = chunk[0]
                // Pairs that fail to parse are dropped one by one, and repeated points are
                // removed: 0,0,10,0,10,0,10,10 becomes three points.
                val y = chunk[1]
                try {
                    convertToViewCoordinates(x.toDouble(), y.toDouble())
                } catch (_: NumberFormatException) {
                    null
                }
            }.distinct()
        }

        // A region whose pairs all failed to parse is not stored.
        if (imgPoints.isNotEmpty()) {
            polygonMap[idKey] = imgPoints
        }
    }


    // ==================== 高亮动画 ====================
    private fun startAnimation() {
        // Cancelling first lets a quick second tap restart the fade instead of running two
        // animators on one paint.
        animator?.cancel()
        currentAlpha = 0
        // Alpha rises from 20 to 60 and falls to 0 over 600 ms, and every frame triggers a redraw,
        // so the overlay fades out and ends invisible.
        animator = ValueAnimator.ofInt(20, 60, 0).apply {
            duration = 600
            addUpdateListener { animation ->
                currentAlpha = animation.animatedValue as Int
                highlightPaint.alpha = currentAlpha
                postInvalidateOnAnimation()
            }
        }
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so it no longer requests redraws for a detached view.
        animator?.cancel()
    }

    // ==================== 绘制高亮 ====================
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        highlightedPolygon?.let { polygon ->
            val path = Path()
            for (i in polygon.indices) {
                val p = polygon[i]
                if (i == 0) {
                    path.moveTo(p.x.toFloat(), p.y.toFloat())
                } else {
                    path.lineTo(p.x.toFloat(), p.y.toFloat())
                }
            }
            path.close()
            canvas.drawPath(path, highlightPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Polygon points are in view pixels, so they must be recomputed when the size changes;
        // this is skipped until setData has supplied a region string and a source size.
        if (weiziString.isNotEmpty() && sourceWidth > 0 && sourceHeight > 0) {
            initPolygonMap()
        }
    }

    // ==================== 防误触手势 ====================
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownTime = System.currentTimeMillis()
                // Returning true claims the gesture so that ACTION_UP is delivered here.
                return true
            }
            MotionEvent.ACTION_UP -> {
                val upTime = System.currentTimeMillis()
                val pressDuration = upTime - actionDownTime

                // Presses of 500 ms or more, and taps within 1000 ms of the last accepted one,
                // fall through to the default handling; e.g. a tap 800 ms after an accepted tap is
                // ignored.
                if (pressDuration >= 500) return super.onTouchEvent(event)  // 长按
                if (upTime - clickTime <= 1000) return super.onTouchEvent(event)  // 防手抖

                // Stamped before hit testing, so a tap that misses every region still opens the
                // one-second window.
                clickTime = System.currentTimeMillis()
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Builds the map lazily if neither setData nor a size change has filled it yet.
                if (polygonMap.isEmpty()) initPolygonMap()

                // The first matching region in insertion order wins and the tap is consumed; a tap
                // that misses every region falls through to the default handling.
                for (id in polygonMap.keys) {
                    val polygon = polygonMap[id]
                    if (isPointInPolygon(x, y, polygon)) {
                        highlightedPolygon = polygon
                        startAnimation()
                        onAreaClickListener?.onAreaClicked(id)
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The animator overwrites this paint's alpha on every frame.
     */
    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#4D000000")
        style = Paint.Style.FILL
    }

    fun setData(pagerDetailBean: NewsPaperBean) {
        // Clears all per-page state, including the click throttle, so the first tap on a new page
        // is accepted at once.
        polygonMap.clear()
        clickTime = 0L
        highlightedPolygon = null

        weiziString = pagerDetailBean.weizi.toString()
        sourceWidth = pagerDetailBean.width!!.toInt()
        sourceHeight = pagerDetailBean.height!!.toInt()


        GlideApp.with(context).asBitmap()
            .load(pagerDetailBean.news_img)
            .error(R.color.color_img_bg_line)
            .placeholder(R.color.color_img_bg_line)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .addListener(object : RequestListener<Bitmap> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide show the error drawable on this view.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.run {
                        // Keeps sourceWidth and derives the height from the bitmap's aspect ratio;
                        // e.g. an 800×1200 bitmap with sourceWidth 1000 gives 1200 * 1000 / 800 =
                        // 1500.
                        sourceHeight = height * sourceWidth / width
                        setImageBitmap(this)
                        initPolygonMap()
                    }
                    // Returning true tells Glide the resource is handled, so it does not set it on
                    // the target itself; the bitmap set above is the one shown, and the polygons
                    // are built to match it.
                    return true
                }


            }).into(this)
    }
}

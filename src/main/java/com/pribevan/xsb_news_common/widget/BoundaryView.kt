/*
 * Draws a map from a feature collection read from an app asset, fits its outlines into the view,
 * and lets a tap select one region. Loading computes the data-space bounds. onSizeChanged then
 * allocates a background bitmap and builds the screen-space paths, because the fit needs the view
 * size. onDraw paints the shadowed, gradient-filled outlines into that bitmap once, guarded by
 * haveDrawBackground. On every frame it copies the bitmap and draws the selected fill, center dots
 * and names over it. A touch that moves under 20 px between down and up is hit-tested against the
 * per-region paths, which sets checkedCountryCID and notifies the listener.
 */
package com.pribevan.xsb_news_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.pribevan.utils.FontSwitcher
import com.pribevan.xsb.settings.bean.FeatureCollection
import com.pribevan.xsb.settings.bean.MapPathBean
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.utils.AssetReader

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class BoundaryView : View {



    /**
     * Its color is set in init, but drawBackground gives it a new shader on each shadow pass, and
     * that shader is what paints the shadow.
     */
    private lateinit var shadowPaint: Paint          // 阴影画笔
    private lateinit var boundaryPaint: Paint
    private lateinit var strokePaint: Paint  // 边界线画笔
    private lateinit var checkedPaint: Paint  // 选中区域画笔

    /* 省级文字绘制相关变量 */
    private lateinit var countryNamePaint: Paint      // 省级文字画笔
    private lateinit var countryPointEdgePaint: Paint  // 省级中心点外圆画笔
    private lateinit var countryPointCheckedCenterPaint: Paint // 选中中心圆点画笔
    private lateinit var countryPointUncheckedCenterPaint: Paint // 未选中中心圆点画笔


    /**
     * When null, calculateAllBounds and buildPaths do nothing, so every path list stays empty.
     */
    private var pathDatas: FeatureCollection? = null

    /**
     * Union of every feature's outline in screen space, used only for the stacked shadow. It also
     * holds outlines of features with no cid or center, which get no entry in boundaryPaths.
     */
    private lateinit var boundaryPath: Path


    /**
     * One entry per feature that has properties, a center and a cid, in feature order. Hit tests,
     * the selection fill and the labels all walk this list, so where regions overlap the first
     * matching entry wins a tap.
     */
    private lateinit var boundaryPaths: MutableList<MapPathBean>


    private lateinit var radiaShaders: MutableList<RadialGradient>

    /**
     * Data-space extent stored as left=minX, top=minY, right=maxX, bottom=maxY. It stays
     * zero-sized until calculateAllBounds finds a point, and while it is zero-sized buildPaths
     * returns early.
     */
    private lateinit var calculatedBounds: RectF

    /* 双缓冲相关变量 */
    private var backgroundBitmap: Bitmap? = null
    private var backgroundCanvas: Canvas? = null
    /**
     * False makes the next onDraw repaint the cached bitmap. It is reset whenever the paths or the
     * bitmap change, and drawBackground sets it true at its end.
     */
    private var haveDrawBackground: Boolean = false
    /**
     * -1 means nothing is selected; it is compared against MapPathBean.cid.
     */
    private var checkedCountryCID: Int = -1

    /* 点击事件相关变量 */
    private var downX = -1f
    /**
     * Down position kept until ACTION_UP so a tap can be told apart from a drag.
     */
    private var downY = -1f

    private var listener:OnCheckedListener? = null // 选中回调接口

    /**
     * Both constructors run init, so data and bounds are ready before the first layout, but the
     * paths stay empty until a size is known.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Maps each feature's outline into view pixels. It needs non-zero bounds and a laid-out view.
     * When the bounds are zero it returns before clearing anything, so earlier paths are kept.
     */
    private fun buildPaths() {

        pathDatas?.features?.let {
            if (calculatedBounds.width() == 0f || calculatedBounds.height() == 0f) return

            boundaryPath.reset()
            boundaryPaths.clear()
            radiaShaders.clear()
            // 自动缩放计算
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            if (viewWidth <= 0 || viewHeight <= 0) return

            // Uniform fit with a 5% margin, centered on both axes. Example: a 1000x800 view and
            // bounds 10 wide by 5 high give scale min(100, 160)*0.95 = 95, offsetX (1000-950)/2 =
            // 25 and offsetY (800-475)/2 = 162.5. The point (left, bottom) maps to (25, 162.5),
            // and the lowest y maps to 637.5, so larger y is drawn higher on screen.
            val scale = min(viewWidth / calculatedBounds.width() , viewHeight / calculatedBounds.height()) * 0.95f
            val offsetX = (viewWidth - calculatedBounds.width() * scale) / 2
            val offsetY = (viewHeight - calculatedBounds.height() * scale) / 2

            for (provincePathBean in it) {

                // Per-feature outline kept for hit tests and fills. The same points also go into
                // boundaryPath.
                val path = Path()

                // 多边形数据
                val coordinateLists =
                    provincePathBean.geometry.coordinates ?: continue
                // Only the first ring of the first polygon is used, so a feature's other polygons
                // and rings are neither drawn nor hit-tested.
                val polygonData = coordinateLists[0] ?: continue
                val listData = polygonData[0] ?: continue
                if (listData.isEmpty()) continue
                // Reset for each feature so every outline starts with moveTo and is not joined to
                // the previous feature's last point.
                var isStart       = true
                listData.forEach { curPoint->
                    if(curPoint.size >= 2) {
                        val x = curPoint[0].toFloat()
                        val y = curPoint[1].toFloat()
                        // 从底部开始计算（bottom - y）
                        val mappedX = offsetX + (x - calculatedBounds.left) * scale
                        val mappedY = offsetY + (calculatedBounds.bottom - y) * scale

                        if (isStart) {
                            boundaryPath.moveTo(mappedX, mappedY)
                            path.moveTo(mappedX, mappedY)
                            isStart = false
                        } else {
                            boundaryPath.lineTo(mappedX, mappedY)
                            path.lineTo(mappedX, mappedY)
                        }
                    }
                }

                // 获取省份标签坐标
                val propertiesBean         = provincePathBean.properties
                val centerList             = propertiesBean?.center
                var centerX                = 0f
                var centerY                = 0f
                // Without a center the feature gets no label point, no path entry and no
                // gradient.
                if (propertiesBean != null && centerList != null) {
                    // The center uses the same mapping as the outline, so the label lands on its
                    // region. The center list must hold at least two numbers.
                    centerX = offsetX + (centerList[0].toFloat() - calculatedBounds.left) * scale
                    centerY = offsetY + (calculatedBounds.bottom - centerList[1].toFloat()) * scale
                    if (propertiesBean.cid != null) {
                        boundaryPaths.add(
                            MapPathBean(
                                path,
                                propertiesBean.cid!!.toInt(),
                                propertiesBean.name ?: "",
                                CenterBean(centerX, centerY, "${propertiesBean.name ?: ""}")
                            )
                        )
                    }
                }
                // A gradient is added only for a feature that also enters boundaryPaths, so the
                // two lists stay aligned by index for drawBackground.
                val radialGradient = RadialGradient(
                    centerX,
                    centerY,
                    500f,
                    context.resources.getColor(R.color.blue_end),
                    context.resources.getColor(R.color.blue_start),
                    Shader.TileMode.MIRROR
                )

                if (propertiesBean?.cid != null && centerList != null) radiaShaders.add(radialGradient)
            }

        }

    }

    /**
     * Tests boundaryPaths in list order and acts only on the first path that contains the point. A
     * tap outside every path changes nothing.
     */
    private fun checkRegionClicked(touchX: Float, touchY: Float) {
        val contourPoint = PointF(touchX, touchY)

        boundaryPaths.forEach {
            if (it.path.contains(contourPoint.x, contourPoint.y)) {
                onRegionClicked(it.cid,contourPoint)
                return
            }
        }


    }

    /** 绘制背景图层 */
    private fun drawBackground(canvas: Canvas) {

        // Ten shadow passes. offsetX counts down from 10 to 1, and each pass shifts the whole
        // outline by (offsetX*2, offsetY*3), from (20, 30) down to (2, 3) px. Each pass is painted
        // over the one before it.
        val step = 1

        // 1.投影绘制
        var offsetX = 10
        var offsetY = 10

        val offsetXStep =  2
        val offsetYStep =  3

        while (offsetX > 0) {

            val matrix = Matrix()
            matrix.setTranslate(
                (offsetX * offsetXStep).toFloat(),
                (offsetY * offsetYStep).toFloat()
            ) // 设置平移距离


            val path = Path()
            boundaryPath.transform(matrix, path)

            // The gradient is centered at the left edge, mid-height, with a 25 px radius and
            // MIRROR tiling, so the shade repeats in bands every 25 px across the shadow.
            val radialGradient = RadialGradient(
                (0).toFloat(),
                (0 + height / 2).toFloat(),
                25f,
                context.resources.getColor(R.color.blue_shadow_end),
                context.resources.getColor(R.color.blue_shadow_start),
                Shader.TileMode.MIRROR
            )

            shadowPaint.shader = radialGradient

            canvas.drawPath(path, shadowPaint)
            offsetX -= step
            offsetY -= step
        }


        // 2.国家的区域内容和边界
        for (index in boundaryPaths.indices) {
            // 2.1 绘制区域
            boundaryPaint.shader = radiaShaders[index]
            // The fill is drawn first and the stroke second on the same path, so the border sits
            // on top of the gradient. radiaShaders[index] needs that list to be at least as long
            // as boundaryPaths.
            val path = boundaryPaths[index].path
            canvas.drawPath(path, boundaryPaint)
            // 2.2 绘制边界
            val path1 = boundaryPaths[index].path
            canvas.drawPath(path1, strokePaint)
        }
        // Marks the bitmap as current, so later frames only copy it until a size or data change
        // resets the flag.
        haveDrawBackground = true
    }

    /** 绘制前景图层 */
    private fun drawForeground(canvas: Canvas) {
        // 1.绘制背景
        backgroundBitmap?.let {
            // The cached layer is copied unscaled at the origin. It matches the view because
            // onSizeChanged creates it at w by h.
            canvas.drawBitmap(it, 0f, 0f, null)
        }

        // 2.绘制选中省份
        boundaryPaths.forEach {
            // Every entry with the selected cid is filled, so entries that share a cid are
            // highlighted together.
            if (checkedCountryCID == it.cid) {
                val path = it.path
                canvas.drawPath(path, checkedPaint)
            }
        }

        // 3.绘制国家名字，和中心选择圆圈
        boundaryPaths.forEach {

            // Drawing order for each region: a 25 px outer disc, then the name, then a 10 px dot
            // on top in the selected or unselected paint.
            val centerX = it.centerPoints.centerX
            val centerY = it.centerPoints.centerY

            canvas.drawCircle(
                centerX,
                centerY,
                25f,
                countryPointEdgePaint
            )

            // Removes every occurrence of that character from the name before it is drawn.
            val centerName = it.centerPoints.countryName.replace(
                "市",
                ""
            ) // 移除市字
            // Fixed offsets: the text baseline starts 40 px left of the center and 60 px below it,
            // whatever the width of the text.
            val cX =
                it.centerPoints.centerX - 40
            val cY =
                it.centerPoints.centerY + 60
            canvas.drawText(
                centerName,
                cX,
                cY,
                countryNamePaint
            )

            // 绘制中心位置点
            val centerPaint = if (checkedCountryCID == it.cid) {
                countryPointCheckedCenterPaint
            } else {
                countryPointUncheckedCenterPaint
            }

            canvas.drawCircle(
                it.centerPoints.centerX,
                it.centerPoints.centerY,
                10f,
                centerPaint
            )

        }

    }

    private fun handleTouch(x: Float, y: Float) {
        checkRegionClicked(x, y)
    }

    /**
     * Builds the paints, empty path containers and zero bounds, then loads the default asset and
     * computes its bounds. Paths are not built here because width and height are still zero.
     */
    private fun init() {
        // 1、设置区域画笔
        boundaryPaint = Paint().apply {
            color = context.resources.getColor(R.color.blue_end)
            style = Paint.Style.FILL
            strokeWidth = 5f
            isAntiAlias = true

        }

        //边界线的画笔
        strokePaint = Paint().apply {
            color = context.resources.getColor(R.color.blue_stroke)
            style = Paint.Style.STROKE
            strokeWidth = 5f
            isAntiAlias = true
        }

        checkedPaint = Paint().apply {
            color = context.resources.getColor(R.color.red_checked)
            style = Paint.Style.FILL

            isAntiAlias = true
        }

        // 省级文字画笔
        countryNamePaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true

            color = context.resources.getColor(R.color.white)
            strokeWidth = 2f
            textSize = 35f

            typeface = FontSwitcher.getInstance(context).getCurrentTypeface()

        }

        // 中心点外圆画笔
        countryPointEdgePaint = Paint().apply {
            strokeWidth = 2f
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.resources.getColor(R.color.white_20)
        }

        // 选中中心圆点画笔
        countryPointCheckedCenterPaint = Paint().apply {
            strokeWidth = 2f
            isAntiAlias = true
            color = context.resources.getColor(R.color.white)
            style = Paint.Style.FILL
        }

        // 未选中中心圆点画笔
        countryPointUncheckedCenterPaint = Paint().apply {
            strokeWidth = 2f
            isAntiAlias = true
            color = context.resources.getColor(R.color.blue_point)
            style = Paint.Style.FILL
        }


        shadowPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = 2f
            color = context.resources.getColor(R.color.mvp_item_title_tab_textColor_black)
            isAntiAlias = true
        }



        boundaryPath = Path() // Path对象初始化

        boundaryPaths = mutableListOf()

        radiaShaders = mutableListOf() // 初始化渐变着色器集合

        calculatedBounds = RectF()

        // 读取并解析 JSON 文件
        pathDatas = AssetReader.readAndParseJson<FeatureCollection>(context,"jxMap.json",FeatureCollection::class.java)

        // Reads the pathDatas set just above and fills calculatedBounds, which buildPaths later
        // reads.
        calculateAllBounds()

        haveDrawBackground = false
        checkedCountryCID = -1

    }

    /**
     * regionIndex holds a cid, not a list index. The listener is called at most once, for the
     * first entry with that cid, and the view redraws even when no listener is set.
     */
    private fun onRegionClicked(regionIndex: Int,point:PointF) {

        // 省的选中
        checkedCountryCID = regionIndex
        for (path in boundaryPaths) {
            if(path.cid == regionIndex) {

                listener?.onChecked(path.cid)
                break
            }
        }
        invalidate()

    }

    /** 计算路径边界 */
    fun calculateAllBounds() {
        pathDatas?.features?.let {
            // Missing or empty features leave the previous bounds in place.
            if (it.isEmpty()) return

            var minX = Float.MAX_VALUE
            // -Float.MAX_VALUE is the most negative float, so any coordinate raises maxX and maxY.
            var maxX = -Float.MAX_VALUE
            var minY = Float.MAX_VALUE
            var maxY = -Float.MAX_VALUE

            // Uses the same ring selection as buildPaths, so the bounds and the drawn outlines
            // cover the same points.
            for (provincePathBean in it) {

                // 多边形数据
                val coordinateLists =
                    provincePathBean.geometry.coordinates ?: continue
                val polygonData = coordinateLists[0] ?: continue
                val listData = polygonData[0] ?: continue
                if (listData.isEmpty()) continue
                listData.forEach { curPoint->
                    if(curPoint.size >= 2) {
                        val x = curPoint[0].toFloat()
                        val y = curPoint[1].toFloat()
                        minX = min(minX, x)
                        maxX = max(maxX, x)
                    
                        minY = min(minY, y)
                        maxY = max(maxY, y)

                    }
                }

            }
            // minX still at Float.MAX_VALUE means no point had two coordinates, so the old bounds
            // are kept.
            if (minX != Float.MAX_VALUE) {
                // Kotlin's index-set syntax calls RectF.set(minX, minY, maxX, maxY).
                calculatedBounds[minX, minY, maxX] = maxY
            }
        }

    }

    /**
     * New data rebuilds bounds, paths and the cached background, then redraws.
     */
    fun changeProvincePath(assetFileName:String) {
        pathDatas = AssetReader.readAndParseJson(context, assetFileName, FeatureCollection::class.java)
        calculateAllBounds()
        buildPaths()
        // drawBackground paints over whatever the bitmap already holds, so the old map is erased
        // to transparent before the next onDraw redraws it.
        backgroundBitmap?.eraseColor(0)
        haveDrawBackground = false
        invalidate()
    }

    /**
     * Sets the selection and redraws so it shows at once.
     */
    fun changeSelectCountry(cid:Int) {
        // Does not call the listener; only taps reach onChecked.
        checkedCountryCID = cid
        invalidate()
    }

    /**
     * -1 matches no cid unless a feature uses -1, so no region is filled and every dot uses the
     * unselected paint.
     */
    fun clearChecked() {
        checkedCountryCID = -1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The cache is repainted only when it is stale. If no bitmap exists yet, the flag stays
        // false and the foreground is drawn without the background layer.
        if(!haveDrawBackground) {
            backgroundCanvas?.let {
                drawBackground(it)
            }
        }

        drawForeground(canvas)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are skipped because Bitmap.createBitmap rejects a zero width or height.
        if (w > 0 && h > 0) {
            radiaShaders.clear()
            haveDrawBackground  = false
            // 创建背景缓冲位图
            backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                .also { bitmap ->
                    backgroundCanvas = Canvas(bitmap)
                    // Paths are rebuilt for the new size after backgroundCanvas exists. The flag
                    // reset above makes the next onDraw paint them into the new bitmap.
                    buildPaths()
                    invalidate()
                }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when(event.action) {
            // Returning true on down is needed for the view to receive the matching ACTION_UP.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                true
            }

            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                // Straight-line distance between down and up. For example, a move of (12, 16)
                // gives 20, which is not under 20, so it is treated as a drag and ignored.
                val distance = sqrt((x - downX).pow(2) + (y - downY).pow(2))
                // 点击检测阈值（像素）
                if (distance < 20f) handleTouch(x, y)
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    fun setOnCheckedListener(listener: OnCheckedListener) {
        this.listener = listener
    }

    /**
     * Receives the cid of the region selected by a tap, passed from onRegionClicked.
     */
    interface OnCheckedListener {
        fun onChecked(cid: Int?)
    }

}

/**
 * 判断点(x, y)是否落在路径围成的区域内
 */
fun Path.contains(x: Float, y: Float): Boolean {
    // Point-in-path test: a cheap check against the path's exact float bounds first, then an
    // integer Region made from the path.
    val bounds = RectF()
    this.computeBounds(bounds, true)
    if (!bounds.contains(x, y)) {
        return false
    }
    val region = Region()
    // The clip region uses bounds truncated to ints, and the point is truncated too, so hits are
    // decided on whole pixels. For example, (10.9, 5.7) is tested as (10, 5).
    region.setPath(this, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()))
    return region.contains(x.toInt(), y.toInt())

}

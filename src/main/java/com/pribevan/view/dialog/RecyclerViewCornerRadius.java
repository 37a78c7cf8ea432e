/*
 * Rounds the corners of a RecyclerView by clipping its canvas, as an item decoration.
 * attachRecyclerView waits for the view's first global layout. It then builds a rounded-rectangle
 * path from the measured size and the four radii held at that moment, and stops listening. onDraw
 * clips each later draw to that rectangle and path, so radii changed after that layout leave the
 * path as it was built.
 */
package com.pribevan.view.dialog;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.utils.LogUtils;

/**
 * @Title: recyclerview 弹出框设置圆角
 */
public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration{
    public static final String TAG = "RecyclerViewCornerRadius";
    private Path clipPath;
    private RectF bounds;
    /**
     * Radii in pixels; each one is used as both the x and the y radius of its corner, so every
     * corner is a circular arc.
     */
    private int topLeftRadius,topRightRadius,bottomRightRadius,bottomLeftRadius;

    public RecyclerViewCornerRadius(){
        this.topLeftRadius=0;
        this.topRightRadius=0;
        this.bottomRightRadius=0;
        this.bottomLeftRadius=0;
    }
    public RecyclerViewCornerRadius(int topLeftRadius,int topRightRadius,int bottomRightRadius,int bottomLeftRadius){
        this.topLeftRadius=topLeftRadius;
        this.topRightRadius=topRightRadius;
        this.bottomRightRadius=bottomRightRadius;
        this.bottomLeftRadius=bottomLeftRadius;
    }
    //布局完成后按 RecyclerView 的尺寸生成裁剪路径
    public void attachRecyclerView(final RecyclerView recyclerView) {
        // Measured size is only known after layout, so the path is built in the first global
        // layout callback.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.logCallback("-----------attachRecyclerView-----onGlobalLayout------->"+recyclerView.getMeasuredWidth()+"-->"+recyclerView.getMeasuredHeight());
                bounds=new RectF(0F,0F,recyclerView.getMeasuredWidth(),recyclerView.getMeasuredHeight());
                clipPath=new Path();
                clipPath.reset();
                //设置四个角的半径
                clipPath.addRoundRect(bounds, new float[]{topLeftRadius, topLeftRadius,topRightRadius, topRightRadius,bottomRightRadius, bottomRightRadius,bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
                // Removed after its first run, so later resizes or radius changes don't rebuild
                // the path.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
    /**
     * 设置圆角半径
     */
    public void setCornerRadius(int cornerRadius){
        this.topLeftRadius=cornerRadius;
        this.topRightRadius=cornerRadius;
        this.bottomRightRadius=cornerRadius;
        this.bottomLeftRadius=cornerRadius;
    }
    public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft){
        this.topLeftRadius=topLeft;
        this.topRightRadius=topRight;
        this.bottomRightRadius=bottomRight;
        this.bottomLeftRadius=bottomLeft;
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state){
        c.clipRect(bounds);
        // From API 28 the one-argument clipPath intersects with the rectangle clip. Below it,
        // REPLACE makes the path alone the clip.
        if (Build.VERSION.SDK_INT>=28){
            c.clipPath(clipPath);
        }else {
            c.clipPath(clipPath, Region.Op.REPLACE);
        }
    }
}

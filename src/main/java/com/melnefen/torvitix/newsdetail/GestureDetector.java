/*
 * Detector contract: fed touch events, it reports whether dragging or scaling is under way and
 * notifies a set listener.
 */
package com.melnefen.torvitix.newsdetail;

import android.view.MotionEvent;

public interface GestureDetector
{
  public abstract boolean isDragging();
  
  public abstract boolean isScaling();
  
  public abstract boolean onTouchEvent(MotionEvent paramMotionEvent);
  
  public abstract void setOnGestureListener(OnGestureListener paramOnGestureListener);
}

// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): the settings of an app-wide floating view, built with builder()...build().
package com.petterp.floatingx.assist.helper;

import android.content.Context;

import com.petterp.floatingx.assist.FxDisplayMode;
import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.assist.FxScopeType;
import com.petterp.floatingx.listener.IFxTouchListener;
import com.petterp.floatingx.listener.IFxViewLifecycle;

import java.util.ArrayList;
import java.util.List;

public class FxAppHelper {
    public Context context;
    public int layoutId;
    public String tag = "FX_DEFAULT_TAG";
    public FxGravity gravity = FxGravity.DEFAULT;
    public FxDisplayMode displayMode = FxDisplayMode.Normal;
    public FxScopeType scopeType = FxScopeType.APP;
    public float leftMargin, rightMargin, topMargin, bottomMargin, edgeOffset;
    /**
     * FxAppControl in this stub never reads displayMode, scopeType, touchListener or these three
     * flags, so the view is never dragged, animated or snapped to an edge. The real FloatingX
     * supports all three.
     */
    public boolean enableAnimation, enableEdgeAdsorption = true, enableAllInstall = true;
    public IFxTouchListener touchListener;
    public final List<IFxViewLifecycle> lifecycles = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final FxAppHelper helper = new FxAppHelper();

        public Builder setContext(Context context) {
            helper.context = context;
            return this;
        }

        public Builder setLayout(int layoutId) {
            helper.layoutId = layoutId;
            return this;
        }

        public Builder setTag(String tag) {
            helper.tag = tag;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            helper.gravity = gravity;
            return this;
        }

        public Builder setDisplayMode(FxDisplayMode mode) {
            helper.displayMode = mode;
            return this;
        }

        public Builder setScopeType(FxScopeType type) {
            helper.scopeType = type;
            return this;
        }

        public Builder setLeftBorderMargin(float margin) {
            helper.leftMargin = margin;
            return this;
        }

        public Builder setLeftBorderMargin(int margin) {
            return setLeftBorderMargin((float) margin);
        }

        public Builder setRightBorderMargin(float margin) {
            helper.rightMargin = margin;
            return this;
        }

        public Builder setRightBorderMargin(int margin) {
            return setRightBorderMargin((float) margin);
        }

        public Builder setTopBorderMargin(float margin) {
            helper.topMargin = margin;
            return this;
        }

        public Builder setTopBorderMargin(int margin) {
            return setTopBorderMargin((float) margin);
        }

        public Builder setBottomBorderMargin(float margin) {
            helper.bottomMargin = margin;
            return this;
        }

        public Builder setBottomBorderMargin(int margin) {
            return setBottomBorderMargin((float) margin);
        }

        public Builder setEdgeOffset(float offset) {
            helper.edgeOffset = offset;
            return this;
        }

        public Builder setEdgeOffset(int offset) {
            return setEdgeOffset((float) offset);
        }

        public Builder setEnableAnimation(boolean enable) {
            helper.enableAnimation = enable;
            return this;
        }

        public Builder setEnableEdgeAdsorption(boolean enable) {
            helper.enableEdgeAdsorption = enable;
            return this;
        }

        public Builder setEnableAllInstall(boolean enable) {
            helper.enableAllInstall = enable;
            return this;
        }

        public Builder setTouchListener(IFxTouchListener listener) {
            helper.touchListener = listener;
            return this;
        }

        public Builder setScrollListener(IFxTouchListener listener) {
            return setTouchListener(listener);
        }

        public Builder addViewLifecycle(IFxViewLifecycle lifecycle) {
            helper.lifecycles.add(lifecycle);
            return this;
        }

        public FxAppHelper build() {
            return helper;
        }
    }
}

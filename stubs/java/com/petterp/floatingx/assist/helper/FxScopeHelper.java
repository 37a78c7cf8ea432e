// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): a floating view kept inside one screen or view group
// (scope), built like FxAppHelper; toControl(activity or group) gives its control.
package com.petterp.floatingx.assist.helper;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.petterp.floatingx.assist.FxDisplayMode;
import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.imp.scope.FxScopeControl;
import com.petterp.floatingx.listener.IFxViewLifecycle;

public class FxScopeHelper {
    public int layoutId;
    public FxGravity gravity = FxGravity.DEFAULT;
    /**
     * FxScopeControl in this stub never reads displayMode, so the view cannot be dragged in any
     * mode. In the real FloatingX, Normal mode lets the user drag it.
     */
    public FxDisplayMode displayMode = FxDisplayMode.Normal;
    public float bottomMargin;
    public final List<IFxViewLifecycle> lifecycles = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    public FxScopeControl toControl(Activity activity) {
        return new FxScopeControl(this, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    public FxScopeControl toControl(ViewGroup group) {
        return new FxScopeControl(this, group);
    }

    public static class Builder {
        private final FxScopeHelper helper = new FxScopeHelper();

        public Builder setLayout(int layoutId) {
            helper.layoutId = layoutId;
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

        public Builder setBottomBorderMargin(float margin) {
            helper.bottomMargin = margin;
            return this;
        }

        public Builder addViewLifecycle(IFxViewLifecycle lifecycle) {
            helper.lifecycles.add(lifecycle);
            return this;
        }

        public FxScopeHelper build() {
            return helper;
        }
    }
}

/*
 * Keeps a submit view enabled only while every registered TextView holds non-empty text. The
 * helper registers itself as the text watcher of each view passed to addViews and recomputes the
 * state in afterTextChanged. setSubmitEnabled applies that state and, when dimming is on, sets the
 * view's alpha. Call addViews after construction to start, and removeViews to detach from all
 * views.
 */
package com.pribevan.xsb.loginregister.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultiInputHelper implements TextWatcher {
    private float disabledAlpha;
    private View submitView;
    private List<TextView> views;
    private boolean dimWhenDisabled;

    public MultiInputHelper(View submitView) {
        this(submitView, false);
    }

    public MultiInputHelper(View submitView, boolean dimWhenDisabled) {
        this(submitView, dimWhenDisabled, 0f);
    }

    /**
     * @param submitView       触发点击的提交按钮
     * @param dimWhenDisabled  当按钮被设置enable = false时是否响应alpha
     * @param disabledAlphaOff 按钮disable时的alpha 0f - 1f
     */
    public MultiInputHelper(View submitView, boolean dimWhenDisabled, float disabledAlphaOff) {
        if (submitView == null) {
            throw new IllegalArgumentException("submit view is null");
        }
        this.submitView = submitView;
        this.dimWhenDisabled = dimWhenDisabled;
        this.disabledAlpha = disabledAlphaOff;
    }

    public void addViews(TextView... views) {
        if (views == null) {
            return;
        }

        // Created on first use. Later addViews calls append, so a view passed twice gets two
        // listeners and two entries.
        if (this.views == null) {
            this.views = new ArrayList<>(views.length);
        }

        for (TextView view : views) {
            view.addTextChangedListener(this);
            this.views.add(view);
        }

        // Evaluates the current texts at once so the button starts in the right state. The
        // Editable argument is never read, which is why null works.
        afterTextChanged(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (views == null) {
            return;
        }

        boolean enable = true;

        for (TextView view : views) {
            // TextUtils.isEmpty only checks for length zero, so a field holding just spaces counts
            // as filled.
            if (TextUtils.isEmpty(view.getText().toString())) {
                enable = false;
                break;
            }
        }

        if (!enable) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }
    }

    public void removeViews() {
        if (views == null) {
            return;
        }
        for (TextView view : views) {
            view.removeTextChangedListener(this);
        }
        views.clear();
        // With the list set to null, any later afterTextChanged returns early and the button keeps
        // its last state.
        views = null;
    }

    public void setDisabledAlpha(float disabledAlphaOff) {
        this.disabledAlpha = disabledAlphaOff;
    }

    public void setSubmitEnabled(boolean enabled) {
        // Returns when the view already has the requested state, so alpha changes only on a
        // transition, and a setDisabledAlpha value applies at the next disable.
        if (enabled == submitView.isEnabled()) {
            return;
        }

        if (enabled) {
            submitView.setEnabled(true);
            if (dimWhenDisabled) {
                //恢复不透明
                submitView.setAlpha(1f);
            }
        } else {
            // With dimming on, the stored value becomes the alpha directly; for example, 0.4f
            // makes the view 40% opaque. Through the two-argument constructor it is 0f, which is
            // fully transparent.
            submitView.setEnabled(false);
            if (dimWhenDisabled) {
                //设置disable时的alpha
                submitView.setAlpha(1f * disabledAlpha);
            }
        }
    }
}

/*
 * A sine wave damped by 2^(-10·input) around 1: the value starts at 0, overshoots 1 and settles
 * toward it, and factor sets the wave's period.
 */
package pribevan.com.xsb_vip.activity.anim;

import android.view.animation.Interpolator;

/**
 * 弹簧插值：越过终点后回弹，factor 越小回弹越快
 */
public class SpringInterpolator implements Interpolator {
    private final float factor;

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0 the sine is sin(-π/2) = -1, so the result is 0.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}

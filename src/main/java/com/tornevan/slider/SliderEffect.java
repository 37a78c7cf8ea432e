package com.tornevan.slider;

/** Something that changes how a {@link NiftySlider} looks while the user touches it. */
public interface SliderEffect {
    void onStartTacking(NiftySlider slider);

    void onStopTacking(NiftySlider slider);
}

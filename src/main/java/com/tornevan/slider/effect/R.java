package com.tornevan.slider.effect;

public final class R {
  private R() {
    // Prevent instantiation!
  }
}

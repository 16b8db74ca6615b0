package com.mosads.adslib;

/** Stand-in for the Mos ads SDK template ad size (-1 fills the width, -2 fits the height). */
public class MosTADSize {
    private final int width;
    private final int height;

    public MosTADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

/*
 * Stand-in for the ad service's AdSize: the banner heights the home screen asks for.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50), BANNER_HEIGHT_90(90);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}

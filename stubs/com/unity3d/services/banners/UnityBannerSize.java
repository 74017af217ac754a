// Stand-in for the Unity Ads banner size, in dp.
package com.unity3d.services.banners;

public class UnityBannerSize {

    final int width;
    final int height;

    /**
     * The fields have no getters here, unlike Unity's class with getWidth and getHeight.
     */
    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the Unity Ads banner registry: destroy() releases the banners that were loaded,
// taking each off its parent.
package com.unity3d.services.banners;

import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class UnityBanners {

    static final List<BannerView> loaded = new ArrayList<>();

    private UnityBanners() {
    }

    public static void destroy() {
        Log.i("UnityBanners", "destroy");
        for (BannerView banner : loaded) {
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
        }
        loaded.clear();
    }
}

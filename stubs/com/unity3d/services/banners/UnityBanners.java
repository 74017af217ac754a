// Stand-in for the Unity Ads banner registry: destroy() releases the loaded banners of the
// screens being destroyed, taking each off its parent; the banners of open screens stay.
package com.unity3d.services.banners;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UnityBanners {

    static final List<BannerView> loaded = new ArrayList<>();

    private UnityBanners() {
    }

    public static void destroy() {
        Log.i("UnityBanners", "destroy");
        for (Iterator<BannerView> it = loaded.iterator(); it.hasNext(); ) {
            BannerView banner = it.next();
            if (!((Activity) banner.getContext()).isDestroyed()) {
                continue;
            }
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            it.remove();
        }
    }
}

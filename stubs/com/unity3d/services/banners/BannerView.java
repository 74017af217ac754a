// Stand-in for the Unity Ads banner: a view of the given size in dp whose load shows the
// placeholder ad, a solid blue that tells it apart from the screen and from the MAX ads. destroy
// takes it off its parent.
package com.unity3d.services.banners;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {

    public static final int PLACEHOLDER_COLOR = 0xFF1565C0;

    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(size.width * density), Math.round(size.height * density)));
    }

    /**
     * Only colours and registers the view; Unity's load fetches an ad and reports to a
     * BannerView.IListener.
     */
    public void load() {
        Log.i("BannerView", "load " + placementId);
        setBackgroundColor(PLACEHOLDER_COLOR);
        UnityBanners.loaded.add(this);
    }

    public void destroy() {
        Log.i("BannerView", "destroy " + placementId);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        UnityBanners.loaded.remove(this);
    }
}

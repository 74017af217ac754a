// Stand-in for the AppLovin MAX banner and MREC view. A load shows the placeholder ad, a solid
// green that tells it apart from the screen and from the Unity banner; destroy takes it away.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MaxAdView extends View {

    public static final int PLACEHOLDER_COLOR = 0xFF2E7D32;

    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        Log.i("MaxAdView", "loadAd");
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    /**
     * Only logs here; in MAX it resumes the timed refresh stopped by stopAutoRefresh.
     */
    public void startAutoRefresh() {
        Log.i("MaxAdView", "startAutoRefresh");
    }

    public void destroy() {
        Log.i("MaxAdView", "destroy");
        setBackground(null);
    }
}

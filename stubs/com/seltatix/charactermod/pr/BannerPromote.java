// Stand-in for the promo SDK's banner view: it has no ad list, so it tells its listener that the banner failed to load.
package com.seltatix.charactermod.pr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import promote.BannerListener;

public class BannerPromote extends View {
    public BannerPromote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBannerListener(BannerListener listener) {
        listener.onBannerAdFailedToLoad();
    }
}

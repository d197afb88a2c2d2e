// Stand-in for the ads library's banner view: no ad network is here, so nothing ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With no ad network, the request is dropped and the listener is not called. */
    public void loadAd(AdRequest adRequest) {
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * Empty here; the library's view releases its ad on destroy.
     */
    public void destroy() {
    }

    /** No ad loads here, so the listener is never called and not kept. */
    public void setAdListener(AdListener adListener) {
    }
}

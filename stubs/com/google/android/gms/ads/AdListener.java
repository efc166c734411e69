// Stand-in for Google Mobile Ads' AdListener (ad service, not served): the callback the app uses.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded exists here; the library class also has callbacks such as onAdClosed.
     */
    public void onAdLoaded() {
    }
}

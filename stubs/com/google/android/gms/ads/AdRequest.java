// Stand-in for Google Mobile Ads, which is an ad service and is not rebuilt here: a request
// carries nothing, since no ad network exists to send it to.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

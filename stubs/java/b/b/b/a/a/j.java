package b.b.b.a.a;

import android.content.Context;

import b.b.b.a.f.a.mb2;

/**
 * Stand-in for the obfuscated ads SDK's interstitial ad. Ads are a service not rebuilt here: no
 * ad ever loads, so a_5 never reports one loaded and none is shown.
 */
public class j {

    public final mb2 a_5 = new mb2();
    public String adUnitId;
    public b listener;

    public j(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void a(d request) {
    }

    public void a() {
    }
}

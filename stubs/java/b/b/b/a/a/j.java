package b.b.b.a.a;

import android.content.Context;

import b.b.b.a.f.a.mb2;

/**
 * Stand-in for the obfuscated ads SDK's interstitial ad. Ads are a service not rebuilt here: no
 * ad ever loads, so a_5 never reports one loaded, none is shown and the listener never hears.
 */
public class j {

    public final mb2 a_5 = new mb2();

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b listener) {
    }

    public void a(d request) {
    }

    public void a() {
    }
}

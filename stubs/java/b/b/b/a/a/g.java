package b.b.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the obfuscated ads SDK's banner view. Ads are a service not rebuilt here: the
 * banner takes its settings, and loading fetches and shows nothing.
 */
public class g extends View {

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e adSize) {
    }

    public void a(d request) {
    }
}

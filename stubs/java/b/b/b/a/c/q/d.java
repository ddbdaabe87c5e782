package b.b.b.a.c.q;

import android.util.Log;

/** Stand-in for the obfuscated ads SDK's logger. */
public class d {

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

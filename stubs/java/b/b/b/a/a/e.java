package b.b.b.a.a;

import android.content.Context;

/** Stand-in for the obfuscated ads SDK's ad size. */
public class e {

    public static e a(Context context, int width) {
        return new e();
    }
}

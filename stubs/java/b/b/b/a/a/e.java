package b.b.b.a.a;

import android.content.Context;

/** Stand-in for the obfuscated ads SDK's ad size: a width in dp. */
public class e {

    public final int width;

    private e(int width) {
        this.width = width;
    }

    public static e a(Context context, int width) {
        return new e(width);
    }
}

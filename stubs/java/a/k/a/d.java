package a.k.a;

import android.app.Activity;

/**
 * Stand-in for the obfuscated AndroidX FragmentActivity: a framework Activity whose d() gives
 * its fragment manager.
 */
public class d extends Activity {

    /**
     * A new wrapper is made on each call, whereas FragmentActivity returns its one fragment
     * manager.
     */
    public k d() {
        return new k(getFragmentManager());
    }
}

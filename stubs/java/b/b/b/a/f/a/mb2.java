package b.b.b.a.f.a;

import android.os.RemoteException;

/** Stand-in for the obfuscated ads SDK's interstitial manager: e answers whether an ad is loaded. */
public class mb2 {

    public final State e = new State();

    public static class State {

        /** Whether an ad is loaded: never, as the stand-in loads none. */
        public boolean W() throws RemoteException {
            return false;
        }
    }
}

package b.b.b.a.a;

/** Stand-in for the obfuscated ads SDK's ad listener: its events, which do nothing here. */
public abstract class b {

    public void onAdClosed() {
    }
}

package b.b.b.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated ads SDK's ad request (a service that is not rebuilt here): it
 * only holds the test-device ids its builder collects.
 */
public class d {

    public final List<String> d = new ArrayList<>();

    /** The request's builder: its request a collects the ids, and a() gives it. */
    public static class a_2 {

        public final d a = new d();

        public d a() {
            return a;
        }
    }
}

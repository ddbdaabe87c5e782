package a.k.a;

import android.app.FragmentManager;

/**
 * Stand-in for the obfuscated AndroidX FragmentManager: wraps the framework one and carries out
 * pop-back-stack operations.
 */
public class k {

    private final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }

    /** A pop-back-stack operation: to the entry named or with the id, or the top one. */
    public class j {

        final String name;
        final int id;
        final int flags;

        public j(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }
    }

    public void a(j operation, boolean allowStateLoss) {
        if (operation.id >= 0) {
            manager.popBackStack(operation.id, operation.flags);
        } else {
            manager.popBackStack(operation.name, operation.flags);
        }
    }
}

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

    /** A pop-back-stack operation: to the entry named, or the top one when the name is null. */
    public class j {

        final String name;
        final int flags;

        /**
         * The id is ignored here, whereas AndroidX's operation can also pop to an entry by id.
         */
        public j(String name, int id, int flags) {
            this.name = name;
            this.flags = flags;
        }
    }

    public void a(j operation, boolean allowStateLoss) {
        manager.popBackStack(operation.name, operation.flags);
    }
}

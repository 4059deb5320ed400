// Stand-in for androidx.fragment's FragmentTransaction: collects adds and removes and runs them on
// commit, right away (the stand-in keeps no back stack and saves no state).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    /** Adds a fragment without a view container (e.g. a headless helper fragment). */
    public FragmentTransaction add(final Fragment fragment, final String tag) {
        mOps.add(() -> mManager.add(fragment, null, tag));
        return this;
    }

    public FragmentTransaction remove(final Fragment fragment) {
        mOps.add(() -> mManager.remove(fragment));
        return this;
    }

    public int commit() {
        for (Runnable op : mOps) {
            op.run();
        }
        mOps.clear();
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}

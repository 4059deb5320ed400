// Stand-in for androidx.fragment's FragmentManager: keeps the fragments added to an activity (or to
// a parent fragment) and moves each one through its lifecycle to the state of its host: attach and
// create, then view (onCreateView, added to its container, onViewCreated, onActivityCreated),
// start, resume; and back down to destroyed.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private final FragmentActivity mHost;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : mAdded) {
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /** The fragments added to this manager (a copy). */
    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    /** Adds a fragment whose view goes into the given container (null: no view container). */
    void add(Fragment f, ViewGroup container, String tag) {
        if (mAdded.contains(f)) {
            return;
        }
        f.mManager = this;
        f.mContainer = container;
        f.mTag = tag;
        f.mDetached = false;
        mAdded.add(f);
        moveToState(f, mState);
    }

    void remove(Fragment f) {
        if (mAdded.remove(f)) {
            moveToState(f, Fragment.INITIALIZING);
            f.mManager = null;
        }
    }

    /** Takes the fragment's view down; the fragment stays created for a later attach. */
    void detach(Fragment f) {
        f.mDetached = true;
        moveToState(f, Math.min(mState, Fragment.CREATED));
    }

    void attach(Fragment f) {
        f.mDetached = false;
        moveToState(f, mState);
    }

    boolean contains(Fragment f) {
        return mAdded.contains(f);
    }

    /** Called by the host (activity or parent fragment) as its own state changes. */
    void dispatchState(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f, f.mDetached ? Math.min(state, Fragment.CREATED) : state);
        }
    }

    private void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.onAttach(mHost);
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    f.mView = f.onCreateView(LayoutInflater.from(mHost), f.mContainer, null);
                    if (f.mView != null) {
                        if (f.mContainer != null) {
                            f.mContainer.addView(f.mView);
                        }
                        f.onViewCreated(f.mView, null);
                    }
                    f.onActivityCreated(null);
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    break;
                default:
                    f.onResume();
                    break;
            }
            f.mState++;
            if (f.mChildManager != null) {
                f.mChildManager.dispatchState(f.mState);
            }
        }
        while (f.mState > target) {
            if (f.mChildManager != null) {
                f.mChildManager.dispatchState(f.mState - 1);
            }
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.onDestroyView();
                    View view = f.mView;
                    if (view != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    f.mView = null;
                    break;
                default:
                    f.onDestroy();
                    f.onDetach();
                    f.mHost = null;
                    break;
            }
            f.mState--;
        }
    }
}

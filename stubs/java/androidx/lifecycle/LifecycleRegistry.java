// Stand-in for androidx.lifecycle-runtime's LifecycleRegistry (lifecycle-common, which is real, has
// Lifecycle itself): holds the owner's state and brings every observer to it, one event at a time,
// through lifecycle-common's Lifecycling adapters.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {

    private final LifecycleOwner mOwner;
    private final Map<LifecycleObserver, ObserverWithState> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        ObserverWithState o = new ObserverWithState(observer,
                mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        mObservers.put(observer, o);
        sync(o);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    public void handleLifecycleEvent(Event event) {
        mState = event.getTargetState();
        for (ObserverWithState o : new ArrayList<>(mObservers.values())) {
            if (mObservers.containsValue(o)) {
                sync(o);
            }
        }
    }

    private void sync(ObserverWithState o) {
        while (o.state.compareTo(mState) < 0) {
            o.dispatch(mOwner, Event.upFrom(o.state));
        }
        while (o.state.compareTo(mState) > 0) {
            Event event = Event.downFrom(o.state);
            if (event == null) {
                o.state = mState;
                break;
            }
            o.dispatch(mOwner, event);
        }
    }

    private static class ObserverWithState {
        final LifecycleEventObserver observer;
        State state;

        ObserverWithState(LifecycleObserver observer, State initial) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
            state = initial;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            state = event.getTargetState();
            observer.onStateChanged(owner, event);
        }
    }
}

// Stand-in for android.arch.lifecycle 1.1 (not served here): a Lifecycle moved by events or set to a state.
package android.arch.lifecycle;

public class LifecycleRegistry extends Lifecycle
{
    // The state each Event leads to, in Event's order.
    private static final State[] STATE_AFTER = {State.CREATED, State.STARTED, State.RESUMED, State.STARTED, State.CREATED, State.DESTROYED};

    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner)
    {
    }

    @Override
    public State getCurrentState()
    {
        return state;
    }

    public void markState(State state)
    {
        this.state = state;
    }

    public void handleLifecycleEvent(Event event)
    {
        // No observers are notified, unlike the library.
        state = STATE_AFTER[event.ordinal()];
    }
}

// Stand-in for android.arch.lifecycle 1.1 (not served here): the states an owner moves through and the events that move it.
package android.arch.lifecycle;

public abstract class Lifecycle
{
    public abstract State getCurrentState();

    public enum Event
    {
        /**
         * No ON_ANY here, unlike the library's Event.
         */
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }

    public enum State
    {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state)
        {
            return compareTo(state) >= 0;
        }
    }
}

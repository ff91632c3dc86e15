// Stand-in for android.arch.lifecycle 1.1 (not served here): moves an activity's LifecycleRegistry along with the activity's own lifecycle.
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ReportFragment implements Application.ActivityLifecycleCallbacks
{
    // Called from the activity's onCreate, so it is created by now.
    public static void injectIfNeededIn(Activity activity)
    {
        // The library adds a headless ReportFragment to the activity instead; this stub hears the
        // activity through lifecycle callbacks and adds no fragment.
        activity.registerActivityLifecycleCallbacks(new ReportFragment());
        dispatch(activity, Lifecycle.Event.ON_CREATE);
    }

    private static void dispatch(Activity activity, Lifecycle.Event event)
    {
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        if (lifecycle instanceof LifecycleRegistry)
            ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        dispatch(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        dispatch(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        dispatch(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        dispatch(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        dispatch(activity, Lifecycle.Event.ON_DESTROY);
    }
}

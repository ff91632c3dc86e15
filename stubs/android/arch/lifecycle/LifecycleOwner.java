// Stand-in for android.arch.lifecycle 1.1 (not served here): what has a Lifecycle.
package android.arch.lifecycle;

public interface LifecycleOwner
{
    Lifecycle getLifecycle();
}

// Stand-in for android.arch.lifecycle 1.1 (not served here): data kept for an owner until its ViewModelStore is cleared.
package android.arch.lifecycle;

public abstract class ViewModel
{
    protected void onCleared()
    {
    }
}

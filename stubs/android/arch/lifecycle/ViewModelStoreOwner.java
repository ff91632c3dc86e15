// Stand-in for android.arch.lifecycle 1.1 (not served here): what has a ViewModelStore.
package android.arch.lifecycle;

public interface ViewModelStoreOwner
{
    ViewModelStore getViewModelStore();
}

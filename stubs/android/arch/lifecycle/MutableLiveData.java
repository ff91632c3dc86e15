// Stand-in for android.arch.lifecycle 1.1 (not served here): the LiveData that the support library sets.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T>
{
}

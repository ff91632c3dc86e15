// Stand-in for android.arch.lifecycle 1.1 (not served here): told of each new value of a MutableLiveData.
package android.arch.lifecycle;

public interface Observer<T>
{
    void onChanged(T t);
}

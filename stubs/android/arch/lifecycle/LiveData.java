// Stand-in for android.arch.lifecycle 1.1 (not served here): a value that tells its observers when it is set.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T>
{
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    /**
     * The owner is ignored here; the library's LiveData calls observers only while their owner is
     * at least STARTED.
     */
    public void observe(LifecycleOwner owner, Observer<T> observer)
    {
        observers.add(observer);
        if (value != null)
            observer.onChanged(value);
    }

    public void removeObserver(Observer<T> observer)
    {
        observers.remove(observer);
    }

    public boolean hasActiveObservers()
    {
        return !observers.isEmpty();
    }

    public T getValue()
    {
        return value;
    }

    public void setValue(T value)
    {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers))
            observer.onChanged(value);
    }

    public void postValue(final T value)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                setValue(value);
            }
        });
    }
}

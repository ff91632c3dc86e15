// Stand-in for android.arch.lifecycle 1.1 (not served here): the ViewModels of one owner, by key.
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore
{
    private final HashMap<String, ViewModel> viewModels = new HashMap<>();

    ViewModel get(String key)
    {
        return viewModels.get(key);
    }

    void put(String key, ViewModel viewModel)
    {
        // Replaced model skips onCleared here, unlike library's.
        viewModels.put(key, viewModel);
    }

    public final void clear()
    {
        for (ViewModel viewModel : viewModels.values())
            viewModel.onCleared();
        viewModels.clear();
    }
}

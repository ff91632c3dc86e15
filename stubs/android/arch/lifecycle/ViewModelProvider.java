// Stand-in for android.arch.lifecycle 1.1 (not served here): gives the store's ViewModel of a class, made by the factory the first time.
package android.arch.lifecycle;

public class ViewModelProvider
{
    public interface Factory
    {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory)
    {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass)
    {
        // Bare class-name key; the library prefixes it.
        ViewModel viewModel = store.get(modelClass.getName());
        if (!modelClass.isInstance(viewModel))
        {
            viewModel = factory.create(modelClass);
            store.put(modelClass.getName(), viewModel);
        }
        return modelClass.cast(viewModel);
    }
}

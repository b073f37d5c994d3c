// Stand-in for AndroidX lifecycle ViewModelProvider: one view model per class in the owner's store,
// made with its (Application) constructor when it has one, else with the no-argument one.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

public class ViewModelProvider {
    private final ViewModelStore store;
    private final Application application;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
        application = owner instanceof Activity ? ((Activity) owner).getApplication()
                : owner instanceof Fragment ? ((Fragment) owner).requireActivity().getApplication() : null;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel vm = store.get(key);
        if (modelClass.isInstance(vm)) return modelClass.cast(vm);
        T created;
        try {
            try {
                created = modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                // Private no-argument constructors are opened here, while AndroidX's
                // NewInstanceFactory fails on them with a RuntimeException.
                java.lang.reflect.Constructor<T> c = modelClass.getDeclaredConstructor();
                c.setAccessible(true);
                created = c.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        store.put(key, created);
        return created;
    }
}

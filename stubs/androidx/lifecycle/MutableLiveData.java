// Stand-in for AndroidX lifecycle MutableLiveData: LiveData whose value anyone may set.
package androidx.lifecycle;

import android.os.Looper;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    /** setValue; callers also use it from worker threads, where it posts to the main thread */
    public void j(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value);
        else postValue(value);
    }
}

// Stand-in for AndroidX lifecycle Observer: receives LiveData values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}

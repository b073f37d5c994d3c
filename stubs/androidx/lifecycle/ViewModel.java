// Stand-in for AndroidX lifecycle ViewModel: screen data that outlives its views; cleared with its store.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}

// Stand-in for AndroidX lifecycle Transformations: a (map and switchMap in one) gives a LiveData that follows a
// source through a function; a LiveData result is followed in turn (switchMap), any other result is the value (map).
package androidx.lifecycle;

public class Transformations {
    public static LiveData a(LiveData source, androidx.arch.core.util.Function fn) {
        return new Mapped(source, fn);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class Mapped extends MutableLiveData<Object> {
        final LiveData source;
        final androidx.arch.core.util.Function fn;
        LiveData inner;
        int seen = -1;
        final Observer innerObserver = this::setValue;
        final Observer sourceObserver;

        Mapped(LiveData source, androidx.arch.core.util.Function fn) {
            this.source = source;
            this.fn = fn;
            sourceObserver = v -> {
                if (source.version == seen) return;
                seen = source.version;
                Object r = fn.apply(v);
                // A null result becomes the value and the earlier inner LiveData stays followed,
                // while AndroidX switchMap drops the earlier one and keeps the value.
                if (!(r instanceof LiveData)) {
                    setValue(r);
                } else if (r != inner) {
                    if (inner != null) inner.removeObserver(innerObserver);
                    inner = (LiveData) r;
                    if (hasActiveObservers()) inner.observeForever(innerObserver);
                }
            };
        }

        @Override
        protected void onActive() {
            source.observeForever(sourceObserver);
            if (inner != null) inner.observeForever(innerObserver);
        }

        @Override
        protected void onInactive() {
            source.removeObserver(sourceObserver);
            if (inner != null) inner.removeObserver(innerObserver);
        }
    }
}

// Stand-in for AndroidX lifecycle AndroidViewModel: a ViewModel built with the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    /**
     * The application is ignored here; AndroidX keeps it for getApplication.
     */
    public AndroidViewModel(Application application) {
    }
}

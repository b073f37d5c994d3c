// Stand-in for CameraX SessionConfig (b1_2): c_2 = ErrorListener (a = onError), e_2 = SessionError.
package v;

public class b1_2 {
    public interface c_2 {
        void a(b1_2 config, e_2 error);
    }

    public enum e_2 {SESSION_ERROR_SURFACE_NEEDS_RESET, SESSION_ERROR_UNKNOWN}
}

// Stand-in for CameraX view PreviewStreamStateObserver (f_2): a = update the stream state.
package androidx.camera.view;

public class f_2 {
    public PreviewView.StreamState state;

    public void a(PreviewView.StreamState state) {
        this.state = state;
    }
}

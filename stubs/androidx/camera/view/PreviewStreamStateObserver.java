// Stand-in for CameraX view PreviewStreamStateObserver: updatePreviewStreamState records the stream state.
package androidx.camera.view;

public class PreviewStreamStateObserver {
    public PreviewView.StreamState mPreviewStreamState;

    public void updatePreviewStreamState(PreviewView.StreamState state) {
        this.mPreviewStreamState = state;
    }
}

// Stand-in for CameraX Preview: hands each camera frame to its surface provider (a PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;

public class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    /** In this stand-in the provider receives the frames to show. */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    @Override
    protected void onFrame(Bitmap frame) {
        if (surfaceProvider != null) surfaceProvider.onFrame(frame);
    }

    public static class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}

// Stand-in for CameraX Camera: a plain camera whose frames come from the image file named by the
// system property "camera.image" (none when unset); linear zoom crops the centre of the frame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class Camera {
    public final CameraSelector selector;
    public final List<UseCase> useCases = new ArrayList<>();
    float zoom;
    private final CameraControl control = new CameraControl(this);
    private final CameraInfo info = new CameraInfo();

    public Camera(CameraSelector selector) {
        this.selector = selector;
    }

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }

    /** The current frame, or null when no readable image file is set. */
    public Bitmap frame() {
        String path = System.getProperty("camera.image");
        Bitmap src = path == null ? null : BitmapFactory.decodeFile(path);
        if (src == null || zoom <= 0f) return src;
        // Linear zoom 0..1 maps to 1x..4x.
        float scale = 1f / (1f + 3f * zoom);
        int w = Math.max(1, Math.round(src.getWidth() * scale));
        int h = Math.max(1, Math.round(src.getHeight() * scale));
        return Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
    }

    /** Hands the current frame to every bound use case. */
    public void deliver() {
        Bitmap frame = frame();
        if (frame == null) return;
        for (UseCase useCase : new ArrayList<>(useCases)) useCase.onFrame(frame);
    }
}

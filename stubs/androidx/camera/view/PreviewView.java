// Stand-in for CameraX PreviewView: a FrameLayout that shows the camera frames in a child ImageView.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

/**
 * Unlike CameraX, metering points here are view coordinates divided by view size, ignoring the
 * crop transform.
 */
public class PreviewView extends FrameLayout {
    private final ImageView frameView;

    public enum StreamState {IDLE, STREAMING}

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return (Bitmap frame) -> post(() -> frameView.setImageBitmap(frame));
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory(getWidth(), getHeight());
    }
}

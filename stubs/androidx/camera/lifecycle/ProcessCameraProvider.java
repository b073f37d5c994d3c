// Stand-in for CameraX ProcessCameraProvider: binds use cases to the plain camera (see Camera)
// and hands them its current frame; the owner's destruction unbinds them. sAppInstance is the shared
// instance, mCameraX the CameraX instance it wraps.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class ProcessCameraProvider {
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();
    public androidx.camera.core.CameraX mCameraX;
    private final List<Camera> cameras = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // The context goes unread; CameraX uses it to initialize CameraX before completing.
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(sAppInstance);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Camera camera = new Camera(selector);
        for (UseCase useCase : useCases) {
            if (useCase == null) continue;
            // A use case bound elsewhere is moved silently; CameraX throws
            // IllegalArgumentException for one bound to another lifecycle.
            unbind(useCase);
            useCase.camera = camera;
            camera.useCases.add(useCase);
        }
        cameras.add(camera);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : new ArrayList<>(camera.useCases)) unbind(useCase);
            }
        });
        camera.deliver();
        return camera;
    }

    public void unbindAll() {
        for (Camera camera : new ArrayList<>(cameras)) {
            for (UseCase useCase : new ArrayList<>(camera.useCases)) unbind(useCase);
        }
        cameras.clear();
    }

    private void unbind(UseCase useCase) {
        if (useCase.camera != null) useCase.camera.useCases.remove(useCase);
        useCase.camera = null;
    }
}

// Stand-in for CameraX ImageProxyBundle: getImageProxy(captureId), getCaptureIds.
package androidx.camera.core.impl;

import java.util.List;

public interface ImageProxyBundle {
    l8.a_2<androidx.camera.core.ImageProxy> getImageProxy(int captureId);

    List<Integer> getCaptureIds();
}

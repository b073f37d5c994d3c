// Stand-in for CameraX ImageProxyBundle (i0_2): a = getImageProxy(captureId), c = getCaptureIds.
package storagepermission;

import java.util.List;

public interface i0_2<T> {
    l8.a_2<androidx.camera.core.ImageProxy> a(int captureId);

    List<Integer> c();
}

// Stand-in for CameraX UseCase (renamed): its name and session config.
package cameracore;

public class CameraUseCase extends u.c2_2 {
    public Object sessionConfig;

    public String getName() {
        return f();
    }
}

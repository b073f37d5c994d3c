// Stand-in for CameraX ImageOutputConfig (d0): t = the target-aspect-ratio option.
package v;

public interface d0 {
    w_2.a_2 t = new b_2("camerax.core.imageOutput.targetAspectRatio", Integer.class, null);
}

// Stand-in for CameraX MutableOptionsBundle (s0_2, renamed package): the v.s0_2 of use-case builders.
package storagepermission;

public class s0_2 extends v.s0_2 {
}

// Stand-in for CameraX CameraControl (j_2): a_2 is OperationCanceledException.
package u;

public class j_2 {
    public static class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}

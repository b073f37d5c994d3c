// Stand-in for CameraX Config (w_2): a_2 = Option, c_2 = OptionPriority.
package v;

public interface w_2 {
    abstract class a_2 {
        public final String id;

        protected a_2(String id) {
            this.id = id;
        }
    }

    enum c_2 {ALWAYS_OVERRIDE, REQUIRED, OPTIONAL}
}

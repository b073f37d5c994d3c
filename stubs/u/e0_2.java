// Stand-in for CameraX ImageAnalysis under its obfuscated name (e0_2): x = setAnalyzer; c_2 is its
// Builder (e = setBackpressureStrategy, a = the options, c = build); a_2 is Analyzer (f = analyze).
package u;

import java.util.concurrent.Executor;

public class e0_2 extends androidx.camera.core.ImageAnalysis {
    public void x(Executor executor, a_2 analyzer) {
        setAnalyzer(executor, analyzer);
    }

    public interface a_2 extends Analyzer {
        void f(g1_2 image);

        @Override
        default void analyze(androidx.camera.core.ImageProxy image) {
            f((g1_2) image);
        }
    }

    public static class c_2 {
        public final storagepermission.s0_2 a = new storagepermission.s0_2();

        public c_2 e(int strategy) {
            return this;
        }

        public e0_2 c() {
            return new e0_2();
        }
    }
}

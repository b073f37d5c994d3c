// Stand-in for CameraX FocusMeteringAction: a focus point, its mode and auto-cancel time.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public class FocusMeteringAction {
    public final MeteringPoint point;
    public final int mode;
    public final long autoCancelMillis;

    FocusMeteringAction(Builder builder) {
        point = builder.point;
        mode = builder.mode;
        autoCancelMillis = builder.autoCancelMillis;
    }

    public static class Builder {
        final MeteringPoint point;
        final int mode;
        long autoCancelMillis = 5000;

        public Builder(MeteringPoint point, int mode) {
            this.point = point;
            this.mode = mode;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            // No lower bound here; CameraX rejects a duration under 1 with
            // IllegalArgumentException.
            autoCancelMillis = unit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}

package app.transcode;

import app.options.Options;
import app.resource.CameraState;

/**
 * Converts a resource of type Z into a resource of type R; options may steer the conversion.
 */
public interface ResourceTranscoder<Z, R> {
    public CameraState<R> transcode(CameraState<Z> toTranscode, Options options);
}

/*
 * Converts a resource of type Z into a resource of type R, using the given load options.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    public Resource<R> transcode(Resource<Z> toTranscode, Options options);
}

// Stand-in for Glide BytesResource: holds encoded bytes.
package com.bumptech.glide.load.resource.bytes;

public class BytesResource implements com.bumptech.glide.load.engine.Resource<byte[]> {
    private final byte[] bytes;

    /**
     * No null check here, unlike Glide, which throws on null bytes.
     */
    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}

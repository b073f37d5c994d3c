// Stand-in for zxing-android-embedded PreviewCallback (renamed): receives one preview frame.
package scanner;

public interface PreviewFrame {
    void onPreview(byte[] data, int width, int height);
}

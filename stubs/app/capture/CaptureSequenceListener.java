// Stand-in for a camera2 capture-sequence callback (renamed; compile-only).
package app.capture;

public interface CaptureSequenceListener {
}

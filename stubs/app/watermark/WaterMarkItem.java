// Stand-in for androidwm WatermarkImage: an image watermark (none is made here; lists stay empty).
package app.watermark;

public class WaterMarkItem {
}

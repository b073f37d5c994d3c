// Stand-in for androidwm WatermarkText: the text and how it is drawn (colour, alpha 0-255, size, position).
package app.watermark;

public class WaterMarkParams {
    public final String text;
    public int textColor = 0xFF000000;
    public int textAlpha = 50;
    public double textSize = 20;
    public final Position position = new Position();

    public WaterMarkParams(String text) {
        this.text = text;
    }

    // androidwm WatermarkPosition: x / y as fractions of the background, rotation in degrees.
    public static final class Position {
        public double positionX;
        public double positionY;
        public double rotation;
    }
}

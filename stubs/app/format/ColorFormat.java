// Stand-in for QuadFlask colorpicker Utils.getHexString (renamed): #RRGGBB, or #AARRGGBB with alpha.
package app.format;

public final class ColorFormat {
    public static String toHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}

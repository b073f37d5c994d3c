// Stand-in for AndroidX CardView's shadow padding sums: room for the shadow (elevation) plus, when content must not
// overlap the rounded corners, the corner's inset at 45 degrees, r * (1 - cos 45).
package cardview;

public final class ShadowPadding {
    private static float corner(float radius, boolean cornerOverlap) {
        return cornerOverlap ? (float) ((1 - Math.cos(Math.PI / 4)) * radius) : 0;
    }

    public static float horizontalPadding(float radius, float elevation, boolean cornerOverlap) {
        return elevation + corner(radius, cornerOverlap);
    }

    public static float verticalPadding(float radius, float elevation, boolean cornerOverlap) {
        // CardView scales vertical shadow room by 1.5; here it equals the horizontal.
        return elevation + corner(radius, cornerOverlap);
    }
}

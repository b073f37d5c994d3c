// Stand-in for an AndroidX R8 string outline (u_2): appends an int and returns the text.
package androidx.activity;

public class u_2 {
    public static String f(int i, StringBuilder sb) {
        return sb.append(i).toString();
    }
}

// Stand-in for an R8 string outline (cleaned name app.text.StateNames): a StringBuilder started with c.
package app.text;

public final class StateNames {
    public static StringBuilder startWith(char c) {
        return new StringBuilder().append(c);
    }
}

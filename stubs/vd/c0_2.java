// Stand-in for OkHttp ResponseBody (obfuscated): z() is string() of the body read by w_2.
package vd;

public final class c0_2 {
    private final String text;

    public c0_2(String text) {
        this.text = text;
    }

    public String z() {
        return text;
    }
}

// Stand-in for PermissionX ChainTask (obfuscated): finish() reports the result.
package ma;

public interface b_2 {
    void finish();
}

// Stand-in for PermissionX ExplainReasonCallback (obfuscated): d() is onExplainReason.
package ja;

import java.util.List;

public interface a_2 {
    void d(ma.x_2 scope, List<String> deniedList);
}

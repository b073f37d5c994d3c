// Stand-in for PermissionX ChainTask: finish() reports the result.
package com.permissionx.guolindev.request;

public interface ChainTask {
    void finish();
}

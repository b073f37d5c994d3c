// Stand-in for PermissionX PermissionMediator (renamed): permissions() starts a request.
package app.permission;

import android.app.Activity;

import java.util.Arrays;

import permissionrequest.PermissionRequest;

public class PermissionRequestBuilder extends b2.a_2 {
    public PermissionRequestBuilder(Activity activity) {
        super(activity);
    }

    public PermissionRequestBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment);
    }

    public PermissionRequest permissions(String... permissions) {
        return new PermissionRequest(a, Arrays.asList(permissions));
    }
}

// Stand-in for PermissionX PermissionMediator (renamed): permissions() starts a request.
package app.permission;

import android.app.Activity;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.Arrays;

public class PermissionRequestBuilder extends b2.a_2 {
    public PermissionRequestBuilder(Activity activity) {
        super(activity);
    }

    public PermissionRequestBuilder(androidx.fragment.app.Fragment fragment) {
        super(fragment);
    }

    public PermissionBuilder permissions(String... permissions) {
        // Passed as given; PermissionX first sorts out special and SDK-dependent permissions.
        return new PermissionBuilder(a, Arrays.asList(permissions));
    }
}

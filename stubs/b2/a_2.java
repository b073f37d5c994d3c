// Stand-in for PermissionX PermissionMediator + ForwardScope (obfuscated, R8-merged): e() starts a request;
// g() shows the forward-to-settings dialog. Request is the invisible fragment that asks the system.
package b2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Asks Android for runtime permissions through a headless fragment added to the activity and
 * removed once the system answers, reporting those denied with no rationale to show; g shows a
 * non-cancelable dialog whose positive button opens this app's settings page and calls b's finish
 * on return, and whose optional negative button calls it at once.
 */
public class a_2 {
    public final Activity a;
    public final com.permissionx.guolindev.request.PermissionBuilder b;

    public a_2(Activity activity) {
        this.a = activity;
        this.b = null;
    }

    public a_2(androidx.fragment.app.Fragment fragment) {
        this(fragment.getActivity());
    }

    public a_2(com.permissionx.guolindev.request.PermissionBuilder request) {
        this.a = request.activity;
        this.b = request;
    }

    public com.permissionx.guolindev.request.PermissionBuilder e(String... permissions) {
        return new com.permissionx.guolindev.request.PermissionBuilder(a, Arrays.asList(permissions));
    }

    public void g(List<String> permissions, String message, String positiveText, String negativeText) {
        AlertDialog.Builder d = new AlertDialog.Builder(a).setMessage(message).setCancelable(false)
                .setPositiveButton(positiveText, (dlg, w) -> Request.settings(a, b::finish));
        if (negativeText != null) d.setNegativeButton(negativeText, (dlg, w) -> b.finish());
        d.show();
    }

    public static final class Request extends Fragment {
        private List<String> permissions;
        private Consumer<List<String>> onResult;
        private Runnable onBack;

        private static Request add(Activity activity) {
            Request f = new Request();
            activity.getFragmentManager().beginTransaction().add(f, "permission").commitNow();
            return f;
        }

        // Asks for the permissions; onResult gets the permanently denied ones.
        public static void run(Activity activity, List<String> permissions, Consumer<List<String>> onResult) {
            Request f = add(activity);
            f.permissions = permissions;
            f.onResult = onResult;
            f.requestPermissions(permissions.toArray(new String[0]), 1);
        }

        // Opens this app's settings page; onBack runs when the user comes back.
        public static void settings(Activity activity, Runnable onBack) {
            Request f = add(activity);
            f.onBack = onBack;
            f.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)), 2);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] p, int[] results) {
            Activity act = getActivity();
            List<String> never = new ArrayList<>();
            for (String s : permissions) {
                if (act.checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED
                        && !act.shouldShowRequestPermissionRationale(s)) never.add(s);
            }
            done();
            onResult.accept(never);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            done();
            if (onBack != null) onBack.run();
        }

        private void done() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

// Stand-in for AndroidX FragmentActivity: hosts one FragmentManager and moves its fragments with the
// activity (created in onCreate, views and start in onStart, resume in onResume, and back down);
// permission answers for a fragment's request go back to that fragment.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManagerImpl fragments = new FragmentManagerImpl(this, null);
    private final ArrayList<Fragment> permissionAskers = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** getSupportFragmentManager */
    public FragmentManagerImpl s() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike AndroidX, fragments are not restored from savedInstanceState; only fragments
        // added after this point are managed.
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        int i = permissionAskers.indexOf(fragment);
        if (i < 0) {
            permissionAskers.add(fragment);
            i = permissionAskers.size() - 1;
        }
        requestPermissions(permissions, ((i + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i = (requestCode >> 16) - 1;
        if (i >= 0 && i < permissionAskers.size()) {
            permissionAskers.get(i).onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Activity results for a fragment's startActivityForResult go back to that fragment the same way.
    private final ArrayList<Fragment> resultAskers = new ArrayList<>();

    void startActivityFromFragment(Fragment fragment, android.content.Intent intent, int requestCode) {
        int i = resultAskers.indexOf(fragment);
        if (i < 0) {
            resultAskers.add(fragment);
            i = resultAskers.size() - 1;
        }
        startActivityForResult(intent, ((i + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        int i = (requestCode >> 16) - 1;
        if (i >= 0 && i < resultAskers.size()) {
            resultAskers.get(i).onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

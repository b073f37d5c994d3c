/*
 * Lists the media files found on storage in two tabs, pictures and videos. Each tab shows a
 * singleton fragment in sourcesContainer. showFragment hides the other tab's fragment, then adds
 * the chosen one the first time and only shows it after that, so each fragment keeps its state.
 * The scan starts through an activity-scoped ScanViewModel once storage permission is granted.
 * onActivityResult routes detail-screen results to the matching fragment by request code.
 */
package com.ralrobex.scanlibrary.img;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.nicai.caixunhelper.R;

import app.binding.SourcesItemBinding;
import app.click.ScreenActionClickListener;
import com.permissionx.guolindev.callback.RequestCallback;
import app.permission.PermissionRequestBuilder;
import app.scan.ActionClickListener;
import app.scan.ImageSourceFragment;
import app.scan.NoOpClickListener;
import app.scan.ScanBaseActivity;
import app.scan.ScanViewModel;
import app.scan.VideoSourceFragment;

/** Scans the phone storage and shows the found pictures or videos, one tab each. */
public class SDSourcesActivity extends ScanBaseActivity {
    public static final int FLAG = 0;
    /**
     * Holds the simple class name of the fragment for the tab last chosen.
     */
    public String currentTag;
    public SourcesItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SourcesItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Setting a click listener makes the root clickable, so it absorbs taps on empty areas.
        binding.getRoot().setOnClickListener(NoOpClickListener.INSTANCE);
        binding.backButton.setOnClickListener(new ScreenActionClickListener(this, 21));
        binding.picTab.setOnClickListener(new ActionClickListener(this, binding, 1));
        // Shows the video fragment, highlights the video tab and resets the picture tab to grey.
        binding.videoTab.setOnClickListener(v -> {
            currentTag = VideoSourceFragment.class.getSimpleName();
            showFragment(VideoSourceFragment.getInstance());
            binding.videoTab.setTextColor(Color.WHITE);
            binding.videoTab.setBackgroundResource(R.drawable.video_select_true_shap);
            binding.picTab.setTextColor(Color.parseColor("#979797"));
            binding.picTab.setBackgroundResource(R.drawable.pic_select_default_shap);
        });
        // Scoped to this activity, so any fragment that looks it up by activity gets the same
        // instance.
        ScanViewModel viewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        // Storage first: the scan starts once it is granted; a refusal closes the screen.
        new PermissionRequestBuilder(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request((RequestCallback) (allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                viewModel.startScan();
            } else {
                // Lists the denied permissions in a long toast, then closes the screen.
                Toast.makeText(this, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
                finish();
            }
        });
        // Opens the picture tab straight away, before the permission result arrives, so the list
        // is on screen while the scan begins.
        binding.picTab.performClick();
    }

    /** Shows fragment in the container, hiding the other tab's fragment. */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : new Fragment[]{ImageSourceFragment.getInstance(), VideoSourceFragment.getInstance()}) {
            // Compared by identity; only fragments already added can be hidden.
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        // Adding the fragment only once keeps it from being attached twice when its tab is clicked
        // again.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.sourcesContainer, fragment);
        }
        // commit is asynchronous, and the change is applied on a later main-thread pass.
        transaction.commit();
    }

    /** The detail screens are started from this activity; their results belong to the tabs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 102 goes to the image tab and code 100 to the video tab; any other code reaches
        // only super.
        if (requestCode == 102) {
            ImageSourceFragment.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 100) {
            VideoSourceFragment.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Shows the scan's videos in a three-column grid and keeps them in step with the activity-scoped
 * ScanViewModel. onViewCreated builds the adapter over this fragment's own items list and observes
 * videoLiveData, refilling that same list on each emission, so the adapter always reads one list
 * object. When a screen started from here returns RESULT_OK with a "position" extra, that entry is
 * dropped and the empty view updated. getInstance hands out one shared fragment, and onDestroy
 * clears it.
 */
package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nicai.caixunhelper.R;

import java.util.ArrayList;

import app.gallery.ImageGridAdapter;

/** Grid of the videos found by the scan; a tap opens the video screen. */
public final class VideoSourceFragment extends ScanBaseFragment {
    /**
     * Created on first use and cleared only when this same object is destroyed, so an older
     * fragment cannot clear a newer one.
     */
    public static VideoSourceFragment instance;
    /**
     * The adapter's backing list; it is changed in place and never replaced, so the adapter keeps
     * seeing its contents.
     */
    public final ArrayList<DirectoryInfo> items = new ArrayList<>();
    public ImageGridAdapter adapter;

    public static VideoSourceFragment getInstance() {
        if (instance == null) {
            instance = new VideoSourceFragment();
        }
        return instance;
    }

    // The shared instance goes with its activity, so a later screen gets a new fragment.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.scan_fragment_video_source, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        View emptyView = view.findViewById(R.id.emptyView);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Drops entries left from an earlier view of the same fragment before the observer refills
        // the list.
        items.clear();
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        adapter = new ImageGridAdapter(items, requireActivity());
        recyclerView.setAdapter(adapter);
        // Scoped to the activity, so every fragment of that activity reads the same scan results.
        ScanViewModel viewModel = new ViewModelProvider(requireActivity()).get(ScanViewModel.class);
        // Bound to the view's lifecycle, so a recreated view does not leave an older observer
        // running.
        viewModel.videoLiveData.observe(getViewLifecycleOwner(), (Observer<ArrayList<DirectoryInfo>>) list -> {
            items.clear();
            items.addAll(list);
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // adapter is null until the view has been created, so a result that arrives earlier
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && intent != null && adapter != null) {
            // The int overload removes by index, and a missing extra means index 0.
            items.remove(intent.getIntExtra("position", 0));
            adapter.notifyDataSetChanged();
            getView().findViewById(R.id.emptyView).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}

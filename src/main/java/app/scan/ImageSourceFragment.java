package app.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.builders.Preconditions;
import app.camera.handlers.ListenerDispatcher;
import app.click.ActivityClickListener;
import app.click.ActivityClickListener2;
import app.click.ToolClickListener;
import app.click.ToolClickListener2;
import app.databinding.FragmentScanImageSourceBinding;
import app.dialog.LoadingDialog;
import app.gallery.ImageGridAdapter;
import app.lifecycle.LifecycleScopes;

import threadcontext.MainDispatcherHolder;

/**
 * Grid of scanned images, with select-all, cancel, delete and recover actions.
 */
public final class ImageSourceFragment extends ScanBaseFragment {
    public ImageGridAdapter adapter;
    public FragmentScanImageSourceBinding binding;
    /**
     * Shared across getInstance calls; the first call creates it.
     */
    public static ImageSourceFragment instance;
    public ArrayList<DirectoryInfo> selectedItems;
    public CountDownLatch latch;
    public LoadingDialog loadingDialog;
    public final ArrayList<DirectoryInfo> items = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. This removes by index, defaulting to 0; an index outside the
        // list throws IndexOutOfBoundsException.
        if (resultCode == -1 && intent != null) {
            items.remove(intent.getIntExtra("position", 0));
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                this.adapter.publishSelection();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without attaching to the container; the fragment system attaches the returned
        // root.
        FragmentScanImageSourceBinding binding = FragmentScanImageSourceBinding.inflate(inflater, group, false);
        this.binding = binding;
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Shown before observing; ScanResultConsumer dismisses it when a batch arrives.
        this.loadingDialog = new LoadingDialog(requireActivity(), com.nicai.caixunhelper.R.style.dialog);
        this.loadingDialog.show();
        // Scoped to the activity, so scan results are shared with other fragments of that
        // activity.
        ScanViewModel viewModel = new ViewModelProvider(requireActivity()).get(ScanViewModel.class);
        FragmentScanImageSourceBinding binding = this.binding;
        if (binding != null) {
            // Cleared before the adapter is built because the adapter receives this same list;
            // later appends appear after notifyDataSetChanged.
            this.items.clear();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
            this.adapter = new ImageGridAdapter(this.items, requireActivity());
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(this.adapter);
            LiveData liveData = viewModel.imgLiveData;
            FragmentActivity activity = requireActivity();
            // The activity is the lifecycle owner, so updates keep arriving for as long as the
            // activity is active.
            liveData.observe(activity, new ListenerDispatcher(new ScanResultConsumer(this, binding), 2));
            ImageGridAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.selectionListener = new SelectionCallback(this, binding);
            }
            binding.selectAllButton.setOnClickListener(new ActivityClickListener(this, 14));
            binding.cancelButton.setOnClickListener(new ToolClickListener(this, 15));
            binding.deleteButton.setOnClickListener(new ToolClickListener2(this, 16));
            binding.recoverButton.setOnClickListener(new ActivityClickListener2(this, 18));
        }
    }

    public static final ImageSourceFragment getInstance() {
        if (instance == null) {
            instance = new ImageSourceFragment();
        }
        ImageSourceFragment fragment = instance;
        return fragment;
    }

    /**
     * Empty list: returns early without notifying the adapter. The count label follows.
     */
    public final void setAllSelected(boolean flag) {
        if (this.items.size() <= 0) {
            return;
        }
        for (DirectoryInfo directoryInfo : this.items) {
            directoryInfo.selected = flag;
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            this.adapter.publishSelection();
        }
    }

    /**
     * true launches the delete coroutine and returns. false recovers the current selection, which
     * must be non-null here.
     */
    public final void loadImages(boolean z) {
        if (z) {
            LifecycleCoroutineScope scope = LifecycleScopes.get(this);
            Preconditions.launch(scope, MainDispatcherHolder.dispatcher, 0, DeleteFilesCoroutineKt.deleteFilesBlock(this), 2, null);
            return;
        }
        ArrayList<DirectoryInfo> arrayList = this.selectedItems;
        int size = arrayList.size();
        // The latch is sized to the selection and created before the coroutine launch or any load,
        // so both use this latch. With zero items, await returns at once.
        this.latch = new CountDownLatch(size);
        LifecycleCoroutineScope scope = LifecycleScopes.get(this);
        Preconditions.launch(scope, MainDispatcherHolder.dispatcher, 0, RecoverFileCoroutineKt.recoverFileBlock(this), 2, null);
        ArrayList<DirectoryInfo> arrayList2 = this.selectedItems;
        for (DirectoryInfo directoryInfo : arrayList2) {
            String str = directoryInfo.path;
            // One target per selected path; each counts the latch down once.
            Glide.with(this).asBitmap().load(str).into(new BitmapLoadTarget(this));
        }
    }
}

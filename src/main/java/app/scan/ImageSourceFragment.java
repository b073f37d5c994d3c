/*
 * Fragment that lists scanned images in a three-column grid with select-all, cancel, delete and
 * recover buttons. Scan batches arrive through the view model's imgLiveData, and
 * ScanResultConsumer appends them to items. SelectionCallback keeps selectedItems and the count
 * label in step with the adapter. To recover, it sizes latch to the selection and launches the
 * recover coroutine. It then starts one Glide bitmap load per selected path, and each load's
 * BitmapLoadTarget saves the image and counts the latch down. getInstance hands out a single
 * static instance, and onDestroy clears it.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;
import com.ralrobex.scanlibrary.img.ImgDetailsActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.BuildersKt;
import app.camera.handlers.ListenerDispatcher;
import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.databinding.FragmentScanImageSourceBinding;
import app.dialog.LoadingDialog;
import app.gallery.ImageGridAdapter;
import app.lifecycle.LifecycleScopes;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImageSourceFragment extends ScanBaseFragment {
    /**
     * Stays null until onViewCreated, so every use checks for null first.
     */
    public ImageGridAdapter adapter;
    public FragmentScanImageSourceBinding binding;
    /**
     * Shared across getInstance calls until the fragment is destroyed; the first call creates it.
     */
    public static ImageSourceFragment instance;
    /**
     * SelectionCallback assigns this list, and recovery reads its size, so a selection callback
     * must have run before a recovery starts.
     */
    public ArrayList<DirectoryInfo> selectedItems;
    /**
     * A new latch is made for each recovery, and its count starts at the number of selected items.
     */
    public CountDownLatch latch;
    /** Set by a load of the current recovery whose image could not be loaded or saved. */
    public boolean saveFailed;
    public LoadingDialog loadingDialog;
    /**
     * The adapter shares this list, and the field is final so the adapter keeps the same list
     * through every clear and append.
     */
    public final ArrayList<DirectoryInfo> items = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This removes by index, defaulting to 0; an index outside the list throws
        // IndexOutOfBoundsException.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            items.remove(intent.getIntExtra("position", 0));
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                // The grid is refreshed before the selection is published again, so the published
                // selection matches the shortened list.
                adapter.notifyDataSetChanged();
                this.adapter.publishSelection();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without a parent. onViewCreated and the click handlers use the binding that is
        // kept here.
        FragmentScanImageSourceBinding binding = (FragmentScanImageSourceBinding) ViewDataBinding.inflateInternal(
                inflater, com.nicai.caixunhelper.R.layout.fragment_scan_image_source, null, false, null);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The dialog stays up until ScanResultConsumer receives its first batch.
        this.loadingDialog = new LoadingDialog(requireActivity(), com.nicai.caixunhelper.R.style.dialog);
        this.loadingDialog.show();
        // The view model is scoped to the activity, so the scan results outlive this view and are
        // shared within that activity.
        ScanViewModel viewModel = new ViewModelProvider(requireActivity()).get(ScanViewModel.class);
        FragmentScanImageSourceBinding binding = this.binding;
        if (binding != null) {
            // Cleared because a recreated view observes again, and LiveData replays its last
            // batch, which would otherwise be appended a second time.
            this.items.clear();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
            this.adapter = new ImageGridAdapter(this.items, requireActivity());
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(this.adapter);
            LiveData liveData = viewModel.imgLiveData;
            LifecycleOwner owner = getViewLifecycleOwner();
            // The view is the lifecycle owner, so this observer and its binding go with the view,
            // and a recreated view observes once again.
            liveData.observe(owner, new ListenerDispatcher(new ScanResultConsumer(this, binding), 2));
            ImageGridAdapter adapter = this.adapter;
            if (adapter != null) {
                // Selection changes from the adapter update selectedItems and the count label.
                adapter.selectionListener = new SelectionCallback(this, binding);
            }
            binding.selectAllButton.setOnClickListener(new ActivityClickListener(this, 14));
            binding.cancelButton.setOnClickListener(new ToolClickListener(this, 15));
            binding.deleteButton.setOnClickListener(new ToolActionClickListener(this, 16));
            binding.recoverButton.setOnClickListener(new ScreenActionClickListener(this, 18));
        }
    }

    // The shared instance goes with its activity, so a later screen gets a new fragment.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the shared instance clears the field, so destroying any other instance leaves it in
        // place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Creates the fragment on the first call and returns that same object until onDestroy clears
     * it.
     */
    public static final ImageSourceFragment getInstance() {
        if (instance == null) {
            instance = new ImageSourceFragment();
        }
        return instance;
    }

    /**
     * Empty list: returns early without notifying the adapter. The count label follows.
     */
    public final void setAllSelected(boolean selected) {
        if (this.items.size() <= 0) {
            return;
        }
        // Changes the shared items in place, so notifyDataSetChanged redraws every cell with the
        // new flag.
        for (DirectoryInfo directoryInfo : this.items) {
            directoryInfo.selected = selected;
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            this.adapter.publishSelection();
        }
    }

    /**
     * true launches the delete coroutine and returns. false runs recovery of the selected images
     * into the gallery.
     */
    public final void deleteOrRecoverSelected(boolean delete) {
        if (delete) {
            LifecycleCoroutineScope scope = LifecycleScopes.get(this);
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, DeleteFilesCoroutineKt.deleteFilesBlock(this));
            return;
        }
        // The latch is built before the coroutine and the loads so that both use the same one. For
        // example, three selected paths give a count of 3, and three target callbacks are then
        // needed to release the waiter.
        this.latch = new CountDownLatch(this.selectedItems.size());
        // Reset for each run, so only failures from this recovery are reported.
        this.saveFailed = false;
        LifecycleCoroutineScope scope = LifecycleScopes.get(this);
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, RecoverFileCoroutineKt.recoverFileBlock(this));
        for (DirectoryInfo directoryInfo : this.selectedItems) {
            String path = directoryInfo.path;
            // One target per selected path; each counts the latch down once.
            RequestManagerRetriever retriever = Glide.getRetriever(getContext());
            Objects.requireNonNull(retriever);
            Objects.requireNonNull(getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
            RequestManager requestManager;
            // Off the main thread the load is bound to the application context rather than to this
            // fragment's lifecycle.
            if (Util.isOnBackgroundThread()) {
                requestManager = retriever.get(getContext().getApplicationContext());
            } else {
                if (getActivity() != null) {
                    retriever.frameWaiter.registerSelf(getActivity());
                }
                FragmentManager fragmentManager = getChildFragmentManager();
                Context context = getContext();
                // Visibility is passed to the retriever when binding the request manager.
                boolean visible = isAdded() && !isHidden() && getView() != null
                        && getView().getWindowToken() != null && getView().getVisibility() == View.VISIBLE;
                // On the main thread the request manager is tied to this fragment through its
                // child fragment manager, so loads follow the fragment's lifecycle.
                requestManager = retriever.supportFragmentGet(context, fragmentManager, this, visible);
            }
            RequestBuilder builder = requestManager.asBitmap().load(path);
            // Target callbacks run on the main thread executor. A null listener means no extra
            // request callbacks.
            builder.into(new BitmapLoadTarget(this), null, builder, Executors.MAIN_THREAD_EXECUTOR);
        }
    }
}

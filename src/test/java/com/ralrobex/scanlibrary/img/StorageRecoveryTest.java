/*
 * Drives the storage recovery screen end to end. Image and video files are written under the
 * external storage root, SDSourcesActivity is opened, and the test waits for ImageSourceFragment's
 * scan to fill its grid. The tests then cover what the scanner accepts, selecting cells and the
 * "(selected/total)" counter, saving chosen images or videos to the gallery through the content
 * resolver, deleting from disk, and the detail screens whose results are fed back so the grids
 * drop deleted items. The fragments are reached through static instance fields, which must be
 * cleared before each new activity is built.
 */
package com.ralrobex.scanlibrary.img;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.scan.BitmapLoadTarget;
import app.scan.DirectoryInfo;
import app.scan.ImageSourceFragment;
import app.scan.ScanViewModel;
import app.scan.VideoSourceFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageRecoveryTest {
    /**
     * The permission the screen asks for. open grants it up front, and the refusal test answers
     * the prompt with a denial.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Every file the tests write lives under this root, which the screen scans.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private SDSourcesActivity activity;
    private ImageSourceFragment isf;

    @Before
    public void reset() {
        // Clears the fragments left by an earlier activity, so getInstance hands back the ones
        // attached to the screen built next. The scanner test also calls this between its two
        // openings.
        ImageSourceFragment.instance = null;
        VideoSourceFragment.instance = null;
    }

    /** A noisy PNG (big enough to pass the 10 KiB rule) whose pixel (0,0) is corner. */
    private static byte[] png(int size, int corner) {
        // Seeding with the size makes each image the same on every run. Random opaque pixels
        // barely compress: 80 by 80 pixels at about three random bytes each is near 19 KB, while
        // the 8 by 8 image stays far below the limit.
        Random r = new Random(size);
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) b.setPixel(x, y, 0xFF000000 | r.nextInt());
        // The corner pixel is set after the noise, so it always holds the requested colour.
        b.setPixel(0, 0, corner);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private File put(String rel, byte[] data) throws Exception {
        File f = new File(root, rel);
        // Creates missing folders, so paths like Pictures/deep/b.jpg can be written at any depth.
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(data);
        }
        return f;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 passes of 10 ms, about 15 seconds. Each pass runs the main looper's queued
        // work, so results posted from background threads arrive.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        // A last idle and check, so a condition that never comes true fails the test instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen from its launcher entry and waits for the scan to reach the grid. */
    private void open() throws Exception {
        // Granting first means the screen starts its scan without showing the permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        activity = Robolectric.buildActivity(SDSourcesActivity.class).setup().get();
        // Lets the fragment attach, so getInstance returns it.
        ShadowLooper.idleMainLooper();
        isf = ImageSourceFragment.getInstance();
        await(() -> !isf.loadingDialog.isShowing());
    }

    private String count() {
        return isf.binding.countText.getText().toString();
    }

    private static void collect(View v, int id, List<View> out) {
        // Only shown views are collected, and the depth-first walk keeps them in layout order,
        // which lets the tests index cells by position.
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The grid cells' views with this id, in item order. */
    private List<View> cells(View grid, int id) {
        // Idling first lets the adapter lay out any change in the list before the views are
        // walked.
        ShadowLooper.idleMainLooper();
        List<View> out = new ArrayList<>();
        collect(grid, id, out);
        return out;
    }

    private Set<String> paths(List<DirectoryInfo> items) {
        Set<String> s = new HashSet<>();
        for (DirectoryInfo d : items) s.add(d.path);
        return s;
    }

    private File[] threeImages() throws Exception {
        // Three sizes give three widths, which the recovery test uses to tell the saved copies
        // apart. The extension-less Download/c is still expected in the scan.
        return new File[]{put("DCIM/a.png", png(80, Color.RED)), put("Pictures/deep/b.jpg", png(96, Color.GREEN)),
                put("Download/c", png(112, Color.BLUE))};
    }

    @Test
    public void scanListsFoundImagesWithCount() throws Exception {
        File[] f = threeImages();
        open();
        assertEquals(Set.of(f[0].getPath(), f[1].getPath(), f[2].getPath()), paths(isf.items));
        // The counter reads selected over found, and a fresh scan selects nothing.
        assertEquals("(0/3)", count());
        assertEquals(View.GONE, isf.binding.emptyView.getVisibility());
        assertEquals(3, cells(isf.binding.recyclerView, R.id.thumbImage).size());
    }

    @Test
    public void refusedStoragePermissionClosesScreen() throws Exception {
        threeImages();
        activity = Robolectric.buildActivity(SDSourcesActivity.class).setup().get();
        // The screen asks through a fragment tagged "permission". Its result is delivered
        // directly, and -1 is the denied grant value.
        android.app.Fragment ask = activity.getFragmentManager().findFragmentByTag("permission");
        ask.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        assertEquals("这些权限被拒绝: [" + WRITE + "]", ShadowToast.getTextOfLatestToast());
        // A denial both lists the refused permission in a toast and closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scannerRulesAndEmptyStorage() throws Exception {
        open();
        // With nothing on storage, the empty view shows and the list is empty.
        assertEquals(View.VISIBLE, isf.binding.emptyView.getVisibility());
        assertEquals(0, isf.items.size());

        // Each write below tests one rule. Only ok.png should survive: small.png is too small, and
        // the emoji folder, the .AndroidSystemImg folder, the .oct file and the .txt file are all
        // left out.
        byte[] big = png(80, Color.RED);
        File ok = put("a/ok.png", big);
        put("a/small.png", png(8, Color.RED));
        put("emoji/e.png", big);
        put("x/.AndroidSystemImg/s.png", big);
        put("a/cache.oct", big);
        put("a/notes.txt", new byte[20000]);
        // The videos are kept even when tiny or under an emoji path, and only the zero-byte
        // empty.mp4 is dropped.
        File clip = put("Movies/clip.mp4", new byte[]{1, 2, 3});
        File avi = put("e/emoji.avi", new byte[]{1});
        put("Movies/empty.mp4", new byte[0]);
        // The screen opened above holds the old scan, so the static fragments are cleared and the
        // screen is opened again to rescan.
        reset();
        open();
        assertEquals(Set.of(ok.getPath()), paths(isf.items));
        // Found videos are not in the image fragment. They are published through ScanViewModel's
        // live data on the activity.
        ScanViewModel vm = new androidx.lifecycle.ViewModelProvider(activity).get(ScanViewModel.class);
        assertEquals(Set.of(clip.getPath(), avi.getPath()), paths(vm.videoLiveData.getValue()));
    }

    @Test
    public void tickSelectAllAndCancelUpdateCount() throws Exception {
        threeImages();
        open();
        // Tapping one cell's check selects that item. Select-all then selects every item, and
        // cancel clears the selection, with the counter following each step.
        cells(isf.binding.recyclerView, R.id.selectCheck).get(1).performClick();
        assertEquals("(1/3)", count());
        isf.binding.selectAllButton.performClick();
        assertEquals("(3/3)", count());
        assertEquals(3, isf.selectedItems.size());
        isf.binding.cancelButton.performClick();
        assertEquals("(0/3)", count());
        assertEquals(0, isf.selectedItems.size());
    }

    @Test
    public void recoverSavesSelectedIntoGallery() throws Exception {
        threeImages();
        open();
        isf.binding.recoverButton.performClick();
        // With nothing selected, recovery stops at a toast before touching storage.
        assertEquals("请至少选中一个文件", ShadowToast.getTextOfLatestToast());

        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream[] outs = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        // The shadow resolver gives inserts ids 1, 2 and so on under the images URI. Registering
        // streams for ids 1 and 2 catches the bytes of both saves.
        for (int i = 0; i < 2; i++) resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1)), outs[i]);
        List<View> checks = cells(isf.binding.recyclerView, R.id.selectCheck);
        checks.get(0).performClick();
        checks.get(2).performClick();
        isf.binding.recoverButton.performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // One gallery insert per selected image, each saved as JPEG.
        assertEquals(2, resolver.getInsertStatements().size());
        assertEquals("image/jpeg", resolver.getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
        Set<Integer> want = new HashSet<>(), got = new HashSet<>();
        // Widths are compared as sets because the order of the saves is not fixed. Items 0 and 2
        // must match the two streams.
        for (int i : new int[]{0, 2}) want.add(BitmapFactory.decodeFile(isf.items.get(i).path).getWidth());
        for (ByteArrayOutputStream o : outs) got.add(BitmapFactory.decodeByteArray(o.toByteArray(), 0, o.size()).getWidth());
        assertEquals(want, got);
    }

    @Test
    public void recoverOfVanishedImageSaysFailed() throws Exception {
        threeImages();
        open();
        cells(isf.binding.recyclerView, R.id.selectCheck).get(0).performClick();
        // The file is removed after it was selected, so the save cannot read it and reports
        // failure.
        assertTrue(new File(isf.items.get(0).path).delete());
        isf.binding.recoverButton.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearAfterSavedLoadCountsOnce() throws Exception {
        open();
        // Models waiting on two bitmap loads. A target that delivers a bitmap and is then cleared
        // must count down only once, leaving 1 of 2.
        isf.latch = new CountDownLatch(2);
        BitmapLoadTarget t = new BitmapLoadTarget(isf);
        t.onResourceReady(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null);
        t.onLoadCleared(null);
        assertEquals(1, isf.latch.getCount());
    }

    @Test
    public void deleteRemovesSelectedFromDiskAndGrid() throws Exception {
        threeImages();
        open();
        isf.binding.deleteButton.performClick();
        assertEquals("请至少选中一个文件", ShadowToast.getTextOfLatestToast());
        // The item is kept before deleting, so the test can check that both disk and list lost it.
        DirectoryInfo victim = isf.items.get(1);
        cells(isf.binding.recyclerView, R.id.selectCheck).get(1).performClick();
        isf.binding.deleteButton.performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(victim.path).exists());
        // After deletion the list, the counter and the grid all shrink to two, and the selection
        // resets to zero.
        assertEquals(2, isf.items.size());
        assertFalse(isf.items.contains(victim));
        assertEquals("(0/2)", count());
        assertEquals(2, cells(isf.binding.recyclerView, R.id.thumbImage).size());
    }

    @Test
    public void imageDetailsSavesThenDeletes() throws Exception {
        threeImages();
        open();
        DirectoryInfo item = isf.items.get(2);
        ((View) cells(isf.binding.recyclerView, R.id.thumbImage).get(2).getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgDetailsActivity.class.getName(), next.getComponent().getClassName());
        ImgDetailsActivity details = Robolectric.buildActivity(ImgDetailsActivity.class, next).setup().get();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(details.getContentResolver());
        // A fresh resolver's first insert gets id 1, so this stream catches the saved image.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        details.findViewById(R.id.saveButton).performClick();
        assertEquals("保存成功\n请前去相册查看", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        Bitmap orig = BitmapFactory.decodeFile(item.path);
        assertEquals(orig.getWidth(), saved.getWidth());

        // Delete removes the file and finishes with a result. The result has to be passed back to
        // the source screen by hand before its grid updates.
        details.findViewById(R.id.deleteButton).performClick();
        assertFalse(new File(item.path).exists());
        assertTrue(details.isFinishing());
        shadowOf(activity).receiveResult(next, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals(2, isf.items.size());
        assertFalse(isf.items.contains(item));
        assertEquals("(0/2)", count());
    }

    @Test
    public void videoDetailsPreviewsPlaysRecoversDeletes() throws Exception {
        byte[] bytes = {9, 8, 7, 6, 5};
        File clip = put("Movies/clip.mp4", bytes);
        open();
        activity.findViewById(R.id.videoTab).performClick();
        ShadowLooper.idleMainLooper();
        VideoSourceFragment vsf = VideoSourceFragment.getInstance();
        View grid = vsf.getView().findViewById(R.id.recyclerView);
        ((View) cells(grid, R.id.videoBadge).get(0).getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(clip.getPath(), ((DirectoryInfo) next.getSerializableExtra("videoInfo")).path);
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, next).setup().get();
        ShadowVideoView video = shadowOf(details.videoView);
        assertEquals(clip.getPath(), video.getVideoPath());
        // Firing onPrepared starts the preview. Two idle seconds later the video is playing, and
        // by four seconds it has stopped, so the preview plays only briefly.
        video.getOnPreparedListener().onPrepared(null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());

        // Play-all starts playback and drops the prepared listener, so a later prepare will not
        // restart the preview.
        details.findViewById(R.id.playAllButton).performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertNull(video.getOnPreparedListener());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(details.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        details.findViewById(R.id.recoverButton).performClick();
        assertEquals("保存成功\n请前去相册查看", ShadowToast.getTextOfLatestToast());
        // Recovery copies the video bytes verbatim into the gallery entry at id 1.
        assertArrayEquals(bytes, out.toByteArray());

        details.findViewById(R.id.deleteButton).performClick();
        assertFalse(clip.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // A RESULT_OK result fed back removes the video from its grid, which then shows the empty
        // view.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals(0, vsf.items.size());
        assertEquals(View.VISIBLE, vsf.getView().findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void tabsSwitchGridsAndColours() throws Exception {
        open();
        TextView pic = activity.findViewById(R.id.picTab), video = activity.findViewById(R.id.videoTab);
        // The active tab's text is white and the inactive one is #979797. Switching tabs swaps
        // these colours and which fragment is hidden.
        assertEquals(Color.WHITE, pic.getCurrentTextColor());
        assertEquals(Color.parseColor("#979797"), video.getCurrentTextColor());
        video.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.WHITE, video.getCurrentTextColor());
        assertEquals(Color.parseColor("#979797"), pic.getCurrentTextColor());
        assertFalse(VideoSourceFragment.getInstance().isHidden());
        assertTrue(isf.isHidden());
        pic.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(isf.isHidden());
        assertTrue(VideoSourceFragment.getInstance().isHidden());
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}

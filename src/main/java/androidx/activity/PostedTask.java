/*
 * Another Runnable that dispatches on kind: the constructor stores a target and an integer kind,
 * and run() casts target to the type that kind needs and performs one action. The actions include
 * camera and capture cleanup, loading emoji font metadata, process lifecycle events, side-sheet
 * settling, the scanner timeout, the clock text and saving an avatar image. Kind 7 calls
 * loadEmojiMetadata, which holds the loader's mLock only for its checks and for delivering the
 * result. The font fetch and parsing happen outside the lock.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Trace;
import android.widget.Toast;

import androidx.appcompat.widget.f1_2;
import androidx.core.graphics.TypefaceCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;

import com.ralrobex.pic_toolslibrary.PicToolsMainActivity;
import com.ralrobex.pic_toolslibrary.WelcomeActivity;
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.ralrobex.smalltoolslibrary.AvatarMakeActivity;
import com.ralrobex.smalltoolslibrary.ClockActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.itextpdf.kernel.counter.data.EventDataHandler;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import app.camera.CameraImpl;
import app.camera.StreamingSession;

import androidx.core.util.Preconditions;
import app.core.CaptureResources;
import app.core.CaptureTask;
import kotlin.jvm.internal.Intrinsics;
import app.core.Logger;
import app.image.QrCodeSaver;
import app.media.ScanCompletedListener;
import app.picker.ImagePickFragment;
import app.processing.YuvToJpegProcessor;
import app.refresh.RefreshScheduler;

/**
 * Same dispatch scheme as DeferredTask. kind picks the action and target is the target. Codes
 * without a case, such as 14, fall into default.
 */
public final class PostedTask implements Runnable
{
    /**
     * Stored as Object and cast in run() to whatever type the kind needs.
     */
    public final Object target;
    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int kind;

    public PostedTask(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the emoji metadata from a fetched font and reports the outcome to listener mCallback.
     * Every failure is passed to mCallback.onFailed instead of being thrown.
     */
    private final void loadEmojiMetadata()
    {
        // target is cast without checking kind. Only case 7 calls this method.
        FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) target;
        synchronized (loader.mLock) {
            // A null mCallback means nobody is waiting, so the method returns before any fetch work.
            if (loader.mCallback == null) {
                return;
            }
        }
        try {
            // The fetch runs outside mLock, so a slow font request does not block other code
            // waiting on that lock.
            FontInfo result = loader.retrieveFontInfo();
            int resultCode = result.mResultCode;
            if (resultCode == 2) {
                /* 只获取并释放一次锁 */
                synchronized (loader.mLock) {
                }
            }
            // Any code other than 0, including 2, aborts here. For example, code 3 gives
            // "fetchFonts result is not OK. (3)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo repo;
            try {
                // Two nested trace sections. Each catch closes only its own level, so every
                // beginSection is ended exactly once, whether the build succeeds or fails.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper config = loader.mFontProviderHelper;
                Context context = loader.mContext;
                Objects.requireNonNull(config);
                FontInfo[] results = {result};
                // The one-element array holds the fetched font, and null means no cancellation
                // signal.
                Typeface typeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfo(context, null, results, 0);
                // Maps the font file from its URI into a buffer. MetadataListReader then reads the
                // emoji metadata from that buffer.
                ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.mContext, null, result.mUri);
                // If either the typeface or the font buffer is null, the whole load fails.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // A parse failure goes through the catch blocks below and reaches onFailed
                    // like any other error.
                    repo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                } catch (Throwable innerError) {
                    Trace.endSection();
                    throw innerError;
                }
                Trace.endSection();
            } catch (Throwable buildError) {
                Trace.endSection();
                throw buildError;
            }
            // Ends the outer buildTypeface section after a successful build.
            Trace.endSection();
            // mCallback is read again under the lock because it may have become null since the
            // first check. Delivery happens while still holding the lock.
            synchronized (loader.mLock) {
                EmojiCompat.MetadataRepoLoaderCallback listener = loader.mCallback;
                if (listener != null) {
                    listener.onLoaded(repo);
                }
            }
            // cleanUp() runs after both success and failure.
            loader.cleanUp();
        } catch (Throwable error) {
            synchronized (loader.mLock) {
                EmojiCompat.MetadataRepoLoaderCallback listener2 = loader.mCallback;
                if (listener2 != null) {
                    listener2.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                /* 执行一次待运行任务后清空 */
                ComponentActivity.f_2 pending = (ComponentActivity.f_2) this.target;
                // If the runnable throws, pending.b is not cleared, because it is reset only after
                // a normal return.
                Runnable runnable = pending.b;
                if (runnable != null) {
                    runnable.run();
                    pending.b = null;
                    return;
                }
                return;
            }
            case 1:
                ((f1_2) this.target).a();
                return;
            case 2: {
                CameraImpl.StateCallback.PendingTask pendingTask = (CameraImpl.StateCallback.PendingTask) this.target;
                if (!pendingTask.cancelled) {
                    // Cancelled tasks do nothing. Otherwise the owner must be in state 6, or
                    // checkState fails before resume().
                    Preconditions.checkState(pendingTask.parent.owner.state == 6, null);
                    pendingTask.parent.owner.resume();
                    return;
                }
                return;
            }
            case 3:
                StreamingSession.process((StreamingSession) this.target);
                return;
            case 4: {
                YuvToJpegProcessor processor = (YuvToJpegProcessor) this.target;
                synchronized (processor.lock) {
                    // A second close does nothing. closed is set even when output is not closed
                    // here, matching the log message about deferring the close.
                    if (!processor.closed) {
                        processor.closed = true;
                        if (processor.pendingCount != 0 || processor.output == null) {
                            Logger.debug("YuvToJpegProcessor", "close() called while processing. Will close after completion.", null);
                        } else {
                            Logger.debug("YuvToJpegProcessor", "No processing in progress. Closing immediately.", null);
                            // This branch runs only when pendingCount is 0 and output is set.
                            processor.output.close();
                        }
                    }
                    return;
                }
            }
            case 5: {
                CaptureResources resources = (CaptureResources) this.target;
                synchronized (resources.lock) {
                    // The released flag makes repeat runs harmless. It is set last, so if any
                    // close step throws, it stays false.
                    if (!resources.released) {
                        // The reader is closed, then the surface is released, and only then is the
                        // listener told, so the listener runs after both are gone.
                        resources.reader.close();
                        resources.surface.release();
                        resources.releaseListener.onReleased();
                        resources.released = true;
                    }
                    return;
                }
            }
            case 6: {
                CaptureTask captureTask = (CaptureTask) this.target;
                // true interrupts the task if it is already running.
                captureTask.future.cancel(true);
                return;
            }
            case 7:
                loadEmojiMetadata();
                return;
            case 8: {
                androidx.lifecycle.ProcessLifecycleOwner lifecycleOwner = (androidx.lifecycle.ProcessLifecycleOwner) this.target;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                // ON_PAUSE goes out only when mResumedCounter is 0. ON_STOP also needs
                // mStartedCounter to be 0 and mPauseSent to be set, so it never comes before a pause
                // has been recorded.
                if (lifecycleOwner.mResumedCounter == 0) {
                    lifecycleOwner.mPauseSent = true;
                    lifecycleOwner.mRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.mStartedCounter == 0 && lifecycleOwner.mPauseSent) {
                    // mStopSent is set only after ON_STOP has been handled.
                    lifecycleOwner.mRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.mStopSent = true;
                    return;
                }
                return;
            }
            case 9: {
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                // The next screen starts before finish(), so the welcome screen is replaced rather
                // than just closed.
                Intent intent = new Intent(welcomeActivity, PicToolsMainActivity.class);
                welcomeActivity.startActivity(intent);
                welcomeActivity.finish();
                return;
            }
            case 10: {
                ImagePickFragment imagePicker = (ImagePickFragment) this.target;
                // When images are selected, this case does nothing.
                if (imagePicker.imagePaths.isEmpty()) {
                    // Toast duration 0 is the short length. The context comes from hostContext().
                    Toast.makeText(imagePicker.hostContext(), "请选择图片", 0).show();
                }
                return;
            }
            case 11:
                SpyglassToolsActivity spyglassToolsActivity = (SpyglassToolsActivity) this.target;
                Intrinsics.checkNotNullParameter(spyglassToolsActivity, "this$0");
                spyglassToolsActivity.takePhoto();
                return;
            case 12: {
                AvatarMakeActivity avatarMakeActivity = (AvatarMakeActivity) this.target;
                Objects.requireNonNull(avatarMakeActivity);
                try {
                    // The cache must be enabled and built before getDrawingCache supplies the
                    // bitmap to save.
                    avatarMakeActivity.avatarView.setDrawingCacheEnabled(true);
                    avatarMakeActivity.avatarView.buildDrawingCache(true);
                    // The drawing cache is never disabled or destroyed here, so it stays enabled
                    // after the save.
                    String path = QrCodeSaver.saveBitmap(avatarMakeActivity,
                            avatarMakeActivity.avatarView.getDrawingCache(), "/工具箱/头像制作/",
                            "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                    if (path != null) {
                        // The scan listener receives the activity, the path and 1.
                        MediaScannerConnection.scanFile(avatarMakeActivity, new String[]{path}, null, new ScanCompletedListener(avatarMakeActivity, path, 1));
                    } else {
                        // A failed save and an exception both just close the loading dialog.
                        QrCodeSaver.loadingDialog.dismiss();
                    }

                } catch (Exception e) {
                    QrCodeSaver.loadingDialog.dismiss();
                }
                return;
            }
            case 13: {
                ClockActivity.ClockTask clockTask = (ClockActivity.ClockTask) this.target;
                // Two separate Date instances are used. Near midnight, the time and date shown can
                // come from different days. The time reads like 09:05:03.
                clockTask.owner.timeText.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                // The pattern puts the characters 年, 月 and 日 after the year, month and day.
                clockTask.owner.dateText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                return;
            }
            case 15:
                ((CarouselLayoutManager) this.target).o1();
                return;
            case 16: {
                SideSheetBehavior.StateSettlingTracker stateSettler = (SideSheetBehavior.StateSettlingTracker) this.target;
                // isContinueSettlingRunnablePosted is cleared before the settle step continues.
                stateSettler.isContinueSettlingRunnablePosted = false;
                ViewDragHelper dragHelper = stateSettler.this$0.viewDragHelper;
                // While the helper is still settling, continueSettlingToState runs again. Once
                // settling ends, the final state is applied only if state is still 2.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    // While settling continues, the same targetState is passed back to
                    // continueSettlingToState.
                    stateSettler.continueSettlingToState(stateSettler.targetState);
                    return;
                } else {
                    SideSheetBehavior sideSheetBehavior = stateSettler.this$0;
                    if (sideSheetBehavior.state == 2) {
                        // If state changed away from 2 during settling, targetState is dropped.
                        sideSheetBehavior.setStateInternal(stateSettler.targetState);
                        return;
                    }
                    return;
                }
            }
            case 17:
                ((EventDataHandler) this.target).tryProcessRest();
                return;
            case 18: {
                com.journeyapps.barcodescanner.CaptureManager scanner = (com.journeyapps.barcodescanner.CaptureManager) this.target;
                Objects.requireNonNull(scanner);
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                // RESULT_CANCELED (0) is returned with the TIMEOUT extra set to true.
                intent.putExtra("TIMEOUT", true);
                scanner.activity.setResult(0, intent);
                // setResult comes first so the timeout result is in place before the activity
                // finishes.
                scanner.closeAndFinish();
                return;
            }
            default: {
                // Any kind without a case, such as 14 or values above 18, is treated as a
                // RefreshTask. A target of another type fails with ClassCastException.
                RefreshScheduler.RefreshTask refreshTask = (RefreshScheduler.RefreshTask) this.target;
                // The flag is cleared before refresh(), so it is false during the call and stays
                // false if refresh() throws.
                refreshTask.owner.scheduled = false;
                refreshTask.owner.refresh();
                return;
            }
        }
    }
}

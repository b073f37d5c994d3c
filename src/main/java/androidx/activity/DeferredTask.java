/*
 * Packs many unrelated deferred actions into one Runnable type. The constructor stores a target
 * object and an integer kind, and run() switches on kind, casts target and performs that one
 * action. The actions range from invalidating a menu and dispatching camera sessions to saving
 * drawn or sketched pictures and starting a media scan of the file. The class keeps no state of
 * its own, and every action runs on whichever thread executes it, so actions that touch views or
 * show toasts must be posted to the main thread.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralrobex.pic_toolslibrary.PictureSketchActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.smalltoolslibrary.DrawActivity;
import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.camera.CameraController;
import app.camera.CameraSession;
import app.camera.SessionRegistry;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import kotlin.jvm.internal.Intrinsics;

import com.tapadoo.alerter.Alerter;
import kotlin.jvm.functions.Function0;
import app.image.QrCodeSaver;
import app.click.MediaScanCompleteListener;
import app.scan.SavedImageScanListener;
import app.task.BackgroundTask;
import app.util.DialogUtils;

/**
 * One Runnable for many posted tasks. kind selects the action, and target is cast to the type that
 * case expects. A mismatched pair fails with ClassCastException only when run.
 */
public final class DeferredTask implements Runnable
{
    /**
     * Stored as Object so that one class can serve every case. run() casts it to the type that
     * kind requires.
     */
    public final Object target;
    /**
     * Fixed at construction, so a given instance always performs the same action.
     */
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                i_2.b((i_2) this.target);
                return;
            case 2:
                ((Toolbar) this.target).p();
                return;
            case 3:
                ((CameraController) this.target).update();
                return;
            case 4:
                SessionRegistry.DeviceStateCallback stateCallback = (SessionRegistry.DeviceStateCallback) this.target;
                Objects.requireNonNull(stateCallback);
                // Both sets are copied while holding the owner's lock, and sessions are dispatched
                // after it is released. The LinkedHashSet keeps a session found in both sets once,
                // with pending ones first.
                LinkedHashSet sessions = new LinkedHashSet();
                synchronized (stateCallback.owner.lock) {
                    sessions.addAll(new LinkedHashSet(stateCallback.owner.pendingSessions));
                    sessions.addAll(new LinkedHashSet(stateCallback.owner.activeSessions));
                }
                Iterator it = sessions.iterator();
                while (it.hasNext()) {
                    CameraSession session = (CameraSession) it.next();
                    // Each session is passed to its own callback. Sessions added to the owner
                    // after the copy are not dispatched in this run.
                    session.callback().dispatch(session);
                }
                return;
            case 5:
                ImageCapture.OnImageSavedCallback captureCallback = (ImageCapture.OnImageSavedCallback) this.target;
                // The error goes to the callback; nothing is thrown to the caller.
                captureCallback.onError(new ImageCaptureException(1, "Cannot save capture result to specified location", null));
                return;
            case 7:
                ((androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target).loadInternal();
                return;
            case 8:
                Context context = (Context) this.target;
                // A new executor per run. With core size 0 and zero keep-alive, its single thread
                // ends as soon as the task finishes.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new BackgroundTask(context, 1));
                return;
            case 9:
                PictureSketchActivity pictureSketchActivity = (PictureSketchActivity) this.target;
                // The file name uses only the time of day, for example Image-14-05-09.png. Two
                // saves in the same second get the same name. The cast fails unless the result
                // image holds a BitmapDrawable.
                String savedPath = DialogUtils.saveBitmap(((BitmapDrawable) pictureSketchActivity.binding.resultImage.getDrawable()).getBitmap(), "/噬心工具箱/图片转素描图/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                if (savedPath != null) {
                    // The media scan makes the file visible to other apps. The listener receives
                    // the saved path.
                    MediaScannerConnection.scanFile(pictureSketchActivity, new String[]{savedPath}, null, new SavedImageScanListener(pictureSketchActivity, savedPath));
                    return;
                } else {
                    // A null path means the save failed. Only the loading dialog is closed, and no
                    // message is shown.
                    DialogUtils.loadingDialog.dismiss();
                    return;
                }
            case 10:
                NewCameraMagnifygActivity newCameraMagnifygActivity = (NewCameraMagnifygActivity) this.target;
                Intrinsics.checkNotNullParameter(newCameraMagnifygActivity, "this$0");
                newCameraMagnifygActivity.initCamera();
                return;
            case 11:
                DrawActivity drawActivity = (DrawActivity) this.target;
                View view = drawActivity.drawView;
                Objects.requireNonNull(view);
                // Copied before the cache is destroyed, so the save works on its own bitmap.
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.destroyDrawingCache();
                // Uses the same time-of-day PNG naming as case 9, but saves through QrCodeSaver
                // into a different folder.
                String path = QrCodeSaver.saveBitmap(drawActivity, bitmap, "/工具箱/简易画板/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                if (path != null) {
                    // The scan listener receives the activity, the path and 3. Unlike case 9, this
                    // case does not dismiss any loading dialog.
                    MediaScannerConnection.scanFile(drawActivity, new String[]{path}, null, new MediaScanCompleteListener(drawActivity, path, 3));
                } else {
                    // Shown only when saving returned null. The text sends the user to storage
                    // permission settings.
                    Alerter tipDialog = Alerter.create(drawActivity);
                    tipDialog.setTitle("保存失败");
                    tipDialog.setText("请到设置打开存储权限");
                    tipDialog.setBackgroundColorInt(drawActivity.getResources().getColor(R.color.success));
                    tipDialog.show();
                }
                return;
            case 13:
                com.journeyapps.barcodescanner.CaptureManager scanner = (com.journeyapps.barcodescanner.CaptureManager) this.target;
                Objects.requireNonNull(scanner);
                Log.d("b", "Finishing due to inactivity");
                // Inactivity timeout: closes the hosting activity.
                scanner.activity.finish();
                return;
            case 14:
                Function0<?> callback = (Function0<?>) this.target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Runs the stored function on the current thread and ignores its result.
                callback.invoke();
                return;
            // Any code without its own case, including 6 and 12, ends up here and casts target to
            // ImageToPdfActivity.
            default:
                ImageToPdfActivity imageToPdfActivity = (ImageToPdfActivity) this.target;
                if (imageToPdfActivity.imageUris.isEmpty()) {
                    // Toast duration 0 is the short length.
                    Toast.makeText(imageToPdfActivity, "请选择图片", 0).show();
                    // When images are selected, this case does nothing.
                    return;
                }
        }
    }
}

/*
 * Adapts one target object and an integer kind to several callback interfaces, so one class can
 * serve as a loader error handler, a capture-sequence listener, a permission result and rationale
 * callback, a color-picker click listener and a future-completer attacher. Each callback casts
 * target to the type that callback expects and forwards the event to it. Only onResult and
 * attachCompleter read kind to choose a branch; the other callbacks ignore it, so the creator must
 * pair each target with the interface it will be called through.
 */
package app.camera;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.camera2.CameraCaptureSession;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationListPageActivity;
import com.ralrobex.pic_toolslibrary.PictureNineActivity;
import com.ralrobex.pic_toolslibrary.PictureTextActivity;
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

import app.account.MenuFragment;
import app.capture.CaptureSequenceListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import app.control.CaptureOptionsController;
import app.futures.FutureUtil;
import app.listeners.FileModifiedComparator;
import app.listeners.FirstEditSavePermissionListener;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.tapadoo.alerter.Alerter;
import io.reactivex.rxjava3.functions.Consumer;
import app.util.ImageLoader;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class CallbackHandler
        implements FutureUtil.SessionListener, CaptureSequenceListener, ExplainReasonCallback,
        RequestCallback, ColorPickerClickListener, Consumer<Object> {
    /**
     * Chooses the branch: in onResult, 5 means the creation list page and any other value means
     * the menu fragment; in attachCompleter, 0 and 2 have their own branches and any other value
     * is the options controller.
     */
    public final int kind;
    /**
     * Cast on every call, so a target of the wrong type throws ClassCastException when the
     * callback fires.
     */
    public final Object target;
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Error path for an ImageLoader: prints the stack trace, then notifies the loader's callback
     * only if one is set.
     */
    @Override
    public void accept(Object error) {
        ImageLoader imageLoader = (ImageLoader) target;
        Throwable throwable = (Throwable) error;
        throwable.printStackTrace();
        ImageLoader.Callback callback = imageLoader.callback;
        if(callback != null) {
            // The callback is assumed to be the nine-grid activity's load callback; any other
            // implementation fails this cast.
            PictureNineActivity.ImageLoadCallback loadCallback = (PictureNineActivity.ImageLoadCallback) callback;
            loadCallback.onLoadFailed();
        }
    }

    public void onCaptureSequenceCompleted(CameraCaptureSession cameraCaptureSession, int i1, boolean z) {
        CameraSession session = (CameraSession) target;
        // The state check and finish() both run under session.lock, so no other holder of that
        // lock can change state between them.
        synchronized (session.lock) {
            if (session.state == 5) session.finish();
        }
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        switch (kind) {
            case 5: {
                MyCreationListPageActivity activity = (MyCreationListPageActivity) target;
                if (allGranted) {
                    // The static list is emptied before it is refilled, so granting permission
                    // again does not duplicate paths.
                    MyCreationListPageActivity.creationPaths.clear();
                    File file = new File(activity.getExternalFilesDir(activity.folderName), activity.folderName);
                    if (file.isDirectory()) {
                        // listFiles() is stored back on the activity and sorted in place by
                        // modification order before the loop reads it.
                        Arrays.sort(activity.files = file.listFiles(), new FileModifiedComparator(activity));
                        // Temporary files are removed, regular files are collected
                        for (int i = 0; i < activity.files.length; i++) {
                            if (activity.files[i].getName().contains("temp")) activity.files[i].delete();
                            else if (activity.files[i].isFile()) MyCreationListPageActivity.creationPaths.add(activity.files[i].getAbsolutePath());
                        }
                    }
                } else {
                    // deniedList holds the denied permissions and is shown to the user.
                    Toast.makeText(activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                Fragment fragment = (MenuFragment) target;
                if (allGranted) {
                    // On a full grant the PDF converter screen is launched; a partial denial only
                    // shows the toast.
                    fragment.s0(new Intent(fragment.f0(), ImageToPdfActivity.class));
                } else {
                    Toast.makeText(fragment.f0(), "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
    @Override
    public void onExplainReason(ExplainScope scope, List list) {
        // A red banner appears on the listener's activity first, then the library's rationale
        // dialog repeats the same text.
        Alerter tip = Alerter.create(((FirstEditSavePermissionListener) target).activity);
        tip.setTitle("隐私权限提示");
        tip.setText("为了能够编辑照片，我们需要获取您存储权限，请允许我们访问您的存储空间");
        tip.setBackgroundColorInt(Color.RED);
        tip.show();
        // The first label is the confirm button and the second is the cancel button.
        scope.showRequestReasonDialog(list,
                "为了能够编辑照片，我们需要获取您存储权限，请允许我们访问您的存储空间",
                "好的", "取消");
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] colors) {
        PictureTextActivity activity = (PictureTextActivity) target;
        // colors is not used.
        activity.selectedColor = color;
        activity.binding.colorCard.setCardBackgroundColor(color);
    }

    @Override
    public Object attachCompleter(FutureUtil.Completer completer) {
        switch (kind) {
            case 0:
                o.m_2 cameraControl = (o.m_2) target;
                // Work runs on the target's executor c, and TaskRunnable receives the completer to
                // finish the future there.
                cameraControl.c.execute(new TaskRunnable(cameraControl, completer, 0));
                return "triggerAePrecapture";
            case 2:
                StreamingSession session = (StreamingSession) target;
                // Saved so the session can complete the closing future later.
                session.completer = completer;
                return "ClosingDeferrableSurfaceFuture[session=" + session + "]";
            default:
                CaptureOptionsController controller = (CaptureOptionsController) target;
                controller.executor.execute(new ControlRunnable(controller, completer, 2));
                return "addCaptureRequestOptions";
        }
    }
}

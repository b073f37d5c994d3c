/*
 * Packs a deferred action and its two arguments into one Runnable: the constructor stores kind,
 * first and second, and run() casts first and second to the types the chosen case expects, then
 * does that case's work. Kinds 0 to 9 each have their own case, and any other value falls into the
 * camera-binding default, so a wrong pairing of kind and arguments fails with ClassCastException
 * only at run time. Each case runs on whatever thread calls run(), and several of them post or
 * start further work rather than finishing it here.
 */
package app.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.camera.handlers.FocusTapListener;
import app.camera.touch.TouchGestureDetector;
import app.click.PictureBlendThread;
import app.scan.ScanActivity;
import app.scan.ScanListener;
import app.util.DialogUtils;

import com.ralrobex.pic_toolslibrary.PictureHideActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.camera.f1_2;
import app.camera.j1_2;
import app.camera.p0_2;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraExecutor;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.lifecycle.ProcessCameraProvider;

import storagepermission.j0_2;

/**
 * Runs one of several deferred tasks, chosen by {@code kind}, on the two given arguments.
 */
public final class TaskRunnable implements Runnable {

   /**
    * Selects the case in run(): values 0 to 9 have their own branch, and everything else,
    * negatives included, goes to default.
    */
   private final int kind;
   private final Object first;
   private final Object second;

   public TaskRunnable(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // The finally block calls release() whether the runnable returns or throws, so the
            // releaser is released once per run.
            ColorPickerNoOpListener.Releaser releaser = (ColorPickerNoOpListener.Releaser) this.first;
            Runnable runnable = (Runnable) this.second;
            try {
               runnable.run();
               return;
            } finally {
               releaser.release();
            }
         case 1:
            {o.m_2 cameraController = (o.m_2) first;
            CameraCaptureCallback captureListener = (CameraCaptureCallback) second;
            // The callback is removed from both a and b of the first argument's field s, with no
            // lock held here.
            o.m_2.a_2 listenerRegistry = cameraController.s;
            listenerRegistry.a.remove(captureListener);
            listenerRegistry.b.remove(captureListener);
            return;
         }
         case 2:
            ((CameraCaptureCallback) this.first).onCaptureCompleted((androidx.camera.core.impl.CameraCaptureResult) this.second);
            return;
         case 3:
            j1_2 sessionHolder = (j1_2) this.first;
            f1_2 sessionCallback = (f1_2) this.second;
            p0_2 sessionRegistry = sessionHolder.b;
            // Both removals share one lock on b.b, so they happen together for any code
            // synchronizing on it; the call to f.m runs after the lock is released.
            synchronized (sessionRegistry.b) {
               sessionRegistry.c.remove(sessionHolder);
               sessionRegistry.d.remove(sessionHolder);
            }
            sessionHolder.f.m(sessionCallback);
            return;
         case 4:
            u.c_2 captureRequest = (u.c_2) this.first;
            j0_2.a_2 listener = (j0_2.a_2) this.second;
            // Hands the first argument to method a of the second; nothing else happens in this
            // case.
            listener.a(captureRequest);
            return;
         case 5:
            CameraX thread = (CameraX) this.first;
            androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.second;
            // If mSchedulerThread is null, nothing runs and the completer is never completed.
            if (thread.mSchedulerThread != null) {
               // Only a CameraExecutor has its thread pool shut down; any other executor is left
               // running.
               Executor executor = thread.mCameraExecutor;
               if (executor instanceof CameraExecutor) {
                  CameraExecutor managedExecutor = (CameraExecutor) executor;
                  synchronized (managedExecutor.mExecutorLock) {
                     // The shutdown check sits under mExecutorLock, so two callers cannot both shut
                     // the executor down.
                     if (!managedExecutor.mThreadPoolExecutor.isShutdown()) {
                        managedExecutor.mThreadPoolExecutor.shutdown();
                     }
                  }
               }
               thread.mSchedulerThread.quit();
               // The completer gets null only after mSchedulerThread.quit() has been called.
               completer.set(null);
            }
            return;
         case 6:
            v.x_2 deferrableSurface = (v.x_2) this.first;
            String stackTrace = (String) this.second;
            try {
               // get() on field e must finish before f is called with the decremented counter h
               // and the value of g; any exception from get() is logged with the given stack trace
               // and rethrown as IllegalArgumentException.
               deferrableSurface.e.get();
               deferrableSurface.f("Surface terminated", v.x_2.h.decrementAndGet(), v.x_2.g.get());
               return;
            } catch (Exception e) {
               Logger.e("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace, null);
               synchronized (deferrableSurface.a) {
                  throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                          deferrableSurface, Boolean.valueOf(deferrableSurface.c), Integer.valueOf(deferrableSurface.b)), e);
               }
            }
         case 7:
            ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
            Context context = (Context) this.second;
            // Posts a DeferredTask of kind 8 to the main looper after 5000 ms plus a random 0 to
            // 999 ms, since Math.max(1000, 1) is 1000; e.g. a draw of 250 gives a delay of 5250
            // ms.
            ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()).postDelayed(new androidx.activity.DeferredTask(context, 8), ((long) new Random().nextInt(Math.max(1000, 1))) + 5000);
            return;
         case 8:
            PictureBlendThread pictureBlendThread = (PictureBlendThread) this.first;
            Bitmap bitmap = (Bitmap) this.second;
            // Saving runs on a new thread, and the two flags below are set at once, before that
            // thread finishes.
            new Thread(new app.click.BlendSaveTask(pictureBlendThread, bitmap)).start();
            PictureHideActivity pictureHideActivity = pictureBlendThread.host;
            pictureHideActivity.notProcessing = true;
            pictureHideActivity.canProcess = true;
            return;
         case 9:
            ScanActivity scanActivity = (ScanActivity) this.first;
            Bitmap scanBitmap = (Bitmap) this.second;
            // The name holds the date and the time to the millisecond, e.g.
            // Image-20240301-14-05-09-123.png, so a later save never overwrites an earlier one.
            String savedPath = DialogUtils.saveBitmap(scanBitmap, "/jicheng/文档扫描/", "Image-" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss-SSS").format(new Date()) + ".png");
            // With a null path nothing is scanned and the loading dialog is dismissed here;
            // otherwise the ScanListener receives the scan callback for the saved file.
            if (savedPath != null) {
               MediaScannerConnection.scanFile(scanActivity, new String[]{savedPath}, null, new ScanListener(scanActivity, savedPath, 0));
               return;
            } else {
               DialogUtils.loadingDialog.dismiss();
               return;
            }
         default:
            Future future = (l8.a_2) this.first;
            NewCameraMagnifygActivity newCameraMagnifygActivity = (NewCameraMagnifygActivity) this.second;
            Object providerResult;
            try {
               // get() blocks until the future completes, and any exception from it is rethrown
               // unchanged through sneakyThrow.
               providerResult = future.get();
            } catch (Exception e) {
               throw sneakyThrow(e);
            }
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) providerResult;
            Preview preview = new Preview.Builder().build();
            PreviewView previewView = newCameraMagnifygActivity.previewView;
            // When previewView is null, the surface provider is set to null.
            preview.setSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
            ImageCapture.Builder builder = new ImageCapture.Builder();
            int flashMode = newCameraMagnifygActivity.flashMode;
            MutableOptionsBundle mutableOptions = builder.mMutableConfig;
            Config.Option option = ImageCaptureConfig.OPTION_FLASH_MODE;
            Config.OptionPriority optionPriority = Config.OptionPriority.OPTIONAL;
            // The activity's flash mode and capture mode 1 go directly into the builder's mutable
            // config at OPTIONAL priority.
            mutableOptions.insertOption(option, optionPriority, flashMode);
            builder.mMutableConfig.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, optionPriority, 1);
            newCameraMagnifygActivity.captureUseCase = builder.build();
            ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
            // Backpressure strategy 0 and target aspect ratio 0 are written into the builder
            // before build().
            analysisBuilder.setBackpressureStrategy(0);
            analysisBuilder.mMutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, optionPriority, 0);
            ImageAnalysis imageAnalysis = analysisBuilder.build();
            // Frames are analysed on the activity's main executor by a CallbackDispatcher of kind
            // 8.
            imageAnalysis.setAnalyzer(newCameraMagnifygActivity.getMainExecutor(), new app.camera.CallbackDispatcher(newCameraMagnifygActivity, 8));
            try {
               // unbindAll() runs before the three use cases are bound; any exception from here on is
               // logged and not rethrown.
               cameraProvider.unbindAll();
               Camera camera = cameraProvider.bindToLifecycle(newCameraMagnifygActivity, newCameraMagnifygActivity.cameraSelector, preview, newCameraMagnifygActivity.captureUseCase, imageAnalysis);
               // cameraControl and cameraInfo come from the newly bound camera, so each run of
               // this case replaces them.
               newCameraMagnifygActivity.cameraControl = camera.getCameraControl();
               newCameraMagnifygActivity.cameraInfo = camera.getCameraInfo();
               TouchGestureDetector touchGestureDetector = new TouchGestureDetector(newCameraMagnifygActivity);
               touchGestureDetector.listener = new FocusTapListener(newCameraMagnifygActivity);
               FrameLayout frameLayout = newCameraMagnifygActivity.previewView;
               // The tap-to-focus detector is attached only when previewView exists; either way
               // the method returns normally.
               if (frameLayout != null) {
                  frameLayout.setOnTouchListener(touchGestureDetector);
                  return;
               }
               return;
            } catch (Exception e) {
               Log.e("CameraMagnifygActivity", "Use case binding failed", e);
               return;
            }
      }
   }

   /**
    * Rethrows the given throwable, checked or not, without declaring it.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so the original throwable is thrown as it is. At the
      // call site T is inferred as RuntimeException, and the RuntimeException return type lets
      // callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}

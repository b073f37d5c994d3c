/*
 * Routes several unrelated callbacks through one class. Each instance holds a target object and an
 * integer type, and each interface method casts the target to the class that the type selects
 * before acting on it. Camera futures get their completer stored on a streaming session or an
 * image reader. A list of bitmap tiles fills the thumbnails of a PictureNineActivity. Color picks
 * update the watermark, drawing or LED screens. Permission results open the next screen or toast
 * the denied list, and committed IME content is forwarded to a view. accept and onCommitContent
 * never read type, so their target class is fixed.
 */
package app.camera;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;
import com.ralrobex.pic_toolslibrary.PictureNineActivity;
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;
import com.ralrobex.smalltoolslibrary.DrawActivity;
import com.ralrobex.smalltoolslibrary.LedActivity;
import com.nicai.caixunhelper.R;
import com.ralterix.bc.accounts.pdf.PdfToImageActivity;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import androidx.camera.core.ProcessingImageReader;
import kotlin.jvm.internal.Intrinsics;
import databinding.WaterMarkBinding;
import futures.FutureUtil;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import app.listeners.FirstEditStoragePermissionListener;
import app.util.ImageLoader;
import com.permissionx.guolindev.callback.RequestCallback;
import app.render.ImageRenderer;
import io.reactivex.rxjava3.functions.Consumer;
import app.account.MenuFragment;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import app.watermark.WaterMarkItem;
import app.watermark.WaterMarkParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CallbackAdapter implements FutureUtil.SessionListener, InputConnectionCompat.OnCommitContentListener, RequestCallback, ColorPickerClickListener, Consumer<Object> {
    /**
     * Selects the branch in onCameraSession, onClick and onResult. The creator must pair it with a
     * target of the matching class, or the cast throws ClassCastException.
     */
    public final int type;
    /**
     * Object acted on; the class it must have depends on type and on which callback method is
     * called.
     */
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object onCameraSession(FutureUtil.Completer completer) {
        // Type 0 expects a StreamingSession; any other value expects a ProcessingImageReader.
        switch (this.type) {
            case 0:
                StreamingSession streamingSession = (StreamingSession) this.target;
                // The completer is kept on the session, and the returned text names the session
                // through its toString.
                streamingSession.completer = completer;
                return "StartStreamingFuture[session=" + streamingSession + "]";
            default:
                ProcessingImageReader imageProcessingReader = (ProcessingImageReader) this.target;
                // The reader's completer is written under its lock, so threads that read it under
                // the same lock see the new value.
                synchronized (imageProcessingReader.lock) {
                    imageProcessingReader.completer = completer;
                }
                return "ProcessingImageReader-close";
        }
    }

    @Override
    public void accept(Object result) {
        // The target is always cast to ImageLoader here, whatever the type, and result must be a
        // List of Bitmap tiles or null. A null list with a callback set goes to onLoadFailed;
        // without a callback nothing happens.
        ImageLoader imageLoader = (ImageLoader) this.target;
        List tiles = (List) result;
        ImageLoader.Callback callback = imageLoader.callback;
        if (callback != null) {
            if (tiles != null) {
                Bitmap bitmap = imageLoader.bitmap;
                // The loader's callback must be a PictureNineActivity.SplitCallback, or this cast
                // throws.
                PictureNineActivity.SplitCallback splitCallback = (PictureNineActivity.SplitCallback) callback;
                // Selection sort of a fixed array; the sorted values are never read
                int[] values = {2, 12, 34};
                int next;
                for (int index = 0; index < 3; index = next) {
                    next = index + 1;
                    int smallest = index;
                    for (int j = next; j < 3; j++) {
                        if (values[j] < values[smallest]) {
                            smallest = j;
                        }
                    }
                    if (values[index] > values[smallest]) {
                        int swap = values[index];
                        values[index] = values[smallest];
                        values[smallest] = swap;
                    }
                }
                // recycle frees the source bitmap's pixels, and loader.bitmap is cleared right
                // after so the recycled object is not reused.
                bitmap.recycle();
                PictureNineActivity activity = splitCallback.activity;
                activity.loader.bitmap = null;
                // Every image view is emptied and hidden, and the previous tile set is recycled,
                // before the new tiles are shown.
                for (ImageView imageView : activity.imageViews) {
                    imageView.setImageBitmap(null);
                    imageView.setVisibility(View.GONE);
                }
                if (splitCallback.activity.cachedBitmaps != null) {
                    for (Bitmap cached : splitCallback.activity.cachedBitmaps) {
                        cached.recycle();
                    }
                }
                splitCallback.activity.cachedBitmaps = null;
                // Thumbnails are filled by position, so tiles must hold at least as many bitmaps as
                // there are thumbnails, or get(i) throws.
                for (int i = 0; i < splitCallback.activity.thumbnails.size(); i++) {
                    splitCallback.activity.thumbnails.get(i).setImageBitmap((Bitmap) tiles.get(i));
                    splitCallback.activity.thumbnails.get(i).setVisibility(View.VISIBLE);
                }
                // The new tiles become cachedBitmaps, which the next successful call recycles.
                splitCallback.activity.cachedBitmaps = tiles;
                // Success hides both the loading view and the error view.
                splitCallback.activity.loadingView.setVisibility(View.GONE);
                splitCallback.activity.errorView.setVisibility(View.GONE);
                return;
            }
            ((PictureNineActivity.SplitCallback) callback).onLoadFailed();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] colors) {
        // Type 4 expects a ToolsWaterMarkActivity, 6 a DrawActivity, and 8 or any other value a
        // LedActivity. color is the picked ARGB int.
        switch (this.type) {
            case 4:
                ToolsWaterMarkActivity toolsWaterMarkActivity = (ToolsWaterMarkActivity) this.target;
                Intrinsics.checkNotNullParameter(toolsWaterMarkActivity, "this$0");
                // The color is saved and shown on the card before the text check, so it is kept
                // even when no preview can be drawn.
                toolsWaterMarkActivity.textColor = color;
                WaterMarkBinding binding = toolsWaterMarkActivity.binding;
                Intrinsics.checkNotNull(binding);
                binding.colorCard.setCardBackgroundColor(color);
                binding = toolsWaterMarkActivity.binding;
                Intrinsics.checkNotNull(binding);
                // Empty watermark text: the input layout shows the required-text error and the
                // preview goes back to the plain source bitmap, then the method stops.
                if (TextUtils.isEmpty(String.valueOf(binding.textInput.getText()))) {
                    binding = toolsWaterMarkActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.textInputLayout.setError(toolsWaterMarkActivity.getString(R.string.please_input_shuiying));
                    binding = toolsWaterMarkActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.textInputLayout.setErrorEnabled(true);
                    binding = toolsWaterMarkActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.previewImage.setImageBitmap(toolsWaterMarkActivity.sourceBitmap);
                    return;
                }
                binding = toolsWaterMarkActivity.binding;
                Intrinsics.checkNotNull(binding);
                int checkedId = binding.spacingGroup.getCheckedButtonId();
                StringBuilder stringBuilder;
                // The checked style button decides what follows the text: nothing, one newline or
                // two. If none of the three is checked, the previous waterMarkText is kept.
                if (checkedId == R.id.b1) {
                    binding = toolsWaterMarkActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    toolsWaterMarkActivity.waterMarkText = String.valueOf(binding.textInput.getText());
                } else if (checkedId == R.id.b2) {
                    stringBuilder = new StringBuilder();
                    binding = toolsWaterMarkActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    stringBuilder.append(binding.textInput.getText());
                    stringBuilder.append('\n');
                    toolsWaterMarkActivity.waterMarkText = stringBuilder.toString();
                } else if (checkedId == R.id.b3) {
                    stringBuilder = new StringBuilder();
                    binding = toolsWaterMarkActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    stringBuilder.append(binding.textInput.getText());
                    stringBuilder.append("\n\n");
                    toolsWaterMarkActivity.waterMarkText = stringBuilder.toString();
                }
                // The parameters are rebuilt on each pick from the current text, color and seek
                // bar values, then stored on the activity.
                WaterMarkParams waterMarkParams = new WaterMarkParams(toolsWaterMarkActivity.waterMarkText);
                waterMarkParams.textColor = toolsWaterMarkActivity.textColor;
                binding = toolsWaterMarkActivity.binding;
                Intrinsics.checkNotNull(binding);
                // Size, alpha and rotation come straight from the seek bars' progress values.
                waterMarkParams.textSize = binding.sizeSeekBar.getProgress();
                binding = toolsWaterMarkActivity.binding;
                Intrinsics.checkNotNull(binding);
                waterMarkParams.textAlpha = binding.alphaSeekBar.getProgress();
                binding = toolsWaterMarkActivity.binding;
                Intrinsics.checkNotNull(binding);
                waterMarkParams.position.rotation = binding.rotationSeekBar.getProgress();
                toolsWaterMarkActivity.waterMarkParams = waterMarkParams;
                Bitmap bitmap = toolsWaterMarkActivity.sourceBitmap;
                ArrayList<WaterMarkParams> texts = new ArrayList<>();
                ArrayList<WaterMarkItem> images = new ArrayList<>();
                WaterMarkParams params = toolsWaterMarkActivity.waterMarkParams;
                Intrinsics.checkNotNull(params);
                // The renderer gets empty image and text lists plus the single params. Its
                // outputBitmap is read as soon as the constructor returns and becomes the preview.
                ImageRenderer renderer = new ImageRenderer(toolsWaterMarkActivity, bitmap, null, images, params, texts, true);
                binding = toolsWaterMarkActivity.binding;
                Intrinsics.checkNotNull(binding);
                binding.previewImage.setImageBitmap(renderer.outputBitmap);
                return;
            case 6:
                DrawActivity drawActivity = (DrawActivity) this.target;
                Objects.requireNonNull(drawActivity);
                // Formats the color as eight hex digits including alpha. For example, opaque red,
                // the int -65536, becomes "#FFFF0000", because %X prints an int's two's-complement
                // bits.
                drawActivity.colorHex = String.format("#%08X", color);
                // The pen gets the raw int, while colorHex keeps its string form.
                drawActivity.paletteView.setPenColor(color);
                return;
            // Type 8 stores the LED background color and tints its card.
            case 8:
                LedActivity ledScreen = (LedActivity) this.target;
                // Uses the same eight-digit ARGB hex format as the drawing color.
                ledScreen.backgroundColor = String.format("#%08X", color);
                ledScreen.binding.bgColorCard.setCardBackgroundColor(color);
                return;
            default:
                // Other types store the LED text color and tint its card.
                LedActivity ledActivity = (LedActivity) this.target;
                Objects.requireNonNull(ledActivity);
                ledActivity.textColor = String.format("#%08X", color);
                try {
                    ledActivity.binding.colorCard.setCardBackgroundColor(color);
                } catch (Exception e) {
                }
                return;
        }
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, final List deniedList) {
        // Type 3 expects a FirstEditStoragePermissionListener; any other value expects a
        // MenuFragment.
        switch (this.type) {
            case 3:
                FirstEditStoragePermissionListener firstEditStoragePermissionListener = (FirstEditStoragePermissionListener) this.target;
                if (allGranted) {
                    // Turning the cache off and on again discards any older cached bitmap, so
                    // buildDrawingCache captures the view as it is now.
                    firstEditStoragePermissionListener.activity.drawView.setDrawingCacheEnabled(false);
                    firstEditStoragePermissionListener.activity.drawView.setDrawingCacheEnabled(true);
                    firstEditStoragePermissionListener.activity.drawView.buildDrawingCache();
                    // The snapshot goes through a static field of FirstEditPageActivity rather
                    // than the Intent, and it is set before the second page is started.
                    FirstEditPageActivity.drawingCache = firstEditStoragePermissionListener.activity.drawView.getDrawingCache();
                    firstEditStoragePermissionListener.activity.startActivity(new Intent(firstEditStoragePermissionListener.activity, SecondEditPageActivity.class));
                    return;
                } else {
                    // Denied: a long toast lists deniedList and no screen is opened.
                    Toast.makeText(firstEditStoragePermissionListener.activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                androidx.fragment.app.Fragment menuFragment = (MenuFragment) this.target;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(deniedList, "deniedList");
                if (allGranted) {
                    // Full grant: an Intent for PdfToImageActivity, built with f0 as its context,
                    // is passed to s0.
                    menuFragment.s0(new Intent(menuFragment.f0(), PdfToImageActivity.class));
                    return;
                } else {
                    Toast.makeText(menuFragment.f0(), "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    /**
     * The target is the View that receives the content. Returns true only when
     * performReceiveContent reports nothing left over.
     */
    public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle bundle) {
        View view = (View) this.target;
        // Flag bit 1: permission for the content has to be requested first
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfoCompat.InputContentInfoCompatApi25Impl) content.mImpl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The content info is put into a copy of bundle, so the caller's Bundle stays
            // unchanged; a null bundle becomes a new one.
            Object permissionInfo = ((InputContentInfoCompat.InputContentInfoCompatApi25Impl) content.mImpl).getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) permissionInfo);
        }
        // The clip has one item, the content URI, under the content's description.
        ClipData clipData = new ClipData(((InputContentInfoCompat.InputContentInfoCompatApi25Impl) content.mImpl).mObject.getDescription(), new ClipData.Item(((InputContentInfoCompat.InputContentInfoCompatApi25Impl) content.mImpl).mObject.getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        // API 31 and above use the builder backed by the platform ContentInfo class, and older
        // versions use the compat builder. Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clipData, 2);
        } else {
            builder = new ContentInfoCompat.BuilderCompatImpl(clipData, 2);
        }
        builder.setLinkUri(((InputContentInfoCompat.InputContentInfoCompatApi25Impl) content.mImpl).mObject.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part of the payload that no receiver took, so null
        // means all of it was consumed.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }
}

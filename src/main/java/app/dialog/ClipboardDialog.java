/*
 * Inflates the result layout in the constructor and exposes its views and the text content as
 * public fields for callers to fill. The copy and close buttons delegate to shared click listener
 * classes, each given this dialog and an action code.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nicai.caixunhelper.R;

import app.click.ScreenActionClickListener;
import app.click.ToolActionClickListener;

/**
 * Recognition result: the photo, and either the recognised text (content, copyable) or a list of
 * items; the callers choose which part is visible.
 */
public class ClipboardDialog extends Dialog {
    public final Context context;
    /**
     * Not set here; it stays null until a caller assigns it.
     */
    public String content;
    public final ImageView imageView;
    public final FrameLayout textLayout;
    public final TextView textLabel;
    public final TextView contentText;
    public final RecyclerView recyclerView;

    public ClipboardDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // setContentView must run before the lookups, otherwise findViewById would return null for
        // every view.
        setContentView(R.layout.camera_clipboard_dialog);
        imageView = findViewById(R.id.clipboard_image);
        textLayout = findViewById(R.id.clipboard_text_layout);
        textLabel = findViewById(R.id.clipboard_text_label);
        contentText = findViewById(R.id.clipboard_content_text);
        recyclerView = findViewById(R.id.clipboard_list);
        // What codes 15 and 17 do is decided inside the listener classes; both listeners receive
        // this dialog instance.
        findViewById(R.id.clipboard_copy_button).setOnClickListener(new ToolActionClickListener(this, 15));
        findViewById(R.id.clipboard_close_button).setOnClickListener(new ScreenActionClickListener(this, 17));
    }
}

/*
 * Opens one entry of the shared creation list, chosen by the "position" extra, and shows it
 * sampled against the screen width. position and imagePath stay on public fields, where the back
 * and delete listeners built from this activity can reach them.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.listeners.CreationDeleteDialogListener;
import app.listeners.CreationViewBackListener;
import app.popup.AppBaseActivity;
import app.util.StorageUtils;
import com.nicai.caixunhelper.R;

/** Shows creation number "position" of the list, with delete. */
public class MyCreationViewPageActivity extends AppBaseActivity {
    public int screenWidth, position;
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra("position", -1);
        // A missing extra gives -1, and an index past the list's end, such as after a delete, also
        // closes the page before any layout is set.
        if (position < 0 || position >= MyCreationListPageActivity.creationPaths.size()) {
            finish();
            return;
        }
        imagePath = MyCreationListPageActivity.creationPaths.get(position);
        setContentView(R.layout.blend_activity_creation_view);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        ImageView image = findViewById(R.id.creationImage);
        image.setImageBitmap(StorageUtils.decodeSampledBitmap(imagePath, screenWidth, screenWidth));
        findViewById(R.id.back).setOnClickListener(new CreationViewBackListener(this));
        findViewById(R.id.delete).setOnClickListener(new CreationDeleteDialogListener(this));
    }
}

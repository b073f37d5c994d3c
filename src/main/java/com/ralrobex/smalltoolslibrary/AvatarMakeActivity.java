/*
 * Builds a square avatar: a photo picked through BasePhotoActivity is shown inside a frame, and
 * the framed view is saved. Picking and saving run from AdManager callbacks, so each action starts
 * in onAdClosed. onImagePicked stores the bitmap in the photo view and sets hasPhoto, which the
 * save path checks first. The save is posted to avatarView so that it runs on the UI thread after
 * work already queued there.
 */
package com.ralrobex.smalltoolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.PostedTask;

import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.click.ToolClickListener;
import app.util.AdManager;
import app.util.DialogUtils;

// Avatar maker: a picked photo cropped square inside a frame; PostedTask kind 12 saves the framed view.
public class AvatarMakeActivity extends BasePhotoActivity {
    public static int INIT_MARKER;
    public View avatarView;
    private ImageView photoView;
    /**
     * False until the first pick and never reset here, so one successful pick enables saving for
     * the rest of the screen's life.
     */
    private boolean hasPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_make);
        avatarView = findViewById(R.id.avatar_view);
        photoView = findViewById(R.id.avatar_photo);
        // titleBar, from BasePhotoActivity, returns the view that receives the title bar click.
        titleBar(this, R.string.clickb_avatar).setOnClickListener(new ScreenActionClickListener(this, 23));
        findViewById(R.id.avatar_pick).setOnClickListener(new ActivityClickListener(this, 17));
        findViewById(R.id.avatar_save).setOnClickListener(new ToolClickListener(this, 17));
    }

    @Override
    protected void onImagePicked(Bitmap bitmap) {
        photoView.setImageBitmap(bitmap);
        hasPhoto = true;
    }

    // Picks the photo.
    public static final class PickCallback implements AdManager.Callback {
        private final AvatarMakeActivity activity;

        public PickCallback(AvatarMakeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            // pickImage comes from BasePhotoActivity, and its result returns through
            // onImagePicked.
            activity.pickImage();
        }
    }

    // Saves the avatar.
    public static final class SaveCallback implements AdManager.Callback {
        private final AvatarMakeActivity activity;

        public SaveCallback(AvatarMakeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            // Without a photo there is nothing to save, so the user is asked to pick one and no
            // loading dialog appears.
            if (!activity.hasPhoto) {
                Toast.makeText(activity, R.string.请先选择图片, Toast.LENGTH_SHORT).show();
                return;
            }
            // The loading dialog is shown before the posted save task runs.
            DialogUtils.showLoading(activity);
            activity.avatarView.post(new PostedTask(activity, 12));
        }
    }
}

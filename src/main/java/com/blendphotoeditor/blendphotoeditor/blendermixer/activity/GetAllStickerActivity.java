/*
 * Lists every file in the assets "stickers" folder in a grid and hands the tapped one back to the
 * caller as an asset-relative path. SecondEditPageActivity later passes that path straight to
 * getAssets().open, so it has to keep the "stickers/" prefix.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

import adapters.ImagePathAdapter;
import app.listeners.StickerCloseListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/** The stickers under assets/stickers; a pick returns its asset path as extra "sticker". */
public class GetAllStickerActivity extends AppBaseActivity {
    public final ArrayList<String> stickers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blend_activity_sticker);
        findViewById(R.id.close).setOnClickListener(new StickerCloseListener(this));
        try {
            // The listing returns bare names without their folder, so each one is prefixed here.
            // If the listing throws, the grid simply stays empty.
            for (String name : getAssets().list("stickers")) {
                stickers.add("stickers/" + name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GridView grid = findViewById(R.id.stickerGrid);
        grid.setAdapter(new ImagePathAdapter(this, stickers, true));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("sticker", stickers.get(position)));
            finish();
        });
    }
}

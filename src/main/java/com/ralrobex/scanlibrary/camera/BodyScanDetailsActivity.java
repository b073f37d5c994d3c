/*
 * Shows a photo decoded from a file path and, below it, a vertical list of recognition entries
 * passed in the intent. Both extras are optional: a missing one gives an empty image or an empty
 * list. A back button listener is bound to this activity.
 */
package com.ralrobex.scanlibrary.camera;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nicai.caixunhelper.R;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;

import java.util.ArrayList;

import adapter.ScanInfoAdapter;
import app.click.DispatchingClickListener;
import app.popup.AppBaseActivity;

/** General object recognition: the photo (extra imageUrl) and the items found (extra scanInfo). */
public class BodyScanDetailsActivity extends AppBaseActivity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_body_scan_details_activity);
        String imageUrl = getIntent().getStringExtra("imageUrl");
        // The cast is unchecked. The extra must be an ArrayList of DiscernInfoBean, which is why
        // that class and its BaikeInfo are Serializable.
        ArrayList<DiscernInfoBean> items = (ArrayList<DiscernInfoBean>) getIntent().getSerializableExtra("scanInfo");
        // Without a path the image view keeps its layout default.
        if (imageUrl != null) ((ImageView) findViewById(R.id.body_scan_image)).setImageBitmap(BitmapFactory.decodeFile(imageUrl));
        RecyclerView list = findViewById(R.id.body_scan_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra becomes an empty list, so the adapter never receives null.
        list.setAdapter(new ScanInfoAdapter(this, items != null ? items : new ArrayList<>()));
        findViewById(R.id.back_button).setOnClickListener(new DispatchingClickListener(this, 12));
    }
}

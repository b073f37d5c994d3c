/*
 * Grid of saved creations backed by the static creationPaths list, which
 * MyCreationViewPageActivity also indexes by position. The storage permission request runs after
 * the grid is set up, and its callback fills the list. onResume then redraws the grid from
 * whatever the list holds at that moment.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

import adapters.ImagePathAdapter;
import app.camera.CallbackHandler;
import app.listeners.CreationListBackListener;
import app.permission.PermissionRequestBuilder;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/** The saved creations, newest first (CallbackHandler kind 5 lists them); a tap opens one. */
public class MyCreationListPageActivity extends AppBaseActivity {
    /**
     * Static, so it outlives any one activity, and the view page reads the same entries by index.
     * That page checks each position against the list's size.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();
    public String folderName = SecondEditPageActivity.FOLDER_NAME;
    public File[] files;
    public ImagePathAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blend_activity_creation_list);
        findViewById(R.id.back).setOnClickListener(new CreationListBackListener(this));
        GridView grid = findViewById(R.id.creationGrid);
        // With no paths, the grid hides itself and shows emptyText instead.
        grid.setEmptyView(findViewById(R.id.emptyText));
        grid.setAdapter(adapter = new ImagePathAdapter(this, creationPaths, false));
        grid.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, MyCreationViewPageActivity.class).putExtra("position", position)));
        new PermissionRequestBuilder(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new CallbackHandler(this, 5));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list may have been filled or shortened (a delete) since the grid last drew.
        adapter.notifyDataSetChanged();
    }
}

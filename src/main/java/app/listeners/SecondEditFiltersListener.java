/*
 * Builds filter previews for the second edit screen. The first edit screen's static source bitmap
 * is scaled to a square thumbnail. The activity's preview list is replaced with the unfiltered
 * thumbnail followed by sixteen filtered versions of it. These are shown in a horizontal list, and
 * the screen then switches to panel "1" and tab state "2".
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

import adapters.FilterAdapter;

public class SecondEditFiltersListener implements View.OnClickListener {

    public final SecondEditPageActivity activity;

    public SecondEditFiltersListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The thumbnail is 200 units square on a 1080 reference width, for example 133x133 on a
        // 720 px screen. The source's aspect ratio is not kept.
        Bitmap scaledBm = Bitmap.createScaledBitmap(FirstEditPageActivity.sourceBitmap, activity.screenWidth * 200 / 1080, activity.screenWidth * 200 / 1080, true);
        // Clearing first stops repeated clicks from appending a second set. Index 0 holds the
        // unfiltered thumbnail and index n holds filter n.
        activity.filterBitmaps.clear();
        activity.filterBitmaps.add(scaledBm);
        activity.filterBitmaps.add(activity.filters.applyFilter1(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter2(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter3(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter4(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter5(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter6(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter7(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter8(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter9(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter10(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter11(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter12(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter13(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter14(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter15(activity, scaledBm));
        activity.filterBitmaps.add(activity.filters.applyFilter16(activity, scaledBm));
        // A new adapter is created over the rebuilt list on every click.
        FilterAdapter adapter = new FilterAdapter(activity, activity.filterBitmaps);
        activity.filterList.setAdapter(adapter);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        activity.filterList.setLayoutManager(horizontalLayoutManager);
        activity.selectedTab = "1";
        activity.showPanel("1");
        activity.setTabState("2");
    }
}

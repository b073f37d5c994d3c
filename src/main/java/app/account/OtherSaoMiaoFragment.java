/*
 * L inflates the tab layout without attaching it, so the container adds it later. W then finds the
 * three tiles in that view and gives each one a click listener holding this fragment: two
 * PixelClickListener instances, told apart by kind 0 and 1, and one ActionClickListener of kind 0.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nicai.caixunhelper.R;

/**
 * Hub tab "other scans": word recognition camera, pixelate picture, my creations.
 */
public final class OtherSaoMiaoFragment extends androidx.fragment.app.Fragment {
    public static OtherSaoMiaoFragment current;

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other_saomiao, container, false);
    }

    @Override
    public void W(View view, Bundle savedInstanceState) {
        // findViewById gives null for an id that is absent from the layout, and setting a listener
        // on null throws here.
        view.findViewById(R.id.other_word_scan).setOnClickListener(new PixelClickListener(this, 0));
        view.findViewById(R.id.other_pixel).setOnClickListener(new PixelClickListener(this, 1));
        view.findViewById(R.id.other_creations).setOnClickListener(new ActionClickListener(this, 0));
    }
}

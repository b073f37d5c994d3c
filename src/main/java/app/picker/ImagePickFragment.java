/*
 * Fragment holding a list of chosen image paths, plus an accessor for its Context, which is null
 * while the fragment is detached.
 */
package app.picker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Image picking page: the chosen image paths; androidx.activity.PostedTask kind 10 asks for a choice while none is made.
 */
public class ImagePickFragment extends androidx.fragment.app.Fragment {
    public final List<String> imagePaths = new ArrayList<>();

    public Context hostContext() {
        return getContext();
    }
}

/*
 * Inflates the sources screen layout with no parent and binds its back button and two tab views
 * once, in the private constructor. Only inflate creates instances, and getRoot returns the
 * inflated view. An id missing from the layout leaves its field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

import androidx.viewbinding.ViewBinding;

public final class SourcesItemBinding implements ViewBinding {
  public final View rootView;

  public final ImageView backButton;

  public final TextView picTab;

  public final TextView videoTab;

  @Override
  public View getRoot() {
    return rootView;
  }

  private SourcesItemBinding(View rootView) {
    this.rootView = rootView;
    this.backButton = rootView.findViewById(R.id.backButton);
    this.picTab = rootView.findViewById(R.id.picTab);
    this.videoTab = rootView.findViewById(R.id.videoTab);
  }

  public static SourcesItemBinding inflate(LayoutInflater inflater) {
    return new SourcesItemBinding(inflater.inflate(R.layout.scan_activity_sources, null, false));
  }
}

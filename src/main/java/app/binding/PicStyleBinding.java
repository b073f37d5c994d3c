/*
 * Looks up the views of the picture-style screen once and keeps them in final fields, so callers
 * read them without searching again. inflate builds the layout with no parent and without
 * attaching it. The private constructor then resolves each id against that root, and an id missing
 * from the layout leaves its field null instead of throwing. getRoot hands back the same root
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

import androidx.viewbinding.ViewBinding;

public final class PicStyleBinding implements ViewBinding {
  public final View rootView;

  public final ImageView backButton;

  public final ImageView sourceImage;

  public final ImageView resultImage;

  public final TextView cartoonButton;

  public final TextView pencilButton;

  public final TextView colorPencilButton;

  public final TextView warmButton;

  @Override
  public View getRoot() {
    return rootView;
  }

  private PicStyleBinding(View rootView) {
    this.rootView = rootView;
    this.backButton = rootView.findViewById(R.id.backButton);
    this.sourceImage = rootView.findViewById(R.id.sourceImage);
    this.resultImage = rootView.findViewById(R.id.resultImage);
    this.cartoonButton = rootView.findViewById(R.id.cartoonButton);
    this.pencilButton = rootView.findViewById(R.id.pencilButton);
    this.colorPencilButton = rootView.findViewById(R.id.colorPencilButton);
    this.warmButton = rootView.findViewById(R.id.warmButton);
  }

  public static PicStyleBinding inflate(LayoutInflater inflater) {
    return new PicStyleBinding(inflater.inflate(R.layout.scan_activity_pic_style, null, false));
  }
}

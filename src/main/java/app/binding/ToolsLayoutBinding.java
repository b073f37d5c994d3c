/*
 * Abstract data-binding base for the tools screen, holding public final references to its entry
 * layouts, cards and QR code area for callers to read.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolsLayoutBinding extends ViewDataBinding {
  public final LinearLayout scanPlantLayout;

  public final LinearLayout scanVegetableLayout;

  public final LinearLayout scanAnimLayout;

  public final LinearLayout shuiyingLayout;

  public final LinearLayout yingcangLayout;

  public final LinearLayout yasuoLayout;

  public final LinearLayout scanQrcodeLayout;

  public final CardView addPassCard;

  public final CardView viewCard;

  public final CardView imgToPdfCard;

  public final CardView pdfToImgCard;

  public final RelativeLayout qrcodeLayout;

  /**
   * Parameter order differs from field order, and ToolsBindingImpl passes its slots in this
   * parameter order.
   */
  public ToolsLayoutBinding(Object component, View view,
      int localFieldCount, CardView addPassCard, CardView imgToPdfCard, CardView pdfToImgCard,
      CardView viewCard, RelativeLayout qrcodeLayout, TextView qrcodeCreateText, ImageView qrcodeIcon,
      TextView qrcodeTips, LinearLayout scanAnimLayout, LinearLayout scanPlantLayout,
      LinearLayout scanQrcodeLayout, LinearLayout scanVegetableLayout, LinearLayout shuiyingLayout,
      LinearLayout yasuoLayout, LinearLayout yingcangLayout) {
    // Fields are assigned once here, and swapping two CardView or two LinearLayout arguments still
    // compiles, so argument order has to be checked by hand.
    super(component, view, localFieldCount);
    this.addPassCard = addPassCard;
    this.imgToPdfCard = imgToPdfCard;
    this.pdfToImgCard = pdfToImgCard;
    this.viewCard = viewCard;
    this.qrcodeLayout = qrcodeLayout;
    this.scanAnimLayout = scanAnimLayout;
    this.scanPlantLayout = scanPlantLayout;
    this.scanQrcodeLayout = scanQrcodeLayout;
    this.scanVegetableLayout = scanVegetableLayout;
    this.shuiyingLayout = shuiyingLayout;
    this.yasuoLayout = yasuoLayout;
    this.yingcangLayout = yingcangLayout;
  }
}

// Stand-in for AndroidX CardView: a FrameLayout on a rounded, coloured, elevated background
// (app:cardBackgroundColor, cardCornerRadius, cardElevation, cardUseCompatPadding, cardPreventCornerOverlap).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nicai.caixunhelper.R;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();
    private final boolean useCompatPadding;
    final boolean preventCornerOverlap;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        // If the attribute is unset, this is white; AndroidX CardView takes a light or dark
        // default from the theme.
        background.setColor(a.getColor(R.styleable.CardView_cardBackgroundColor, Color.WHITE));
        background.setCornerRadius(a.getDimension(R.styleable.CardView_cardCornerRadius, 0));
        setElevation(a.getDimension(R.styleable.CardView_cardElevation, 0));
        // This is only stored; AndroidX CardView also pads the content for the shadow when it is
        // set.
        useCompatPadding = a.getBoolean(R.styleable.CardView_cardUseCompatPadding, false);
        preventCornerOverlap = a.getBoolean(R.styleable.CardView_cardPreventCornerOverlap, true);
        a.recycle();
        setBackground(background);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }
}

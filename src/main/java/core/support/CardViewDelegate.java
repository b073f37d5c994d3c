/*
 * Bundles unrelated helpers in one class. It reads and updates a card view's rounded background
 * and shadow padding, parses JSON values through ValueParsers, constructs insertion-ordered maps,
 * and holds static tables of category names, icons and card attributes. The card methods reach the
 * background through getCardState. setRadius ends with updatePadding, so the padding is recomputed
 * after every radius call. Static fields such as sharedSource, sharedLoader and depth are shared
 * by all instances.
 */
package core.support;

import android.content.res.Configuration;

import androidx.cardview.widget.CardView$a;

import com.nicai.caixunhelper.R;

import androidx.cardview.widget.CardViewImpl;
import androidx.cardview.widget.RoundRectDrawable;
import cardview.ShadowPadding;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.airbnb.lottie.network.LottieNetworkFetcher;
import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import json.JsonParseException;

import parsing.ValueParsers;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class CardViewDelegate implements CardViewImpl, ValueParser, ObjectConstructor<Object> {
    public RoundRectDrawable getCardState(androidx.cardview.widget.CardViewDelegate cardView) {
        // Every card method casts the host to CardView$a, so any other card delegate throws
        // ClassCastException.
        return (RoundRectDrawable) ((CardView$a) cardView).mCardBackground;
    }

    public float getRadius(androidx.cardview.widget.CardViewDelegate cardView) {
        return getCardState(cardView).radius;
    }

    public float getElevation(androidx.cardview.widget.CardViewDelegate cardView) {
        return getCardState(cardView).elevation;
    }


    /**
     * The background is rewritten only when its radius, compat-padding flag or corner-overlap flag
     * differs from the current values. Padding is still re-applied on every call, even when
     * nothing changed.
     */
    public void setRadius(androidx.cardview.widget.CardViewDelegate cardView, float radius) {
        RoundRectDrawable cardViewBackground = getCardState(cardView);
        boolean useCompatPadding = ((CardView$a) cardView).this$0.getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView$a) cardView).getPreventCornerOverlap();
        if (radius != cardViewBackground.radius || cardViewBackground.compatPadding != useCompatPadding || cardViewBackground.cornerOverlap != preventCornerOverlap) {
            cardViewBackground.radius = radius;
            cardViewBackground.compatPadding = useCompatPadding;
            cardViewBackground.cornerOverlap = preventCornerOverlap;
            cardViewBackground.updateBounds(null);
            cardViewBackground.invalidateSelf();
        }
        updatePadding(cardView);
    }

    /**
     * With compat padding off, the shadow inset is zero on every side. Otherwise ShadowPadding
     * gives fractional insets that are rounded up, for example 3.2 becomes 4. Left and right get
     * the horizontal value, and top and bottom get the vertical one.
     */
    public void updatePadding(androidx.cardview.widget.CardViewDelegate cardView) {
        if (!((CardView$a) cardView).this$0.getUseCompatPadding()) {
            ((CardView$a) cardView).setShadowPadding(0, 0, 0, 0);
            return;
        }
        float radius = getCardState(cardView).radius;
        float elevation = getCardState(cardView).elevation;
        int hPadding = (int) Math.ceil(ShadowPadding.horizontalPadding(radius, elevation, ((CardView$a) cardView).getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil(ShadowPadding.verticalPadding(radius, elevation, ((CardView$a) cardView).getPreventCornerOverlap()));
        ((CardView$a) cardView).setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }


    /**
     * The reader and width are passed through unchanged.
     */
    @Override
    public Object parse(JsonReader reader, float width) throws JsonParseException {
        return ValueParsers.parse(reader, width);
    }

    /**
     * Volatile statics, so a fetcher or cache provider written on one thread is seen by the
     * others.
     */
    public static volatile LottieNetworkFetcher sharedSource;
    public static volatile LottieNetworkCacheProvider sharedLoader;
    public static int depth;

    public CardViewDelegate() {
    }

    /**
     * Only checks that newConfig is non-null; neither argument is stored.
     */
    public CardViewDelegate(boolean marker, Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");

    }

    /**
     * Lowers depth by one but never below zero: 2 becomes 1, and 0 stays 0. The return value is
     * always 0.
     */
    public static float decrementDepth(String message) {
        if (depth > 0) {
            depth--;
        }
        return 0;
    }


    /**
     * Each call yields a new, empty LinkedHashMap, which keeps keys in insertion order.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }

    /**
     * The argument is not kept.
     */
    public CardViewDelegate(ConstructorConstructor map) {


    }

    public CardViewDelegate(boolean value) {
    }


    /**
     * Shared instance built with the no-argument constructor.
     */
    public static final CardViewDelegate INSTANCE = new CardViewDelegate();

    /**
     * CATEGORY_NAMES, CATEGORY_ICONS and CATEGORY_ICONS_GRAY each hold 16 entries, so any index
     * from 0 to 15 is valid in all three. Adding an entry to only one array breaks that.
     */
    public static String[] CATEGORY_NAMES = {
            "餐饮",
            "出行",
            "购物",
            "日用",
            "娱乐",
            "零食",
            "水果",
            "烟酒",
            "水电",
            "宠物",
            "就医",
            "运动",
            "衣物",
            "教育",
            "美妆",
            "育婴"
    };

    public static int[] CATEGORY_ICONS = {
            R.drawable.classify_eat,
            R.drawable.classify_traffic,
            R.drawable.classify_shop,
            R.drawable.classify_dailyuse,
            R.drawable.classify_game,
            R.drawable.classify_snack,
            R.drawable.classify_fruit,
            R.drawable.classify_smoke,
            R.drawable.classify_waterpower,
            R.drawable.classify_pet,
            R.drawable.classify_doctor,
            R.drawable.classify_sport,
            R.drawable.classify_cloth,
            R.drawable.classify_edu,
            R.drawable.classify_face,
            R.drawable.classify_baby
    };

    public static int[] CATEGORY_ICONS_GRAY = {
            R.drawable.classify_eat_gray,
            R.drawable.classify_traffic_gray,
            R.drawable.classify_shop_gray,
            R.drawable.classify_dailyuse_gray,
            R.drawable.classify_game_gray,
            R.drawable.classify_snack_gray,
            R.drawable.classify_fruit_gray,
            R.drawable.classify_smoke_gray,
            R.drawable.classify_waterpower_gray,
            R.drawable.classify_pet_gray,
            R.drawable.classify_doctor_gray,
            R.drawable.classify_sport_gray,
            R.drawable.classify_cloth_gray,
            R.drawable.classify_edu_gray,
            R.drawable.classify_face_gray,
            R.drawable.classify_baby_gray
    };

    /**
     * Holds 12 attribute ids. A TypedArray obtained with this array is read by each id's position
     * here, so reordering the entries shifts every index.
     */
    public static final int[] CARD_VIEW_ATTRS = {
            R.attr.rBottomLeftRadius,
            R.attr.rBottomRadius,
            R.attr.rBottomRightRadius,
            R.attr.rLeftRadius,
            R.attr.rNewLayer,
            R.attr.rRadius,
            R.attr.rRightRadius,
            R.attr.rStrokeColor,
            R.attr.rStrokeWidth,
            R.attr.rTopLeftRadius,
            R.attr.rTopRadius,
            R.attr.rTopRightRadius
    };
}

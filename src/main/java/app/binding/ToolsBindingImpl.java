/*
 * Binds a tools screen layout to ToolsLayoutBinding through androidx data binding. The public
 * constructor has mapBindings fill a sixteen-slot array keyed by VIEW_INDEX_MAP, and the private
 * constructor casts the slots into the base constructor's parameter order. No variables are bound,
 * so dirtyFlags only tracks a pending rebind: construction and invalidateAll set it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nicai.caixunhelper.R;

public class ToolsBindingImpl extends ToolsLayoutBinding {

    // 布局中带 id 的视图在绑定数组中的下标
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.scan_plant_layout,1);
        VIEW_INDEX_MAP.put(R.id.scan_vegetable_layout,2);
        VIEW_INDEX_MAP.put(R.id.scan_anim_layout,3);
        VIEW_INDEX_MAP.put(R.id.shuiying_layout,4);
        VIEW_INDEX_MAP.put(R.id.yingcang_layout,5);
        VIEW_INDEX_MAP.put(R.id.yasuo_layout,6);
        VIEW_INDEX_MAP.put(R.id.btn_imgtopdf,7);
        VIEW_INDEX_MAP.put(R.id.btn_pdftoimg,8);
        VIEW_INDEX_MAP.put(R.id.btn_addpass,9);
        VIEW_INDEX_MAP.put(R.id.btn_view,10);
        VIEW_INDEX_MAP.put(R.id.create_qrcode,11);
        VIEW_INDEX_MAP.put(R.id.qrcode_icon,12);
        VIEW_INDEX_MAP.put(R.id.qrcode_create,13);
        VIEW_INDEX_MAP.put(R.id.qrcode_tips,14);
        VIEW_INDEX_MAP.put(R.id.scan_qrcode,15);
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public ToolsBindingImpl(DataBindingComponent component, View view) {
        // Sixteen slots hold the root at 0 plus ids 1 to 15.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, VIEW_INDEX_MAP));
    }

    // bindings 下标 0 为根视图
    private ToolsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are reordered to match the base parameters, which put the cards first: slot 9
        // (btn_addpass) becomes addPassCard, slots 7 and 8 become imgToPdfCard and pdfToImgCard,
        // slot 10 becomes viewCard, and slots 11 to 14 fill the QR code views before the layouts.
        // A cast that does not match the view type in the layout throws a ClassCastException here.
        super(component, view, 0, (CardView) bindings[9], (CardView) bindings[7], (CardView) bindings[8],
                (CardView) bindings[10], (RelativeLayout) bindings[11], (TextView) bindings[13],
                (ImageView) bindings[12], (TextView) bindings[14], (LinearLayout) bindings[3],
                (LinearLayout) bindings[1], (LinearLayout) bindings[15], (LinearLayout) bindings[2],
                (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[5]);
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}

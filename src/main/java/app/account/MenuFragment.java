/*
 * Tool-menu fragment: L inflates fragment_menu into a ToolsLayoutBinding and returns binding.d,
 * then W sets up shared preference holders and gives each of twelve binding views a click
 * listener. The listener classes each take this fragment plus a mode int and switch on it, so one
 * class serves several views; for example ScanClickListener is used with modes 0, 1 and 2.
 */
package app.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.binding.ToolsLayoutBinding;

import com.nicai.caixunhelper.R;
import com.shared.preferences.GlobalPreferenceManager;

import app.util.AppPreferences;

import app.prefs.PreferenceHolder;

public final class MenuFragment extends androidx.fragment.app.Fragment {
    public static MenuFragment current;
    public ToolsLayoutBinding binding;

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the binding is kept in a field because W reads its views.
        this.binding = (ToolsLayoutBinding) ViewDataBinding.U(s(), R.layout.fragment_menu, null, false, null);
        return binding.d;
    }

    @Override
    public void W(View view, Bundle savedInstanceState) {
        Context context = f0();
        // This and the second lookup below open the same package-named preferences file for two
        // different holders.
        PreferenceHolder.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The init call is guarded by isInitialized so repeated W calls do not reinitialise the
        // manager; an exception from either call does not stop W, so the listeners below are still
        // attached.
        try {
            GlobalPreferenceManager manager = GlobalPreferenceManager.INSTANCE;
            if (!manager.isInitialized()) {
                manager.init(context);
            }
        } catch (Exception e) {
            // initialization failures are ignored
        }
        AppPreferences.preference = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Mode values differ per view; e.g. scanQrcodeLayout gets ScanClickListener mode 1, the QR
        // scan branch, while pdfToImgCard gets mode 2, its permission branch.
        binding.scanPlantLayout.setOnClickListener(new ScanClickListener(this, 0));
        binding.scanAnimLayout.setOnClickListener(new CompressClickListener(this, 0));
        binding.scanVegetableLayout.setOnClickListener(new CameraClickListener(this, 0));
        binding.scanQrcodeLayout.setOnClickListener(new ScanClickListener(this, 1));
        binding.shuiyingLayout.setOnClickListener(new WatermarkClickListener(this, 1));
        binding.yingcangLayout.setOnClickListener(new ToolClickListener(this, 1));
        binding.yasuoLayout.setOnClickListener(new CompressClickListener(this, 1));
        binding.imgToPdfCard.setOnClickListener(new CameraClickListener(this, 1));
        binding.pdfToImgCard.setOnClickListener(new ScanClickListener(this, 2));
        binding.addPassCard.setOnClickListener(new WatermarkClickListener(this, 2));
        binding.viewCard.setOnClickListener(new WatermarkClickListener(this, 0));
        binding.qrcodeLayout.setOnClickListener(new ToolClickListener(this, 0));
    }

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }
}

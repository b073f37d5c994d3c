/*
 * Builds the add-bill screen: a category grid, an amount field driven by a custom number keyboard,
 * a category icon and a tab title bar, all wired to a shared BillViewModel. inflateCustomView must
 * run before initViewModel, because initViewModel reads binding for every view it touches.
 * initViewModel registers observers for the category list, the selected category and the tab
 * value, inserts the tab bar, and routes entered amounts through NumberKeyboard to
 * AmountEntryListener. ClassifyAdapter draws the categories in a five-column grid and pushes the
 * highlighted one into selectedCategory whenever it is bound.
 */
package app.account;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BillViewModel;
import app.bill.CategoryItem;
import app.binding.KeyboardBinding;
import app.camera.handlers.ListenerDispatcher;
import app.keyboard.CategoryStore;
import app.keyboard.NumberKeyboard;
import app.databinding.ActivitySettingBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.nicai.caixunhelper.R;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends BaseFragment {
    /**
     * Replaced by TabObserver each time the tab value becomes 1; it falls back to built-in
     * defaults when the store returns nothing.
     */
    public List<CategoryItem> expenseItems = new ArrayList<CategoryItem>();

    /**
     * Replaced by TabObserver for any tab value other than 1, with the same fallback to built-in
     * defaults.
     */
    public List<CategoryItem> incomeItems = new ArrayList<CategoryItem>();

    /**
     * Comes from a ViewModelProvider built on f(), so any other code using the same owner and
     * class gets this same instance.
     */
    public BillViewModel viewModel;

    /**
     * Null until inflateCustomView succeeds; initViewModel and the observers dereference it.
     */
    public KeyboardBinding binding;

    /**
     * Created in initViewModel; S() and OwnerTouchListener dereference it, so they must not run
     * before that.
     */
    public NumberKeyboard keyboard;

    public ActivitySettingBinding titleBinding;

    public static final int NO_VALUE = 0;

    @Override
    public void setupViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_account;
    }

    @Override
    public View inflateCustomView() {
        // No parent is given, so the layout_ attributes on the XML root are ignored; the view is
        // returned as a ConstraintLayout below.
        View inflateView = s().inflate(R.layout.fragment_add_account, null, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one; if et_count is absent, id is still R.id.et_count when the throw is reached.
        int id = R.id.classify;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflateView, id);
        if (recyclerView != null) {
            id = R.id.et_count;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflateView, id);
            if (editText != null) {
                id = R.id.iv_classify;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateView, id);
                if (imageView != null) {
                    id = R.id.keyboard_view;
                    KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(inflateView, id);
                    if (keyboardView != null) {
                        id = R.id.switch_layout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflateView, id);
                        if (frameLayout != null) {
                            id = R.id.title;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflateView, id);
                            if (relativeLayout != null) {
                                id = R.id.title_layout;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, id);
                                if (textView != null) {
                                    // binding is only assigned once all seven child views were
                                    // found; any gap leaves it untouched and ends in the
                                    // exception.
                                    binding = new KeyboardBinding((ConstraintLayout) inflateView, recyclerView, editText, imageView, keyboardView, frameLayout, relativeLayout, textView);
                                    return (ConstraintLayout) inflateView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of that id for the message.
        String missingId = inflateView.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(missingId);
        throw new NullPointerException(message);
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(f()).get(BillViewModel.class);
        // Five columns, so twelve categories fill two full rows and a third row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(k(), 5);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with the stored expense list loaded with argument 1; its items are
        // swapped later by DataObserver whenever categories is given a new list.
        ClassifyAdapter classifyAdapter = new ClassifyAdapter(k(), CategoryStore.loadExpenseCategories(k(), 1));
        binding.recyclerView.setAdapter(classifyAdapter);
        // categories may not exist yet, and observe needs a non-null LiveData.
        if (viewModel.categories == null) {
            viewModel.categories = new MutableLiveData<>();
        }
        viewModel.categories.observe(this, new ListenerDispatcher(classifyAdapter, 4));
        if (viewModel.categories == null) {
            viewModel.categories = new MutableLiveData<>();
        }
        // Kind 0 swaps the adapter's items and pulls an out-of-range selection back to the first
        // item.
        viewModel.categories.observe(this, new DataObserver(classifyAdapter, 0));

        if (viewModel.selectedCategory == null) {
            viewModel.selectedCategory = new MutableLiveData<>();
        }
        // Kind 0 puts the full-colour icon of each newly selected category into binding.image.
        viewModel.selectedCategory.observe(this, new IncomeObserver(this, 0));
        // Kind 0 reloads the category list each time the tab value changes, which in turn fires
        // the categories observers above.
        viewModel.tabLiveData().observe(this, new TabObserver(this, 0));

        LayoutInflater inflater = s();
        // The tab bar is inflated on its own and then added into binding.title, so it needs the
        // explicit layout params set below.
        View inflateTitle = inflater.inflate(R.layout.activity_main_title_swicth_layout, null, false);
        int titleId = R.id.title_switch;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflateTitle, titleId);
        if (tabLayout != null) {
            titleBinding = new ActivitySettingBinding((ConstraintLayout)inflateTitle, tabLayout, 1);
            // Without a parent at inflation the root has no params; full width and content height
            // make it span the title area.
            titleBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            TabLayout tabs = (TabLayout) titleBinding.tabLayout;
            TabSelectedListener listener = new TabSelectedListener(this);
            if (!tabs.S.contains(listener)) {
                tabs.S.add(listener);
            }
            binding.title.addView(titleBinding.getRoot());
            // Selects the tab of the bill type the screen was opened with (1 expense, 2 income).
            tabs.getChildAt(viewModel.tabLiveData().d() - 1).performClick();
        } else {
            String missingId = inflateTitle.getResources().getResourceName(titleId);
            String message = "Missing required view with ID: ".concat(missingId);
            throw new NullPointerException(message);
        }
        // The keyboard writes into binding.amountInput and draws on binding.keyboard.
        keyboard = new NumberKeyboard(k(), f(), binding.amountInput, binding.keyboard);
        keyboard.show();
        // TYPE_NULL keeps the system keyboard closed; amounts come only from NumberKeyboard.
        binding.amountInput.setInputType(InputType.TYPE_NULL);
        // Touching the field brings the custom keyboard back.
        binding.amountInput.setOnTouchListener(new OwnerTouchListener(this));
        // Each amount confirmed on the keyboard becomes a bill record through AmountEntryListener.
        keyboard.amountListener = new AmountEntryListener(this);
    }

    /**
     * Clears the amount text after the parent's S(), so the field starts empty again; it relies on
     * keyboard already being created.
     */
    @Override
    public void S() {
        super.S();
        keyboard.amountInput.setText("");
    }

    /**
     * Holds the category list shown in the grid and the index of the one highlighted; items is
     * replaced wholesale by DataObserver.
     */
    public class ClassifyAdapter extends RecyclerView.Adapter {

        public Context context;

        public List<CategoryItem> items = new ArrayList<CategoryItem>();

        /**
         * Position of the highlighted cell; 0 picks the first category until a cell is tapped.
         */
        public int selected = 0;

        public ClassifyAdapter(Context context, List<CategoryItem> list) {
            this.context = context;
            items = list;
        }

        // Enclosing fragment, reached by the item click listener
        AccountFragment owner() {
            return AccountFragment.this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View inflateView = inflater.inflate(R.layout.item_grid_classify_pager, parent, false);
            return new ClassifyHolder(inflateView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ClassifyHolder classifyHolder = (ClassifyHolder) holder;
            // Only the cell at selected gets the full-colour icon; every other cell gets its grey
            // icon.
            if (position == selected) {
                int iconRes = items.get(position).iconRes;
                classifyHolder.icon.setImageResource(iconRes);

                // Runs on every rebind of the highlighted cell, so selectedCategory is set again
                // after each refresh of the list.
                viewModel.selectedCategory.j(items.get(position));
            } else {
                int iconRes = items.get(position).grayIconRes;
                classifyHolder.icon.setImageResource(iconRes);
            }

            classifyHolder.label.setText(items.get(position).name);

            // A fresh listener is made on each bind because a holder is reused for other positions
            // and must carry the current one.
            classifyHolder.a.setOnClickListener(new ClassifyClickListener(this, position, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up label and icon once per holder so binding does not search the view tree again.
         */
        public class ClassifyHolder extends RecyclerView.ViewHolder {

            public TextView label;

            public ImageView icon;

            public ClassifyHolder(View view) {
                super(view);
                label = view.findViewById(R.id.tv_classify);
                icon = view.findViewById(R.id.iv_classify);
            }
        }
    }
}

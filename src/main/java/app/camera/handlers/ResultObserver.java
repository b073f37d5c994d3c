/*
 * Responds to LiveData changes; the non-Function1 kind turns a list of bill records into the
 * grouped schedule list of an OverTimeListFragment. It totals income and expense, groups
 * consecutive records by day into header slots with per-day sums, fills a fresh BillAdapter with
 * placeholders, records and headers, and switches between the list and the empty-state layout. The
 * fragment's viewModel and binding must be set before a value arrives, and its items field is
 * replaced with the new list.
 */
package app.camera.handlers;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.accounts.OverTimeListFragment;
import app.adapter.BillAdapter;
import app.bill.BillRecord;
import app.binding.CalendarBindingBase;
import app.viewmodel.BillViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 to 2 forward the value to a Function1 target. Any other kind treats target as
 * OverTimeListFragment and the value as its BillRecord list, and rebuilds the day-grouped list.
 */
public final class ResultObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.kind) {
            case 0: {
                Function1<Object, Object> callback = (Function1<Object, Object>) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            case 1: {
                Function1<Object, Object> callback = (Function1<Object, Object>) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            case 2: {
                Function1<Object, Object> callback = (Function1<Object, Object>) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            default: {
                OverTimeListFragment fragment = (OverTimeListFragment) this.target;
                List records = (List) event;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list fails here with a NullPointerException before any view is touched.
                Intrinsics.checkNotNullParameter(records, "list");

                Log.i("ddd==", "+list===" + records);

                BillViewModel billViewModel = fragment.viewModel;
                Intrinsics.checkNotNull(billViewModel);
                String.valueOf(billViewModel.month.d());
                billViewModel = fragment.viewModel;
                Intrinsics.checkNotNull(billViewModel);
                Objects.toString(billViewModel.year.d());
                // Totals of type 1 and type 2 records
                float allIncome = 0.0f;
                float allExpense = 0.0f;
                // Records of any type other than 1 or 2 add to neither total. Example: amounts 10
                // (type 1), 4 (type 2) and 3 (type 2) give income 10 and expense 7.
                if (true ^ records.isEmpty()) {
                    for (BillRecord record : (List<BillRecord>) records) {
                        if (record.type == 1) {
                            allIncome += record.amount;
                        } else if (record.type == 2) {
                            allExpense += record.amount;
                        }
                    }
                }
                // The fragment keeps the same list object it received; the grouping and the
                // adapter below both read it through fragment.items.
                fragment.items = records;
                List<OverTimeListFragment.Slot<OverTimeListFragment.TextPosition>> slots = new ArrayList();
                OverTimeListFragment.Slot<OverTimeListFragment.TextPosition> slot = new OverTimeListFragment.Slot<>();
                Collection collection = fragment.items;
                if (collection != null && !collection.isEmpty()) {
                    int index = 0;
                    // Starting from an empty day string makes the first record open the first
                    // group, and index 0 keeps it from adding a slot yet.
                    String day = "";
                    List items = fragment.items;
                    Intrinsics.checkNotNull(items);
                    // One header slot per day, holding that day's label and totals
                    for (BillRecord billRecord : (List<BillRecord>) items) {
                        // Only dateDD is compared with the previous record, so grouping assumes
                        // records arrive ordered by date: the same day seen again after another
                        // day opens a second header. Example: days 05, 05, 06 give slots with
                        // index 0 and index 2.
                        if (!Intrinsics.areEqual(day, billRecord.dateDD)) {
                            day = billRecord.dateDD;
                            Intrinsics.checkNotNullExpressionValue(day, "record.dateDD");
                            if (index > 0) {
                                // The previous day's slot is complete only when a new day starts;
                                // the last one is added after the loop.
                                slots.add(slot);
                            }
                            slot = new OverTimeListFragment.Slot<>();
                            OverTimeListFragment.TextPosition textPosition = new OverTimeListFragment.TextPosition();
                            slot.value = textPosition;
                            String value = billRecord.dateMM + "月" + billRecord.dateDD + "日";
                            Intrinsics.checkNotNullParameter(value, "<set-?>");
                            textPosition.text = value;
                            slot.index = index;
                        } else {
                            // For days with more than one record, count ends as the index of that
                            // day's last record.
                            slot.count = index;
                        }
                        // Per-day sums live in the header's TextPosition: type 1 amounts add to
                        // offsetX and every other type adds to offsetY.
                        if (billRecord.type == 1) {
                            OverTimeListFragment.TextPosition position = slot.value;
                            Intrinsics.checkNotNull(position);
                            position.offsetX += billRecord.amount;
                        } else {
                            OverTimeListFragment.TextPosition position = slot.value;
                            Intrinsics.checkNotNull(position);
                            position.offsetY += billRecord.amount;
                        }
                        index++;
                    }
                    slots.add(slot);
                }
                BillAdapter scheduleAdapter = new BillAdapter();

                CalendarBindingBase binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = binding.scheduleList;
                fragment.f0();
                recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.scheduleList.setAdapter(scheduleAdapter);

                List<? extends Object> items = fragment.items;

                scheduleAdapter.data.clear();
                // A bare Object sits before and after the records, so record i of items ends up at
                // data index i + 1 before headers go in.
                scheduleAdapter.data.add(0, new Object());
                scheduleAdapter.data.addAll(items);
                scheduleAdapter.data.add(new Object());

                scheduleAdapter.slots = slots;
                // Insert each header, shifting its range by the headers inserted before it
                int offset = 1;
                for (OverTimeListFragment.Slot<OverTimeListFragment.TextPosition> header : slots) {
                    int headerIndex = header.index += offset;
                    header.count += offset;
                    scheduleAdapter.data.add(headerIndex, header.value);
                    offset++;
                }
                scheduleAdapter.a.b();

                collection = fragment.items;

                // An empty list hides the schedule list and shows noTaskLayout.
                if (collection == null || collection.isEmpty()) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.scheduleList.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.noTaskLayout.setVisibility(View.VISIBLE);
                } else {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.scheduleList.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.noTaskLayout.setVisibility(View.GONE);
                }

                // Both totals are formatted to two decimals after a yen sign, so 12.5 becomes
                // ¥12.50.
                String incomeText = String.format("¥%.2f", Arrays.copyOf(new Object[]{Float.valueOf(allIncome)}, 1));
                Intrinsics.checkNotNullExpressionValue(incomeText, "format(format, *args)");
                String expenseText = String.format("¥%.2f", Arrays.copyOf(new Object[]{Float.valueOf(allExpense)}, 1));
                Intrinsics.checkNotNullExpressionValue(expenseText, "format(format, *args)");
                break;
            }
        }
    }
}

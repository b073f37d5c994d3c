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

/**
 * Kinds 0 to 2 forward the value to a UnaryCallback target. Any other kind treats target as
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
                functions.UnaryCallback callback = (functions.UnaryCallback) this.target;
                kotlin.ActivityUtils.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            case 1: {
                functions.UnaryCallback callback = (functions.UnaryCallback) this.target;
                kotlin.ActivityUtils.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            case 2: {
                functions.UnaryCallback callback = (functions.UnaryCallback) this.target;
                kotlin.ActivityUtils.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            default: {
                OverTimeListFragment fragment = (OverTimeListFragment) this.target;
                List records = (List) event;
                kotlin.ActivityUtils.checkParameterNotNull(fragment, "this$0");
                kotlin.ActivityUtils.checkParameterNotNull(records, "list");

                Log.i("ddd==", "+list===" + records);

                BillViewModel billViewModel = fragment.viewModel;
                kotlin.ActivityUtils.checkNotNull(billViewModel);
                String.valueOf(billViewModel.month.d());
                BillViewModel billViewModel2 = fragment.viewModel;
                kotlin.ActivityUtils.checkNotNull(billViewModel2);
                Objects.toString(billViewModel2.year.d());
                // Totals of type 1 and type 2 records
                float allIncome = 0.0f;
                float allExpense = 0.0f;
                // Type 1 adds to allIncome and type 2 to allExpense. Other types count in neither
                // total.
                if (true ^ records.isEmpty()) {
                    for (BillRecord record : (List<BillRecord>) records) {
                        if (record.type == 1) {
                            allIncome += record.amount;
                        } else if (record.type == 2) {
                            allExpense += record.amount;
                        }
                    }
                }
                fragment.items = records;
                List<OverTimeListFragment.Slot<OverTimeListFragment.TextPosition>> slots = new ArrayList();
                OverTimeListFragment.Slot<OverTimeListFragment.TextPosition> slot = new OverTimeListFragment.Slot<>();
                Collection collection = fragment.items;
                // Consecutive records with equal dateDD share one slot. Records must arrive
                // grouped by day, or the same day yields several slots.
                if (collection != null && !collection.isEmpty()) {
                    int index = 0;
                    String day = "";
                    List items = fragment.items;
                    kotlin.ActivityUtils.checkNotNull(items);
                    // One header slot per day, holding that day's label and totals
                    for (BillRecord billRecord : (List<BillRecord>) items) {
                        if (!kotlin.ActivityUtils.areEqual(day, billRecord.dateDD)) {
                            day = billRecord.dateDD;
                            kotlin.ActivityUtils.checkExpressionNotNull(day, "record.dateDD");
                            // A slot is stored only when the next day begins. The first record has
                            // no earlier slot, and the last slot is added after the loop.
                            if (index > 0) {
                                slots.add(slot);
                            }
                            slot = new OverTimeListFragment.Slot<>();
                            OverTimeListFragment.TextPosition textPosition = new OverTimeListFragment.TextPosition();
                            slot.value = textPosition;
                            String value = billRecord.dateMM + "月" + billRecord.dateDD + "日";
                            kotlin.ActivityUtils.checkParameterNotNull(value, "<set-?>");
                            textPosition.text = value;
                            // index is the day's first position in items. count changes only on
                            // later records of that day.
                            slot.index = index;
                        } else {
                            slot.count = index;
                        }
                        // Type 1 adds to offsetX and every other type adds to offsetY, not only
                        // type 2, unlike the totals above.
                        if (billRecord.type == 1) {
                            OverTimeListFragment.TextPosition textPosition2 = slot.value;
                            kotlin.ActivityUtils.checkNotNull(textPosition2);
                            textPosition2.offsetX += billRecord.amount;
                        } else {
                            OverTimeListFragment.TextPosition textPosition2 = slot.value;
                            kotlin.ActivityUtils.checkNotNull(textPosition2);
                            textPosition2.offsetY += billRecord.amount;
                        }
                        index++;
                    }
                    slots.add(slot);
                }
                BillAdapter scheduleAdapter = new BillAdapter();

                CalendarBindingBase calendarBindingBase = fragment.binding;
                kotlin.ActivityUtils.checkNotNull(calendarBindingBase);
                RecyclerView recyclerView = calendarBindingBase.scheduleList;
                fragment.f0();
                recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                CalendarBindingBase calendarBindingBase2 = fragment.binding;
                kotlin.ActivityUtils.checkNotNull(calendarBindingBase2);
                calendarBindingBase2.scheduleList.setAdapter(scheduleAdapter);

                List<? extends Object> items2 = fragment.items;

                // Layout is a leading placeholder, the records, then a trailing placeholder. The
                // leading one is why offset starts at 1.
                scheduleAdapter.data.clear();
                scheduleAdapter.data.add(0, new Object());
                scheduleAdapter.data.addAll(items2);
                scheduleAdapter.data.add(new Object());

                scheduleAdapter.slots = slots;
                // Insert each header, shifting its range by the headers inserted before it
                int offset = 1;
                for (OverTimeListFragment.Slot<OverTimeListFragment.TextPosition> slot2 : slots) {
                    int index2 = slot2.index += offset;
                    slot2.count += offset;
                    scheduleAdapter.data.add(index2, slot2.value);
                    offset++;
                }
                scheduleAdapter.a.b();

                Collection collection2 = fragment.items;

                // An empty list hides the schedule list and shows noTaskLayout.
                if (collection2 == null || collection2.isEmpty()) {
                    CalendarBindingBase calendarBindingBase3 = fragment.binding;
                    kotlin.ActivityUtils.checkNotNull(calendarBindingBase3);
                    calendarBindingBase3.scheduleList.setVisibility(View.GONE);
                    CalendarBindingBase calendarBindingBase4 = fragment.binding;
                    kotlin.ActivityUtils.checkNotNull(calendarBindingBase4);
                    calendarBindingBase4.noTaskLayout.setVisibility(View.VISIBLE);
                } else {
                    CalendarBindingBase calendarBindingBase5 = fragment.binding;
                    kotlin.ActivityUtils.checkNotNull(calendarBindingBase5);
                    calendarBindingBase5.scheduleList.setVisibility(View.VISIBLE);
                    CalendarBindingBase calendarBindingBase6 = fragment.binding;
                    kotlin.ActivityUtils.checkNotNull(calendarBindingBase6);
                    calendarBindingBase6.noTaskLayout.setVisibility(View.GONE);
                }

                // Two decimals, so 12.5f gives ¥12.50. The default locale picks the decimal
                // separator.
                String format = String.format("¥%.2f", Arrays.copyOf(new Object[]{Float.valueOf(allIncome)}, 1));
                kotlin.ActivityUtils.checkExpressionNotNull(format, "format(format, *args)");
                String format2 = String.format("¥%.2f", Arrays.copyOf(new Object[]{Float.valueOf(allExpense)}, 1));
                kotlin.ActivityUtils.checkExpressionNotNull(format2, "format(format, *args)");
                break;
            }
        }
    }
}

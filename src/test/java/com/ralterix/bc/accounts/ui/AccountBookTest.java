/*
 * Exercises the account book through its main month list, the add-record screen with its on-screen
 * keyboard, and the yearly bill screen, and compares what is shown with what AccountsDataBase
 * holds. Records are either typed through keys or inserted directly with seed. Loading happens off
 * the main thread, so await idles the looper and polls until a condition holds. texts flattens
 * visible labels into one ordered list that is compared as a whole. In the lists, type 1 shows
 * with a minus sign as expense and type 2 with a plus sign as income.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.bill.BillRecord;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.charts.LineChart;
import com.ralterix.bc.accounts.db.AccountsDataBase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountBookTest {
    private static final Calendar NOW = Calendar.getInstance();
    /**
     * Y and M (month counted from 1) are read once when the class loads and are used for titles,
     * day headers and database queries.
     */
    private static final int Y = NOW.get(Calendar.YEAR), M = NOW.get(Calendar.MONTH) + 1;
    /**
     * Gives seeded rows strictly increasing timestamps starting from 1, so no two rows share one.
     */
    private static long seq;

    /**
     * Runs up to 1000 rounds of draining the looper and sleeping 10 ms, about ten seconds in all.
     * It then drains once more and asserts, so a timeout fails the test rather than hanging it.
     */
    private static void await(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 1000 && !ok.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(ok.getAsBoolean());
    }

    /**
     * Walks the tree depth first, in child order, and collects the text of visible, non-empty
     * TextViews. A ViewGroup's own visibility is not checked, so hidden containers can still
     * contribute their children's text.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static List<BillRecord> stored(int y, int m) {
        return AccountsDataBase.getInstance(RuntimeEnvironment.getApplication()).recordDao().recordsOfMonth(y, m);
    }

    /**
     * Dates are stored as strings, with month and day zero-padded, so month 3 becomes "03".
     * Locale.ROOT keeps the digits ASCII.
     */
    private static void seed(int type, int y, int m, int d, float money, String cat, int catId) {
        BillRecord r = new BillRecord();
        r.timestamp = ++seq;
        r.dateYYYY = String.valueOf(y);
        r.dateMM = String.format(Locale.ROOT, "%02d", m);
        r.dateDD = String.format(Locale.ROOT, "%02d", d);
        r.amount = money;
        r.type = type;
        r.categoryName = cat;
        r.categoryId = catId;
        AccountsDataBase.getInstance(RuntimeEnvironment.getApplication()).recordDao().insert(r);
    }

    private static ActivityController<AccountMainActivity> main() throws InterruptedException {
        ActivityController<AccountMainActivity> c = Robolectric.buildActivity(AccountMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        View list = c.get().findViewById(R.id.rvScheduleList), empty = c.get().findViewById(R.id.rlNoTask);
        // Waits until the list and the empty view have different visibilities, which means the
        // first load has decided which of the two to show.
        await(() -> list.getVisibility() != empty.getVisibility());
        return c;
    }

    private static List<String> listed(AccountMainActivity a) {
        View list = a.findViewById(R.id.rvScheduleList);
        // null stands for the empty-month state, so tests can tell it apart from a shown list that
        // has no text yet.
        return list.getVisibility() == View.VISIBLE ? texts(list) : null;
    }

    /** Taps a popup row of the list's add button; returns the screen it opens. */
    private static Intent popup(AccountMainActivity a, int row) {
        a.findViewById(R.id.add_account).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The add button must open a popup, and tapping a row must dismiss it before the next
        // screen is taken from the shadow.
        assertTrue(p.isShowing());
        p.getContentView().findViewById(row).performClick();
        assertFalse(p.isShowing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static void keys(AddAccountActivity add, String typed) {
        KeyboardView kv = add.findViewById(R.id.keyboard_view);
        for (char ch : typed.toCharArray()) {
            // '<' maps to delete, '=' to done, and any other character to its own code. The loop
            // keeps the last key with that primary code. If no key matches, key stays null and the
            // next line throws.
            int code = ch == '<' ? Keyboard.KEYCODE_DELETE : ch == '=' ? Keyboard.KEYCODE_DONE : ch;
            Keyboard.Key key = null;
            for (Keyboard.Key k : kv.getKeyboard().getKeys()) if (k.codes[0] == code) key = k;
            // Key positions are relative to the keyboard's padded area, so the padding is added to
            // reach each key's centre in view coordinates.
            float x = key.x + key.width / 2f + kv.getPaddingLeft(), y = key.y + key.height / 2f + kv.getPaddingTop();
            long t = SystemClock.uptimeMillis();
            kv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // UP comes 20 ms after DOWN, making each press a plain short tap.
            kv.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private static ViewGroup grid(AddAccountActivity add) {
        ShadowLooper.idleMainLooper();
        // Drains the looper so the grid is filled in, then goes down from classify through two
        // first children to the grid, whose rows hold five cells each.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) add.findViewById(R.id.classify)).getChildAt(0)).getChildAt(0);
    }

    /** The grid's category names, row by row. */
    private static List<String> categories(AddAccountActivity add) {
        return texts(grid(add));
    }

    private static void tapCategory(AddAccountActivity add, int index) {
        ((ViewGroup) grid(add).getChildAt(index / 5)).getChildAt(index % 5).performClick();
    }

    private static void tab(AddAccountActivity add, int index) {
        ((ViewGroup) add.findViewById(R.id.title_switch)).getChildAt(index).performClick();
    }

    @Test
    public void addExpenseIsStoredAndListedOnReturn() throws Exception {
        ActivityController<AccountMainActivity> mc = main();
        AccountMainActivity a = mc.get();
        // The title is year/month with no zero padding on the month.
        assertEquals(Y + "/" + M, ((TextView) a.findViewById(R.id.data_title)).getText().toString());
        // The month loads in the background; an empty month hides the list once it has.
        await(() -> listed(a) == null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlNoTask).getVisibility());

        Intent next = popup(a, R.id.popup_expense);
        assertEquals(AddAccountActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is paused and stopped so that it can later be restarted as if returning
        // from the add screen.
        mc.pause().stop();
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, next).setup().get();
        // The expense grid has 16 categories, starting with 餐饮; index 2 is 购物, stored with
        // categoryId 2.
        assertEquals(16, categories(add).size());
        assertEquals("餐饮", categories(add).get(0));
        tapCategory(add, 2);
        // Keys 1, 2, ., 5 give "12.5". The second '.' is ignored, '<' deletes back to "12.", and 5
        // makes it "12.5" again. A stored 12.55 would mean the second dot had been accepted.
        keys(add, "12.5.<5=");
        await(add::isFinishing);
        assertEquals("记账成功", ShadowToast.getTextOfLatestToast());
        List<BillRecord> rows = stored(Y, M);
        assertEquals(1, rows.size());
        assertEquals(12.5f, rows.get(0).amount, 0f);
        assertEquals(Integer.valueOf(1), rows.get(0).type);
        assertEquals("购物", rows.get(0).categoryName);
        assertEquals(2, rows.get(0).categoryId);

        // Restarting the stopped screen reloads the month. The list then shows the day header,
        // that day's totals, the category and the signed amount.
        mc.restart().start().resume();
        await(() -> listed(a) != null);
        String day = String.format(Locale.ROOT, "%02d月%02d日", M, NOW.get(Calendar.DAY_OF_MONTH));
        assertEquals(Arrays.asList(day, "支出 ¥12.50 收入 ¥0.00", "购物", "-12.50"), listed(a));
    }

    @Test
    public void addIncomeAndSwitchTabsSetGridAndType() throws Exception {
        AccountMainActivity a = main().get();
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, popup(a, R.id.popup_income)).setup().get();
        // Opening from the income row starts on the income tab, which shows only five categories.
        assertEquals(Arrays.asList("工资", "兼职", "理财", "礼金", "其他"), categories(add));
        assertTrue(((ViewGroup) add.findViewById(R.id.title_switch)).getChildAt(1).isSelected());
        tab(add, 0);
        assertEquals(16, categories(add).size());
        // Category 10 is tapped on the expense tab, but saving after switching back records income
        // with the tab's first category, 工资, id 0. Switching tabs therefore drops the other tab's
        // choice.
        tapCategory(add, 10);
        tab(add, 1);
        assertEquals(5, categories(add).size());
        keys(add, "300=");
        await(add::isFinishing);
        BillRecord r = stored(Y, M).get(0);
        assertEquals(Integer.valueOf(2), r.type);
        assertEquals(300f, r.amount, 0f);
        assertEquals("工资", r.categoryName);
        assertEquals(0, r.categoryId);

        add = Robolectric.buildActivity(AddAccountActivity.class, popup(a, R.id.popup_income)).setup().get();
        tab(add, 0);
        tapCategory(add, 1);
        keys(add, "8=");
        await(add::isFinishing);
        // This assertion relies on recordsOfMonth returning the newer of the two rows first.
        r = stored(Y, M).get(0);
        assertEquals(Integer.valueOf(1), r.type);
        assertEquals("出行", r.categoryName);
    }

    @Test
    public void emptyOrZeroAmountIsRefused() throws Exception {
        AccountMainActivity a = main().get();
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, popup(a, R.id.popup_expense)).setup().get();
        String refusal = add.getString(R.string.acc_amount_invalid);
        // The inputs are: done with nothing typed, a lone dot, zero written as 0.00, and deletes
        // on an empty field. Each one must bring the refusal toast.
        for (String typed : new String[]{"=", ".=", "0.00=", "<<<<<<="}) {
            ShadowToast.reset();
            keys(add, typed);
            assertEquals(typed, refusal, ShadowToast.getTextOfLatestToast());
        }
        // The short wait and drain give any late save time to show up before checking that the
        // screen is still open and nothing was stored.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
        assertFalse(add.isFinishing());
        assertTrue(stored(Y, M).isEmpty());
    }

    @Test
    public void monthListGroupsByDayAndFollowsTheCalendar() throws Exception {
        Calendar prev = (Calendar) NOW.clone();
        prev.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 of the previous month; in January the year wraps, so py becomes Y - 1 and pm
        // becomes 12.
        prev.add(Calendar.MONTH, -1);
        int py = prev.get(Calendar.YEAR), pm = prev.get(Calendar.MONTH) + 1;
        // Two records on day 5 and one on day 12 of this month; the previous-month and last-year
        // rows must not appear in this month's list.
        seed(1, Y, M, 5, 10f, "餐饮", 0);
        seed(2, Y, M, 5, 100f, "工资", 0);
        seed(1, Y, M, 12, 3.5f, "日用", 3);
        seed(1, py, pm, 20, 7f, "出行", 1);
        seed(2, Y - 1, M, 5, 999f, "理财", 2);
        AccountMainActivity a = main().get();
        await(() -> listed(a) != null && !listed(a).isEmpty());
        String mm = String.format(Locale.ROOT, "%02d", M);
        // Days are listed newest first. Day 05 combines 10.00 of expense and 100.00 of income, and
        // its income row 工资 comes before 餐饮.
        assertEquals(Arrays.asList(mm + "月12日", "支出 ¥3.50 收入 ¥0.00", "日用", "-3.50",
                mm + "月05日", "支出 ¥10.00 收入 ¥100.00", "工资", "+100.00", "餐饮", "-10.00"), listed(a));

        ViewGroup cal = a.findViewById(R.id.mcvCalendar);
        ((ViewGroup) cal.getChildAt(0)).getChildAt(0).performClick();
        // The first child of the calendar header moves back one month and updates the title.
        assertEquals(py + "/" + pm, ((TextView) a.findViewById(R.id.data_title)).getText().toString());
        await(() -> listed(a) != null && listed(a).contains("出行"));
        assertEquals(Arrays.asList(String.format(Locale.ROOT, "%02d月20日", pm), "支出 ¥7.00 收入 ¥0.00", "出行", "-7.00"), listed(a));

        ((ViewGroup) cal.getChildAt(0)).getChildAt(0).performClick();
        // Two months back nothing was seeded, so the list gives way to the empty view.
        await(() -> listed(a) == null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlNoTask).getVisibility());

        ((ViewGroup) cal.getChildAt(0)).getChildAt(2).performClick();
        ((ViewGroup) cal.getChildAt(0)).getChildAt(2).performClick();
        // Tapping the third header child twice returns to the current month, whose day-12 row 日用
        // shows once loaded.
        await(() -> listed(a) != null && listed(a).contains("日用"));
        // This record is added after the list has loaded, so it only appears if the day tap below
        // causes the month to reload.
        seed(2, Y, M, 12, 40f, "兼职", 1);
        ViewGroup weeks = (ViewGroup) cal.getChildAt(2);
        for (int w = 0; w < weeks.getChildCount(); w++) {
            for (View d : ((ViewGroup) weeks.getChildAt(w)).getTouchables()) {
                // Only the week rows' touchable cells are tried, and every cell labelled 5 is
                // tapped.
                if ("5".contentEquals(((TextView) d).getText())) d.performClick();
            }
        }
        await(() -> listed(a).contains("兼职"));
        // Day 12 now totals 3.50 of expense and 40.00 of income, which shows the freshly seeded 兼职
        // row was read.
        assertEquals(Arrays.asList(mm + "月12日", "支出 ¥3.50 收入 ¥40.00"), listed(a).subList(0, 2));
    }

    @Test
    public void billScreenSumsTheYearByMonthAndType() throws Exception {
        // January's expenses add up to 10 + 5 = 15. March has 200 of income and 7 of expense, and
        // December has 50.5 of income. The rows for last year and next year must be left out of
        // this year's sums.
        seed(1, Y, 1, 3, 10f, "餐饮", 0);
        seed(1, Y, 1, 9, 5f, "出行", 1);
        seed(2, Y, 3, 1, 200f, "工资", 0);
        seed(1, Y, 3, 2, 7f, "日用", 3);
        seed(2, Y, 12, 31, 50.5f, "兼职", 1);
        seed(1, Y - 1, 1, 3, 1000f, "餐饮", 0);
        seed(2, Y + 1, 3, 3, 1000f, "工资", 0);
        AccountMainActivity a = main().get();
        Intent next = popup(a, R.id.popup_bill);
        assertEquals(BillActivity.class.getName(), next.getComponent().getClassName());
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, next).setup().get();
        ViewGroup list = bill.findViewById(R.id.list);
        // Twelve months with three labels each, expense, income and month name, gives 36 texts
        // once loading completes.
        await(() -> texts(list).size() == 36);
        List<String> rows = texts(list);
        assertEquals(Arrays.asList("¥15.0", "¥0.0", "1月"), rows.subList(0, 3));
        assertEquals(Arrays.asList("¥0.0", "¥0.0", "2月"), rows.subList(3, 6));
        assertEquals(Arrays.asList("¥7.0", "¥200.0", "3月"), rows.subList(6, 9));
        assertEquals(Arrays.asList("¥0.0", "¥50.5", "12月"), rows.subList(33, 36));
        ChartData data = (ChartData) ((LineChart) bill.findViewById(R.id.chart)).getData();
        float[] expense = new float[12], income = new float[12];
        for (int i = 0; i < 12; i++) {
            // Data set 0 is expense and data set 1 is income, with one entry per month from
            // January at index 0.
            expense[i] = data.getDataSetByIndex(0).mEntries.get(i).y;
            income[i] = data.getDataSetByIndex(1).mEntries.get(i).y;
        }
        assertArrayEquals(new float[]{15, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0}, expense, 0f);
        assertArrayEquals(new float[]{0, 0, 200, 0, 0, 0, 0, 0, 0, 0, 0, 50.5f}, income, 0f);
        bill.findViewById(R.id.bill_back).performClick();
        // The back button finishes the bill screen directly.
        assertTrue(bill.isFinishing());
    }
}

/*
 * Runs one of three jobs chosen by type, with its inputs passed as three untyped objects whose
 * classes the type fixes. Type 0 registers a capture listener together with its executor. Type 1
 * answers a camera value request, applying it when the session is active and failing it otherwise.
 * Any other type sums one year's type-2 records per month from the database and posts a
 * twelve-entry list to a BillViewModel.
 */
package app.camera;

import android.content.Context;
import android.database.Cursor;

import com.ralterix.bc.accounts.db.AccountsDataBase;

import storagepermission.CaptureListener;
import core.CameraActions;
import core.CapturedImage;
import dao.RecordDao;
import dao.RecordDaoImpl;
import futures.FutureUtil;
import app.bill.MonthAmount;
import snapshot.CameraSnapshotHelper;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.viewmodel.BillViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        ArrayList<MonthAmount> totals;
        int monthIndex;
        int moneyIndex;
        switch (this.type) {
            case 0:
                CameraController cameraController = (CameraController) this.first;
                Executor executor = (Executor) this.second;
                CaptureListener captureListener = (CaptureListener) this.third;
                CameraController.ListenerRegistry listenerRegistry = cameraController.listenerRegistry;
                // The listener is added to the registry's listeners, and its executor is stored
                // with the listener as key.
                listenerRegistry.listeners.add(captureListener);
                listenerRegistry.executors.put(captureListener, executor);
                return;
            case 1:
                CameraSession cameraSession = (CameraSession) this.first;
                FutureUtil.Completer completer = (FutureUtil.Completer) this.second;
                CapturedImage capturedImage = (CapturedImage) this.third;
                // Active session: publish the requested image, hand its value and the completer to
                // requestHandler, then refresh the controller's session.
                if (cameraSession.active) {
                    cameraSession.publish(capturedImage);
                    cameraSession.requestHandler.apply(capturedImage.value(), completer);
                    cameraSession.controller.updateSession();
                    return;
                }
                // Inactive camera: reset the value to 1.0, publish it and fail the request
                CapturedImage snapshot;
                // The value is reset and copied while holding the lock, so the published snapshot
                // is consistent. Publishing happens after the lock is released.
                synchronized (cameraSession.lock) {
                    cameraSession.lock.setValue(1.0f);
                    snapshot = CameraSnapshotHelper.copyOf(cameraSession.lock);
                }
                cameraSession.publish(snapshot);
                // The caller's future fails with CameraInactiveError, after the reset value has
                // been published.
                completer.setException(new CameraActions.CameraInactiveError("Camera is not active."));
                return;
            default:
                BillViewModel billViewModel = (BillViewModel) this.first;
                Context context = (Context) this.second;
                Integer year = (Integer) this.third;
                Objects.requireNonNull(billViewModel);
                RecordDao recordDao = AccountsDataBase.getInstance(context).recordDao();
                // Unboxing the year here throws NullPointerException if it is null.
                int intValue = year;
                RecordDaoImpl recordDaoImpl = (RecordDaoImpl) recordDao;
                Objects.requireNonNull(recordDaoImpl);
                // The one query argument is the year, bound at index 1. Rows come back one per
                // month that has type-2 records, with the latest month first.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT dateMM, SUM(money) as money FROM records where dateYYYY = ? and type = 2  group by dateMM order by dateMM DESC", 1);
                query.bindLong(1, intValue);
                recordDaoImpl.database.prepare();
                Cursor cursor = DBUtil.query(recordDaoImpl.database, query, false, null);
                try {
                    monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateMM");
                    moneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money");
                    totals = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MonthAmount monthAmount = new MonthAmount();
                        monthAmount.month = cursor.getInt(monthIndex);
                        monthAmount.amount = cursor.getFloat(moneyIndex);
                        totals.add(monthAmount);
                    }
                } finally {
                    // The cursor is closed and the query released even if reading a row throws.
                    cursor.close();
                    query.release();
                }
                // One entry per month; months without records keep the default amount
                ArrayList months = new ArrayList();
                // Slot i holds month i + 1, so a row's slot is its month minus one.
                for (intValue = 0; intValue < 12; intValue++) {
                    MonthAmount slot = new MonthAmount();
                    slot.month = intValue + 1;
                    months.add(slot);
                }
                // Example: a row with dateMM 3 and money 120.5 sets months.get(2).amount to 120.5.
                // A dateMM outside 1 to 12 makes get throw IndexOutOfBoundsException.
                Iterator it = totals.iterator();
                while (it.hasNext()) {
                    MonthAmount total = (MonthAmount) it.next();
                    ((MonthAmount) months.get(total.month - 1)).amount = total.amount;
                }
                // postValue hands the list to the LiveData for delivery on the main thread, so
                // this branch can run on a worker thread.
                billViewModel.incomes.postValue(months);
                return;
        }
    }
}

// Stand-in for RxJava 3 Schedulers (renamed): io is the real IO scheduler.
package app.scheduling;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class IoSchedulers {
    public static final Scheduler io = Schedulers.io();
}

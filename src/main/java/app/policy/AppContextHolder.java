/*
 * Exposes one Context through a public static field for global use.
 */
package app.policy;

import android.annotation.SuppressLint;
import android.content.Context;

/* 全局静态持有的 Context */
public class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
}

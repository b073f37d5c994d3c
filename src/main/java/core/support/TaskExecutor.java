/*
 * Each instance starts with a shared cached thread pool, which can be replaced per instance.
 */
package core.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {


    public static final ExecutorService DEFAULT_EXECUTOR =
            Executors.newCachedThreadPool();


    public ExecutorService executor = DEFAULT_EXECUTOR;

}

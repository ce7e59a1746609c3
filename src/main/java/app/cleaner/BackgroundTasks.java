/*
 * Runs background work on one shared scheduled pool of 30 core threads, whose idle threads time
 * out after 60 seconds, and records every task it submits in a static list. cancelAll uses that
 * list to ask the executor to remove still-queued tasks, then drops the list; the next execute
 * recreates it. Tasks the pool rejects are discarded without any error.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundTasks {
    public static ArrayList<Runnable> pending;
    public static final ScheduledThreadPoolExecutor EXECUTOR;

    static {
        BackgroundTasks.pending = new ArrayList<Runnable>();
        (EXECUTOR = new ScheduledThreadPoolExecutor(30)).setKeepAliveTime(60L, TimeUnit.SECONDS);
        // rejected tasks are dropped silently
        BackgroundTasks.EXECUTOR.setRejectedExecutionHandler((r, executor) -> {});
    }

    public static void execute(final Runnable task) {
        // pending is null after cancelAll, so the list is rebuilt here before recording the new
        // task.
        if (BackgroundTasks.pending == null) {
            BackgroundTasks.pending = new ArrayList<Runnable>();
        }
        BackgroundTasks.pending.add(task);
        BackgroundTasks.EXECUTOR.submit(task);
    }

    public static void cancelAll() {
        if (BackgroundTasks.pending != null) {
            if (!BackgroundTasks.pending.isEmpty()) {
                for (int i = 0; i < BackgroundTasks.pending.size(); ++i) {
                    BackgroundTasks.EXECUTOR.remove(BackgroundTasks.pending.get(i));
                }
            }
            BackgroundTasks.pending = null;
        }
    }
}

// Stand-in for the default delay: a daemon scheduler that waits one second.
package a8;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class d0_2 {
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "delay");
        thread.setDaemon(true);
        return thread;
    });

    public static final e0_2 a = continuation -> scheduler.schedule(() -> continuation.resumeWith(kotlin.Unit.INSTANCE), 1, TimeUnit.SECONDS);
}

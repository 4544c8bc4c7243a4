// Stand-in for the HTTP client's connection pool: holds its task runner and time unit.
package l8;

import java.util.concurrent.TimeUnit;

import k8.d_2;

public final class j_2 {
    public final d_2 taskRunner;
    public final TimeUnit timeUnit;

    public j_2(d_2 taskRunner, TimeUnit timeUnit) {
        this.taskRunner = taskRunner;
        this.timeUnit = timeUnit;
    }
}

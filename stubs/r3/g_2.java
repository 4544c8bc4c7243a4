// Stand-in for the app-set ID secondary source: keeps one generated ID.
package r3;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class g_2 {
    public final Executor c;
    public final String id = UUID.randomUUID().toString();

    public g_2(Executor c) {
        this.c = c;
    }
}

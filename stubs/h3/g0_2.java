// Stand-in for the job that answers a completion source with the secondary source's app-set ID.
package h3;

import a4.j_2;
import r3.g_2;

public final class g0_2 implements Runnable {
    private final g_2 source;
    private final j_2<String> completion;

    public g0_2(g_2 source, j_2<String> completion, int kind) {
        this.source = source;
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.b(source.id);
    }
}

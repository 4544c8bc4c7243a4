// Stand-in for the app-set ID client.
package r3;

public final class k_2 {
    public final g_2 b;

    public k_2(g_2 b) {
        this.b = b;
    }
}

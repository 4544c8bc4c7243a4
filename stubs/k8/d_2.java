// Stand-in for the HTTP client's task runner.
package k8;

public final class d_2 {
    public static final d_2 h = new d_2();
}

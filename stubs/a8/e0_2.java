// Stand-in for the coroutine delay: resumes a continuation after a while.
package a8;

public interface e0_2 extends l7.f_2.b_2 {
    void A(g_2 continuation);
}

// Stand-in for the Kotlin suspend lambda base: runs invokeSuspend and hands the outcome to its completion.
package n7;

import l7.d_2;

public abstract class h_2 implements d_2<Object> {
    private final d_2 completion;

    protected h_2(d_2 completion) {
        this.completion = completion;
    }

    public abstract d_2<kotlin.Unit> create(Object value, d_2<?> completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        // Exceptions propagate here, while Kotlin wraps them as failure results.
        Object outcome = invokeSuspend(result);
        if (outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}

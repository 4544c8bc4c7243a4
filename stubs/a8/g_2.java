// Stand-in for the cancellable continuation: suspends its delegate until resumed.
package a8;

import l7.d_2;
import l7.f_2;

public final class g_2<T> implements d_2<T> {
    public final f_2 f = key -> null;
    private final d_2<T> delegate;
    private boolean suspended;
    private boolean resumed;
    private Object value;

    public g_2(d_2<T> delegate) {
        this.delegate = delegate;
    }

    // Nothing to set up without cancellation.
    public void n() {
    }

    public synchronized Object m() {
        if (resumed) {
            return value;
        }
        suspended = true;
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            resumed = true;
            value = result;
            if (!suspended) {
                return;
            }
        }
        delegate.resumeWith(result);
    }
}

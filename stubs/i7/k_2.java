// Stand-in for the Kotlin lazy value: computed once, on first use.
package i7;

import java.util.function.Supplier;

public final class k_2<T> {
    private Supplier<T> initializer;
    private T value;

    public k_2(Supplier<T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}

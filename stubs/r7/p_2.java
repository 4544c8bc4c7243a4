// Stand-in for the Kotlin two-argument function type.
package r7;

public interface p_2 {
    Object h(Object first, Object second);
}

// Stand-in for the Kotlin Unit value.
package i7;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}

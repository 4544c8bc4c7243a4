// Stand-in for the notification compat big-text style.
package w;

public final class m_2 {
    public CharSequence b;
}

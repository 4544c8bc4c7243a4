// Stand-in for the Kotlin runtime's boolean reference holder.
package s7;

public final class l_2 {
    public boolean a;
}

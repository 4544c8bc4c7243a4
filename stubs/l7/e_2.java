// Stand-in for the Kotlin continuation interceptor and its context key.
package l7;

public interface e_2 extends f_2.b_2 {

    final class a_2 {
        public static final a_2 a = new a_2();

        private a_2() {
        }
    }
}

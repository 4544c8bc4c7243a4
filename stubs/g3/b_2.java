// Stand-in for the Google Play services API exception and its status.
package g3;

public class b_2 extends Exception {
    public final Status a;

    public b_2(int statusCode) {
        super(String.valueOf(statusCode));
        a = new Status(statusCode);
    }

    public static final class Status {
        public final int b;

        public Status(int statusCode) {
            b = statusCode;
        }
    }
}

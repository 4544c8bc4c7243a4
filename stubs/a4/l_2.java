// Stand-in for the Google Play services task factory.
package a4;

public final class l_2 {

    public static <T> i_2<T> d(Exception exception) {
        i_2<T> task = new i_2<>();
        task.complete(null, exception);
        return task;
    }
}

// Stand-in for the Google Play services task.
package a4;

public final class i_2<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean l() {
        return complete && exception == null;
    }

    // Tasks here are never cancelled.
    public boolean j() {
        return false;
    }

    public synchronized Exception g() {
        return exception;
    }

    /**
     * Unfinished tasks return null here; Play services Task throws IllegalStateException instead.
     */
    public synchronized T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    synchronized void complete(T result, Exception exception) {
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }
}

// Stand-in for the tagged logger.
package a8;

import logging.Logger;

public final class c1_2 {
    private final String tag;

    public c1_2(String tag) {
        this.tag = tag;
    }

    public void s(String message) {
        Logger.log(tag + ": " + message);
    }
}

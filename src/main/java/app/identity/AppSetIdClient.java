/*
 * Wraps a target object chosen by mode and, as a task continuation, sorts failed app set ID
 * lookups by status code. Some codes route to a secondary source, two become exceptions with a
 * readable message, and the rest pass through unchanged. The constructor's mode decides the
 * target's type. Both b and toString cast target to the type they expect, so they only work on
 * instances built with a matching target.
 */
package app.identity;

import a4.i_2;
import a4.l_2;

import h3.g0_2;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import k8.d_2;

import l8.j_2;

import r3.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class AppSetIdClient implements a4.a_2 {
    public int mode;
    public final Object target;

    /**
     * Mode 3 gets a j_2 built with minutes, mode 4 an insertion-ordered LinkedHashSet, and any
     * other mode a ConcurrentHashMap.
     */
    public AppSetIdClient(int mode) {
        this.mode = mode;
        if (mode != 3) {
            if (mode != 4) {
                target = new ConcurrentHashMap<>();
                return;
            }
            target = new LinkedHashSet<>();
            return;
        }
        target = new j_2(d_2.h, TimeUnit.MINUTES);
    }

    public AppSetIdClient(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public AppSetIdClient(TimeUnit timeUnit) {
        mode = 3;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        target = new j_2(d_2.h, timeUnit);
    }

    public AppSetIdClient(j_2 target) {
        mode = 3;
        this.target = target;
    }

    @Override
    public final Object b(i_2 task) {
        // Only an instance whose target is a k_2, as passed through the two-argument constructor,
        // gets past this cast; any other target throws ClassCastException.
        k_2 client = (k_2) this.target;
        if (!task.l() && !task.j()) {
            Exception exception = task.g();
            // Failures whose exception is not a g3.b_2 return the original task untouched.
            if (exception instanceof g3.b_2) {
                int statusCode = ((g3.b_2) exception).a.b;
                // Codes 43001, 43002, 43003 and 17 go to the fallback branch; of the remaining
                // codes only 43000 and 15 are rewritten.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception error;
                    if (statusCode == 43000) {
                        error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (statusCode != 15) {
                            // Any other status code keeps the original task and its exception.
                            return task;
                        }
                        error = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    // The original task is replaced by the one l_2.d builds from the new message
                    // exception.
                    task = l_2.d(error);
                } else {
                    // For these status codes, fetch the ID from the secondary source instead.
                    r3.g_2 fallback = client.b;
                    a4.j_2 source = new a4.j_2<>();
                    fallback.c.execute(new g0_2(fallback, source, 1));
                    task = source.a;
                }
            }
        }
        return task;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 2:
                // Mode 2 expects target to be a String, so "id" prints as "<id>"; another type
                // throws ClassCastException.
                return "<" + (String) target + ">";
            default:
                return super.toString();
        }
    }
}

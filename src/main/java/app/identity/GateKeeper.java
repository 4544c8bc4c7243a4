/*
 * Holds an immutable pair of a non-null name and a boolean, with equality, hashing and toString
 * based on both fields in Kotlin data-class style.
 */
package app.identity;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        // A null name fails here, which also lets hashCode call name.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        if (!Intrinsics.areEqual(this.name, gateKeeper.name)) {
            return false;
        }
        return this.value == gateKeeper.value;
    }

    @Override
    public int hashCode() {
        // The result is the name hash times 31 plus 1 for true or 0 for false: for name "a" (hash
        // 97) that gives 3008 or 3007, so equal objects hash equally.
        int hashCode = this.name.hashCode() * 31;
        boolean flag = this.value;
        int valueHash = 0;
        if (flag) {
            valueHash = 1;
        }
        return hashCode + valueHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GateKeeper(name=");
        sb.append(this.name);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}

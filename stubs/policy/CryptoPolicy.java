// Stand-in for the crypto library's FIPS-only switch: hands on to Tink.
package policy;

import com.google.crypto.tink.config.TinkFips;

public final class CryptoPolicy {

    public static boolean isRestricted() {
        return TinkFips.useOnlyFips();
    }
}

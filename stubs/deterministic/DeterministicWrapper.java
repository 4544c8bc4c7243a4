// Stand-in for the deterministic AEAD primitive wrapper: registers Tink's.
package deterministic;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.daead.DeterministicAeadWrapper;

public final class DeterministicWrapper {

    public void register() throws GeneralSecurityException {
        DeterministicAeadWrapper.register();
    }
}

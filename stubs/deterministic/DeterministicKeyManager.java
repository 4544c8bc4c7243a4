// Stand-in for the AES-SIV key manager: registers Tink's.
package deterministic;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.daead.AesSivKeyManager;

public final class DeterministicKeyManager {

    public void register(boolean newKeyAllowed) throws GeneralSecurityException {
        AesSivKeyManager.register(newKeyAllowed);
    }
}

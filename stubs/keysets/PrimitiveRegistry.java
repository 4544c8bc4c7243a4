// Stand-in for the crypto library's registry of wrappers and key managers.
package keysets;

import java.security.GeneralSecurityException;

import deterministic.DeterministicKeyManager;
import deterministic.DeterministicWrapper;

public final class PrimitiveRegistry {

    public static void registerWrapper(DeterministicWrapper wrapper) throws GeneralSecurityException {
        wrapper.register();
    }

    public static void registerKeyManager(DeterministicKeyManager manager, boolean newKeyAllowed) throws GeneralSecurityException {
        manager.register(newKeyAllowed);
    }
}

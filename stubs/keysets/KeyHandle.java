// Stand-in for the crypto library's keyset handle: gives the primitives over a Tink keyset.
package keysets;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.RegistryConfiguration;

public final class KeyHandle {
    private final KeysetHandle handle;

    public KeyHandle(KeysetHandle handle) {
        this.handle = handle;
    }

    public <T> T getPrimitive(Class<T> type) throws GeneralSecurityException {
        if (type == Encrypter.class) {
            return type.cast(new Encrypter(handle.getPrimitive(RegistryConfiguration.get(), Aead.class)));
        }
        return type.cast(new DeterministicEncrypter(handle.getPrimitive(RegistryConfiguration.get(), DeterministicAead.class)));
    }
}

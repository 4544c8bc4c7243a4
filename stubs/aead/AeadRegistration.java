// Stand-in for the AEAD registration of the crypto library: hands on to Tink.
package aead;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.aead.AeadConfig;

public final class AeadRegistration {

    public static void register() throws GeneralSecurityException {
        AeadConfig.register();
    }
}

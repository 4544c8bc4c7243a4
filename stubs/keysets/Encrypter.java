// Stand-in for the AEAD primitive: Tink's Aead.
package keysets;

import com.google.crypto.tink.Aead;

public final class Encrypter {
    public final Aead aead;

    public Encrypter(Aead aead) {
        this.aead = aead;
    }
}

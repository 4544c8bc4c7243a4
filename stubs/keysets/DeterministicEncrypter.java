// Stand-in for the deterministic AEAD primitive: Tink's DeterministicAead.
package keysets;

import com.google.crypto.tink.DeterministicAead;

public final class DeterministicEncrypter {
    public final DeterministicAead daead;

    public DeterministicEncrypter(DeterministicAead daead) {
        this.daead = daead;
    }
}

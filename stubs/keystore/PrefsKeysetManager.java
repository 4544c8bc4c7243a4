// Stand-in for the keyset manager kept in shared preferences under a master key in the Android keystore.
package keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.TinkProtoKeysetFormat;
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;


public final class PrefsKeysetManager {
    public final KeysetManager keysetManager;

    public PrefsKeysetManager(Builder builder) {
        keysetManager = builder.keysetManager;
    }

    public static final class KeysetManager {
        private final KeysetHandle handle;

        KeysetManager(KeysetHandle handle) {
            this.handle = handle;
        }

        public KeysetHandle getKeysetHandle() {
            return handle;
        }
    }

    public static final class Builder {
        public KeyTemplate keyTemplate;
        public String masterKeyUri;
        public Aead masterKey;
        public KeysetManager keysetManager;
        private SharedPreferences prefs;
        private String keysetName;

        public Builder withSharedPref(Context context, String keysetName, String prefFileName) {
            this.prefs = context.getApplicationContext().getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
            this.keysetName = keysetName;
            return this;
        }

        public Aead readMasterKey() throws GeneralSecurityException {
            return new AndroidKeystoreKmsClient().getAead(masterKeyUri);
        }

        // The keyset is stored encrypted under the master key; a missing one is made from the template.
        public KeysetManager readKeyset() throws GeneralSecurityException {
            byte[] associatedData = new byte[0];
            String stored = prefs.getString(keysetName, null);
            KeysetHandle handle;
            if (stored != null) {
                // The stored keyset is read and written as Base64 here, while Tink's Android
                // keyset manager keeps it hex-encoded in preferences, so a keyset written by one
                // cannot be read by the other.
                handle = TinkProtoKeysetFormat.parseEncryptedKeyset(Base64.decode(stored, Base64.NO_WRAP), masterKey, associatedData);
            } else {
                handle = KeysetHandle.generateNew(keyTemplate);
                byte[] encrypted = TinkProtoKeysetFormat.serializeEncryptedKeyset(handle, masterKey, associatedData);
                prefs.edit().putString(keysetName, Base64.encodeToString(encrypted, Base64.NO_WRAP)).commit();
            }
            return new KeysetManager(handle);
        }
    }
}

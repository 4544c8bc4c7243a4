// Stand-in for encrypted shared preferences: keys encrypted deterministically, values with the AEAD.
package secureprefs;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Set;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;


public final class EncryptedPrefs {
    private final byte[] fileName;
    private final SharedPreferences prefs;
    private final Aead valueEncrypter;
    private final DeterministicAead keyEncrypter;

    public enum KeyEncryptionScheme {
        AES256_SIV;

        public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
            return KeyTemplates.get("AES256_SIV");
        }
    }

    public enum ValueEncryptionScheme {
        AES256_GCM;

        public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
            return KeyTemplates.get("AES256_GCM");
        }
    }

    public EncryptedPrefs(String fileName, SharedPreferences prefs, Aead valueEncrypter, DeterministicAead keyEncrypter) {
        this.fileName = fileName.getBytes(StandardCharsets.UTF_8);
        this.prefs = prefs;
        this.valueEncrypter = valueEncrypter;
        this.keyEncrypter = keyEncrypter;
    }

    public String getString(String key, String defaultValue) {
        String encryptedKey = encryptKey(key);
        String stored = prefs.getString(encryptedKey, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            byte[] value = valueEncrypter.decrypt(Base64.decode(stored, Base64.NO_WRAP), encryptedKey.getBytes(StandardCharsets.UTF_8));
            return new String(value, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not decrypt value. " + e.getMessage(), e);
        }
    }

    public SharedPreferences.Editor edit() {
        return new Editor(prefs.edit());
    }

    private String encryptKey(String key) {
        try {
            byte[] encrypted = keyEncrypter.encryptDeterministically(key.getBytes(StandardCharsets.UTF_8), fileName);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt key. " + e.getMessage(), e);
        }
    }

    private final class Editor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            String encryptedKey = encryptKey(key);
            try {
                // The value is stored as bare UTF-8 text, without the type marker
                // EncryptedSharedPreferences writes in front of each value, so values written by
                // either cannot be read by the other.
                byte[] encrypted = valueEncrypter.encrypt(value.getBytes(StandardCharsets.UTF_8), encryptedKey.getBytes(StandardCharsets.UTF_8));
                editor.putString(encryptedKey, Base64.encodeToString(encrypted, Base64.NO_WRAP));
            } catch (GeneralSecurityException e) {
                throw new SecurityException("Could not encrypt value. " + e.getMessage(), e);
            }
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            // A boolean is saved as the text true or false and can be read back only through
            // getString, unlike the library, which keeps its type.
            return putString(key, String.valueOf(value));
        }

        @Override
        public void apply() {
            editor.apply();
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            // putStringSet, the numeric setters, remove and clear all throw here, while
            // EncryptedSharedPreferences supports them.
            throw new UnsupportedOperationException();
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public SharedPreferences.Editor clear() {
            throw new UnsupportedOperationException();
        }
    }
}

/*
 * Opens an encrypted SharedPreferences store and offers a few typed getters and setters over it.
 * The constructor first makes sure an AES-256-GCM master key exists in the Android Keystore under
 * a fixed alias, then registers Tink primitives. Next it reads two keysets from the app's
 * preferences file, each tied to that master key through an android-keystore URI: a deterministic
 * AEAD keyset for preference names and an AEAD keyset for values. The two primitives and the raw
 * SharedPreferences are combined into EncryptedPrefs, which every accessor then goes through. Any
 * setup failure leaves the constructor as the original throwable, unchecked.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.config.TinkFips;

import deterministic.DeterministicKeyManager;
import deterministic.DeterministicWrapper;

import keysets.PrimitiveRegistry;

import keystore.PrefsKeysetManager;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.KeyGenerator;

import logging.Logger;
import secureprefs.EncryptedPrefs;
import secureprefs.KeyScheme;
import util.StringDecoder;

public final class SecurePrefs {

    /**
     * Assigned only at the end of a successful constructor; every accessor depends on it.
     */
    public EncryptedPrefs prefs;
    public final Logger logger;

    static {
        StringDecoder.decode(-15826954482883L);
        StringDecoder.decode(-15844134352067L);
        StringDecoder.decode(-15857019253955L);
        StringDecoder.decode(-15874199123139L);
        StringDecoder.decode(-15891378992323L);
        StringDecoder.decode(-15917148796099L);
        StringDecoder.decode(-15934328665283L);
        StringDecoder.decode(-15960098469059L);
        StringDecoder.decode(-15990163240131L);
        StringDecoder.decode(-16007343109315L);
        StringDecoder.decode(-16024522978499L);
        StringDecoder.decode(-16045997814979L);
        StringDecoder.decode(-16067472651459L);
    }

    public SecurePrefs(Context context) {

        StringDecoder.decode(-14624363640003L);

        StringDecoder.decode(-14671608280259L);
        logger  = new Logger(SecurePrefs.class.getSimpleName());

        // The same file name is used for both keysets and for the encrypted entries, so all three
        // live in one preferences file.
        String fileName = context.getPackageName() + StringDecoder.decode(-14783277429955L);
        KeyScheme masterKeyScheme = KeyScheme.AES256_GCM;


        KeyGenParameterSpec keySpec = null;

        // Only AES256_GCM has a case here; any other scheme fails before the Keystore is touched.
        switch (masterKeyScheme) {
            case AES256_GCM:
                keySpec  = buildAes256GcmKeySpec("_androidx_security_master_key_");

                break;

            default:
                throw new IllegalArgumentException("Unsupported scheme: " + masterKeyScheme);
        }


        // The alias comes from the spec, so the keystore URI built later names the same key that
        // is checked or generated here.
        String masterKeyAlias = keySpec.getKeystoreAlias();

        try {

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded, with a null parameter, before containsAlias can
            // be called.
            keyStore.load(null);
            // A key is generated only when the alias is absent. An existing key is reused, so
            // values written on earlier runs stay decryptable.
            if (!keyStore.containsAlias(masterKeyAlias)) {
                try {
                    KeyGenerator keyGenerator =
                            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                    keyGenerator.init(keySpec);
                    keyGenerator.generateKey();
                } catch (ProviderException e2) {
                    // Wrapped as a checked exception; the outer catch then passes it on unchanged
                    // through rethrowUnchecked.
                    throw new GeneralSecurityException(e2.getMessage(), e2);
                }
            }
            EncryptedPrefs.KeyEncryptionScheme prefKeyEncryptionScheme = EncryptedPrefs.KeyEncryptionScheme.AES256_SIV;
            EncryptedPrefs.ValueEncryptionScheme prefValueEncryptionScheme = EncryptedPrefs.ValueEncryptionScheme.AES256_GCM;
            Context applicationContext = context.getApplicationContext();

            // Registration has to happen before getPrimitive below. The deterministic key manager
            // is added only when Tink is not limited to FIPS-only primitives.
            PrimitiveRegistry.registerWrapper(new DeterministicWrapper());

            if (!TinkFips.useOnlyFips()) {

                PrimitiveRegistry.registerKeyManager(new DeterministicKeyManager(), true);
            }


            // Registers the AEAD key managers that getPrimitive(Aead.class) needs for the value
            // keyset.
            AeadConfig.register();

            PrefsKeysetManager prefKeysetManager;
            PrefsKeysetManager.Builder persistentPrefKeysetBuilder = new PrefsKeysetManager.Builder();
            persistentPrefKeysetBuilder.keyTemplate = prefKeyEncryptionScheme.getKeyTemplate();
            // The names keyset and the values keyset use different names inside the same file, so
            // neither overwrites the other.
            persistentPrefKeysetBuilder.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__", fileName);
            String masterKeyUriString = "android-keystore://" + masterKeyAlias;
            // The URI is always built with this prefix just above, so the check holds for any
            // alias.
            if (!masterKeyUriString.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            persistentPrefKeysetBuilder.masterKeyUri = masterKeyUriString;
            // The master key is read before the keyset, and both are stored on the builder before
            // the manager is built from it.
            synchronized (persistentPrefKeysetBuilder) {
                if (persistentPrefKeysetBuilder.masterKeyUri != null) {
                    persistentPrefKeysetBuilder.masterKey = persistentPrefKeysetBuilder.readMasterKey();
                }
                persistentPrefKeysetBuilder.keysetManager = persistentPrefKeysetBuilder.readKeyset();
                prefKeysetManager = new PrefsKeysetManager(persistentPrefKeysetBuilder);
            }

            KeysetHandle prefKeysetHandle;
            synchronized (prefKeysetManager) {
                prefKeysetHandle = prefKeysetManager.keysetManager.getKeysetHandle();
            }

            PrefsKeysetManager prefValueKeysetManager;
            PrefsKeysetManager.Builder persistentValueKeysetBuilder = new PrefsKeysetManager.Builder();
            persistentValueKeysetBuilder.keyTemplate = prefValueEncryptionScheme.getKeyTemplate();
            // Same file and master key as the names keyset, but a separate slot and the AES256_GCM
            // value template.
            persistentValueKeysetBuilder.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__", fileName);

            String masterKeyUriString2 = "android-keystore://" + masterKeyAlias;
            if (!masterKeyUriString2.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }



            persistentValueKeysetBuilder.masterKeyUri = masterKeyUriString2;
            synchronized (persistentValueKeysetBuilder) {
                if (persistentValueKeysetBuilder.masterKeyUri != null) {
                    persistentValueKeysetBuilder.masterKey = persistentValueKeysetBuilder.readMasterKey();
                }
                persistentValueKeysetBuilder.keysetManager = persistentValueKeysetBuilder.readKeyset();
                prefValueKeysetManager = new PrefsKeysetManager(persistentValueKeysetBuilder);
            }


            KeysetHandle prefValueKeysetHandle;
            synchronized (prefValueKeysetManager) {
                prefValueKeysetHandle = prefValueKeysetManager.keysetManager.getKeysetHandle();
            }



            // Deterministic encryption gives the same ciphertext for the same name each time, so
            // an encrypted name can be looked up. Values use randomized AEAD.
            DeterministicAead prefKeyEncrypter = prefKeysetHandle.getPrimitive(DeterministicAead.class);
            Aead prefValueEncrypter = prefValueKeysetHandle.getPrimitive(Aead.class);
            // MODE_PRIVATE keeps the file readable only by this app's user ID.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            prefs= new EncryptedPrefs(fileName,sharedPreferences,prefValueEncrypter,prefKeyEncrypter);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }

    }




    /**
     * Returns null when no token has been stored; uses the same key as setSessionToken.
     */
    public String getSessionToken() {
        return prefs.getString(StringDecoder.decode(-15655155791043L), null);
    }

    public void setSessionToken(String token) {
        // apply() returns before the write reaches disk, and any write error is not reported back.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode(-15655155791043L), token);
        editor.apply();
    }

    /**
     * Null when absent; this class has no matching setter.
     */
    public String getRefreshToken() {
        return prefs.getString(StringDecoder.decode(-15620796052675L), null);
    }

    public String getDeviceId() {
        return prefs.getString(StringDecoder.decode(-15689515529411L), null);
    }

    /**
     * The first call generates a random version-4 UUID, for example "3f2a...-4...", and stores it.
     * Later calls find it and return the same string.
     */
    public String getOrCreateInstallId() {
        String storedUuid = prefs.getString(StringDecoder.decode(-14839112004803L), null);
        if (storedUuid == null) {

            String generated = UUID.randomUUID().toString();

            StringDecoder.decode(-15302968472771L);
            String alias = StringDecoder.decode(-14839112004803L);


            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(alias, generated);
            editor.apply();

            Logger.log(StringDecoder.decode(-14955076121795L) + generated);

            StringDecoder.decode(-15083925140675L);
            return generated;
        }
        StringDecoder.decode(-15083925140675L);
        return storedUuid;
    }

    /**
     * Falls back to a fixed default when the entry is missing, whereas getStoredValue returns
     * null. Both read the key written by setStoredValue.
     */
    public String getStoredValueOrDefault() {
        return prefs.getString(StringDecoder.decode(-15491947033795L), StringDecoder.decode(-15479062131907L));
    }

    public String getStoredValue() {
        return prefs.getString(StringDecoder.decode(-15491947033795L), null);
    }


    /**
     * Stored as a boolean under its own key; no getter in this class reads it.
     */
    public void setFlag(boolean aBoolean) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(StringDecoder.decode(-15590731281603L),aBoolean);
        editor.apply();
    }

    public void setStoredValue(String aString) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode(-15491947033795L), aString);
        editor.apply();
    }

    /**
     * Builds a 256-bit AES/GCM/NoPadding encrypt-and-decrypt spec, then checks each property. A
     * spec that requires user authentication with a validity of 0 seconds is rejected, because
     * per-operation authentication is not supported. No authentication is requested here, so that
     * check passes.
     */
    private KeyGenParameterSpec buildAes256GcmKeySpec(String keyAlias) {
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(keyAlias, PURPOSE_ENCRYPT_DECRYPT).setBlockModes(GCM_BLOCK_MODE).setEncryptionPaddings(NO_PADDING).setKeySize(KEY_SIZE_BITS).build();
        if (spec != null) {
            if (spec.getKeySize() != KEY_SIZE_BITS) {
                throw new IllegalArgumentException(new StringBuilder("invalid key size, want 256 bits got ").append(spec.getKeySize())
                        .append(" bits").toString());
            }
            if (!Arrays.equals(spec.getBlockModes(), GCM_BLOCK_MODE)) {
                throw new IllegalArgumentException(new StringBuilder("invalid block mode, want GCM got ")
                        .append(Arrays.toString(spec.getBlockModes())).toString());
            }
            if (spec.getPurposes() != PURPOSE_ENCRYPT_DECRYPT) {
                throw new IllegalArgumentException(new StringBuilder("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                        .append(spec.getPurposes()).toString());
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), NO_PADDING)) {
                throw new IllegalArgumentException(new StringBuilder("invalid padding mode, want NoPadding got ")
                        .append(Arrays.toString(spec.getEncryptionPaddings())).toString());
            }
            if (spec.isUserAuthenticationRequired()
                    && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            return spec;
        }
        throw new NullPointerException(NULL_SPEC_MESSAGE);
    }

    // Rethrows checked exceptions without declaring them on the constructor.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }

    private static final String[] NO_PADDING = new String[]{"NoPadding"};
    private static final String[] GCM_BLOCK_MODE = new String[]{"GCM"};
    private static final int KEY_SIZE_BITS = 256;
    /**
     * PURPOSE_ENCRYPT (1) OR PURPOSE_DECRYPT (2) gives 3, which is compared exactly against
     * getPurposes().
     */
    private static final int PURPOSE_ENCRYPT_DECRYPT = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
    private static final String NULL_SPEC_MESSAGE = "KeyGenParameterSpec was null after build() check";
}

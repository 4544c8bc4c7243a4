// Stand-in for the master key scheme of the secure preferences library.
package secureprefs;

public enum KeyScheme {
    AES256_GCM
}

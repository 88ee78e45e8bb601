/*
 * Preference keys. Each constant's name() string is the key actually stored.
 */
package app.billing;

public enum PrefKey {
    APP_TOKEN
}

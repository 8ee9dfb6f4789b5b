/*
 * Stand-in for Google Play services' API key (not rebuilt): names one API; keys compare by
 * identity.
 */
package unnamed;

public final class ApiKey<O> {
    public final String name;

    public ApiKey(String name) {
        this.name = name;
    }
}

/*
 * Stand-in for the deep-link service's JSON keys (not rebuilt).
 */
package unnamed;

public enum LinkParameter {
    LinkClickID("link_click_id");

    public final String key;

    LinkParameter(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

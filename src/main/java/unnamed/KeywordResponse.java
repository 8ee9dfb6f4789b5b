/*
 * Carries a list of keywords and the Keyword type that screens pass between each other; Keyword is
 * Serializable so it can travel as an Intent extra.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class KeywordResponse {
    /**
     * Stays null until something assigns it.
     */
    public List<Keyword> data;

    public List<Keyword> getData() {
        return data;
    }

    public static class Keyword implements Serializable {
        public String keyword;

        public Keyword(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}

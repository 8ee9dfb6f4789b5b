/*
 * Body of the search POST; the keyword is sent as it was set.
 */
package unnamed;

public class VideoSearchRequest {
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

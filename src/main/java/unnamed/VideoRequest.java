/*
 * Mutable body for the videos POST, sent through VideoApi.getVideos. Fields never set stay at
 * Java's default 0, not the -1 that means no filter. So each id field has to be set explicitly to
 * -1 to leave it unfiltered.
 */
package unnamed;

/**
 * One page of the video feed. -1 in an id field means no filter on it.
 */
public class VideoRequest {
    public int categoryId;
    public int languageId;
    public int sort;
    public int filterId;
    public int page;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

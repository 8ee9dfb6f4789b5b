/*
 * Declares the Retrofit endpoints the app calls. GET methods take no arguments, and POST methods
 * send their request object as the body. Each returns a Call that a caller runs with a Callback
 * such as those in this package.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The server's API, relative to ApiFactory.BASE_URL.
 */
public interface VideoApi {

    @GET("categories")
    Call<CategoryResponse> getCategories();

    @POST("videos")
    Call<VideoResponse> getVideos(@Body VideoRequest request);

    /**
     * Answers with keywords, not videos. It is the only KeywordResponse endpoint, so
     * TrendVideoListCallback and VideoListCallback handle its answer.
     */
    @GET("keywords")
    Call<KeywordResponse> getVideoList();

    @POST("search")
    Call<VideoResponse> searchVideos(@Body VideoSearchRequest request);

    @GET("trending")
    Call<VideoResponse> getTrending();

    @POST("related")
    Call<VideoResponse> getRelatedVideos(@Body RelatedVideosRequest request);

    /**
     * view, report and register answer only with a RequestResult status and carry no video data.
     */
    @POST("view")
    Call<RequestResult> sendViewEvent(@Body ViewEvent event);

    @POST("details")
    Call<VideoResponse> getVideoDetails(@Body VideoDetailsRequest request);

    @POST("report")
    Call<RequestResult> reportVideo(@Body ReportRequest request);

    @POST("register")
    Call<RequestResult> registerDevice(@Body LoadRequest request);
}

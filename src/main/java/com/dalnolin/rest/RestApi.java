/*
 * Declares the HTTP endpoints as Retrofit methods; RestProvider builds the implementation with a
 * Jackson converter and an RxJava call adapter. Paths have no leading slash, so each resolves
 * under the base URL's path. Responses typed as Map are raw decoded JSON objects that callers read
 * by key, while typed ones map onto the response classes. Completable calls signal only success or
 * failure and discard any body.
 */
package com.dalnolin.rest;

import com.dalnolin.model.entities.BetEntity;
import com.dalnolin.model.entities.InstantArticle;
import com.dalnolin.rest.body.AnswerPredictionBody;
import com.dalnolin.rest.response.CommentsCountsResponse;
import com.dalnolin.rest.response.FaqResponse;
import com.dalnolin.rest.response.LeadersResponse;
import com.dalnolin.rest.response.TransactionsResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * The app's REST API. Times are Unix seconds; errors are HTTP 4xx with {"non_field_errors": [...]}.
 */
public interface RestApi {

    /**
     * The same package and hash query pair is also sent by getFaq, getTransactionTypes and
     * getLeadersBoards.
     */
    @GET("users/{objectId}/")
    Observable<Map> getUser(@Path("objectId") String objectId, @Query("package") String packageName, @Query("hash") String hash);

    /**
     * Each RequestBody becomes a form part under its annotation's name; the avatar part carries
     * its own name and file name inside the MultipartBody.Part.
     */
    @Multipart
    @POST("users/")
    Observable<CPUserData> postUser(@Part("objectId") RequestBody objectId, @Part("firstName") RequestBody firstName,
                                    @Part("lastName") RequestBody lastName, @Part("username") RequestBody username,
                                    @Part MultipartBody.Part avatar);

    @GET("wallet/")
    Observable<Map> getWalletBalance(@Query("user_id") String userId);

    /**
     * userId goes into the path and requestUserId into the query; from and to bound the chart
     * window in Unix seconds.
     */
    @GET("users/{userId}/points/")
    Observable<CPValueData[]> getPointsChart(@Path("userId") String userId, @Query("user_id") String requestUserId,
                                             @Query("hash") String hash, @Query("from") long from, @Query("to") long to);

    @GET("conversion/rate/")
    Observable<CCRateChartResponse> getConversionRate(@Query("user_id") String userId, @Query("from") long from, @Query("to") long to);

    @POST("conversion/")
    Observable<Map> conversion(@Body Map<String, Object> body);

    @POST("triggers/")
    Completable submitTrigger(@Body SubmitCPTriggerRequest request);

    @GET("faq/")
    Observable<FaqResponse> getFaq(@Query("package") String packageName, @Query("hash") String hash);

    @GET("betting/faq/")
    Observable<FaqResponse> getBettingFaq();

    @GET("transactions/types/")
    Observable<List<TransactionTypeData>> getTransactionTypes(@Query("user_id") String userId, @Query("package") String packageName, @Query("hash") String hash);

    /**
     * before and limit page through history by time rather than by position.
     */
    @GET("transactions/")
    Observable<TransactionsResponse> getTransactionsHistory(@Query("user_id") String userId, @Query("before") long before, @Query("limit") int limit);

    /**
     * Retrofit leaves a null query value out of the URL, so passing null for promoted sends no
     * promoted parameter at all.
     */
    @GET("store/items/")
    Observable<StoreItemsResponse> getStoreItems(@Query("user_id") String userId, @Query("promoted") Boolean promoted);

    @POST("store/orders/")
    Completable postOrder(@Body Map body);

    /**
     * offset and limit are primitives, so both are always sent; paging here is by position.
     */
    @GET("leaderboards/")
    Observable<LeadersResponse> getLeadersBoards(@Query("user_id") String userId, @Query("package") String packageName, @Query("hash") String hash,
                                                 @Query("period") String period, @Query("type") String type,
                                                 @Query("offset") int offset, @Query("limit") int limit);

    /**
     * dateTime and teamIds may be null, which omits their parameters, while the primitive limit is
     * always sent.
     */
    @GET("news/")
    Observable<Map> getNews(@Query("limit") int limit, @Query("datetime") Long dateTime, @Query("team_ids") String teamIds);

    @GET("news/teams/")
    Observable<Map> getTeamsNews(@Query("limit") int limit, @Query("offset") int offset, @Query("team_ids") String teamIds);

    @GET("articles/")
    Observable<InstantArticlesResponse> getArticles(@Query("limit") int limit, @Query("created") Long dateTime,
                                                    @Query("league") String league, @Query("user_id") String userId);

    @GET("articles/{id}/")
    Observable<InstantArticle> getArticle(@Path("id") String serverId);

    @POST("articles/like/")
    Observable<Map> updateLikeState(@Body Map<String, Object> body);

    @POST("comments/")
    Observable<Map> comments(@Body Map<String, Object> body);

    @POST("comments/counts/")
    Observable<CommentsCountsResponse> getCommentsCounts(@Body Map<String, Object> body);

    @POST("comments/send/")
    Observable<Map<String, Map>> sendComment(@Body Map body);

    @POST("comments/reply/")
    Observable<Map<String, Map>> sendReply(@Body Map body);

    @POST("comments/like/")
    Observable<Map> likeComment(@Body Map<String, Object> body);

    /**
     * Void response: only completion or an error reaches the subscriber.
     */
    @POST("comments/delete/")
    Observable<Void> deleteComment(@Body Map<String, Object> body);

    @POST("bets/")
    Observable<BetEntity> postBetting(@Body Map body);

    @GET("bets/")
    Observable<List<BetEntity>> getMyBettingForGame(@Query("user_id") String userId, @Query("game_id") String matchServerId);

    /**
     * Single emits the whole list once, or an error.
     */
    @GET("bets/history/")
    Single<List<BetEntity>> getMyBettingHistory(@Query("user_id") String userId, @Query("before") long before, @Query("limit") int limit);

    @POST("predictions/answers/")
    Single<AnswerEntity> postMyAnswerPrediction(@Body AnswerPredictionBody body);

    @GET("predictions/answers/")
    Observable<List<AnswerEntity>> getMyPredictions(@Query("user_id") String userId, @Query("game_id") String matchServerId);
}

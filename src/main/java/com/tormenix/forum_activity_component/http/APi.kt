/*
 * Declares the Retrofit service for the component console. Two calls handle the session: one logs
 * in with a token and one lists a user's components. Every other call hits the same component
 * path, and the action query parameter tells them apart. Each call is a suspend function that
 * returns a BaseData envelope, so callers run it inside a coroutine and unwrap the payload
 * themselves.
 */
package com.tormenix.forum_activity_component.http

import com.tormenix.forum_activity_component.data.BaseData
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.data.ForumComponentListResponse
import com.tormenix.forum_activity_component.data.ForumComponentLoginResponse
import com.tormenix.forum_activity_component.data.ForumVoteDetailResponse
import com.tormenix.forum_activity_component.data.ForumVotePublishResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

//测试环境
const val BASE_URL_TEST = "https://pre-tool.vendor.example/"

//生产环境
const val BASE_URL_RELEASE = "https://tool.vendor.example/"

interface Api {

    @GET("index.php/console/component/componentLogin")
    suspend fun componentLogin(
        @Query("token") token: String
    ): BaseData<ForumComponentLoginResponse>


    @GET("index.php/console/component/getComponentsByUser")
    suspend fun getComponentsByUser(
        @Query("session_id") sessionId: String
    ): BaseData<ForumComponentListResponse>

    /**
     * Action defaults to voteDetail, so callers pass only the ids; the activityId argument goes
     * out as the vote_id query parameter.
     */
    @GET("index.php/console/component/component")
    suspend fun getComponentDetail(
        @Query("action") action: String = "voteDetail",
        @Query("vote_id") activityId: String,
        @Query("app_id") appId: String,
        @Query("session_id") sessionId: String
    ): BaseData<ForumVoteDetailResponse>

    /**
     * Creates a new component by posting the body with action save and no vote_id, whereas
     * updateComponent posts to the same action with a vote_id.
     */
    @POST("index.php/console/component/component")
    suspend fun publishComponent(
        @Query("app_id") appId: String,
        @Query("session_id") sessionId: String,
        @Query("action") action: String = "save",
        @Body newData: ForumActivityComponentDetailData,
    ): BaseData<ForumVotePublishResponse>

    /**
     * Differs from publishComponent only by vote_id; Retrofit leaves a null query value out of the
     * URL, so calling this with the default null sends the same request as publishComponent.
     */
    @POST("index.php/console/component/component")
    suspend fun updateComponent(
        @Query("vote_id") activityId: String? = null,
        @Query("app_id") appId: String,
        @Query("session_id") sessionId: String,
        @Query("action") action: String = "save",
        @Body newData: ForumActivityComponentDetailData,
    ): BaseData<ForumVotePublishResponse>

    /**
     * Returns the same detail type as getComponentDetail but needs no vote_id, since it asks the
     * server for default values rather than an existing record.
     */
    @GET("index.php/console/component/component")
    suspend fun voteGetDefault(
        @Query("action") action: String = "voteGetDefault",
        @Query("app_id") appId: String,
        @Query("session_id") sessionId: String
    ): BaseData<ForumVoteDetailResponse>

    /**
     * Deletion is sent as a GET with action deleteVote, and the payload is left untyped as Any.
     */
    @GET("index.php/console/component/component")
    suspend fun deleteComponent(
        @Query("action") action: String = "deleteVote",
        @Query("vote_id") activityId: String,
        @Query("app_id") appId: String,
        @Query("session_id") sessionId: String
    ): BaseData<Any>

}

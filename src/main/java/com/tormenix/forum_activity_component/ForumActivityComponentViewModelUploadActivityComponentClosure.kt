/*
 * Runs as a suspend block that sends an activity component to the API and reports the outcome
 * through a callback. It deep-copies the data and converts start and end times to seconds. It then
 * publishes or updates depending on whether an activity id is present. Any failure, whether
 * reported by the server or thrown, ends in the callback with false and a message instead of
 * propagating.
 */
package com.tormenix.forum_activity_component

import com.google.gson.Gson
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.data.ForumVotePublishResponse
import com.tormenix.forum_activity_component.http.getApiService
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes a new activity component, or updates the existing one when an activity id is given.
 */
internal class ForumActivityComponentViewModelUploadActivityComponentClosure(
    private val componentData: ForumActivityComponentDetailData,
    private val activityId: String?,
    private val uploadResultCallback: (isUploadSuccess: Boolean, activityId: String?, errorMessage: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A Gson round trip gives an independent copy, so the field cleared on it below stays
            // set on componentData.
            val newData = Gson().fromJson(Gson().toJson(componentData), ForumActivityComponentDetailData::class.java)
            // Times given in milliseconds are converted to seconds
            val newStartTime = if ((componentData.start_time ?: 0) > 9_999_999_999L) {
                componentData.start_time?.div(1000)
            } else {
                componentData.start_time
            }
            val newEndTime = if ((componentData.end_time ?: 0) > 9_999_999_999L) {
                componentData.end_time?.div(1000)
            } else {
                componentData.end_time
            }
            // The converted times are also written back to the caller's componentData, not only to
            // the request copy.
            componentData.start_time = newStartTime
            newData.start_time = newStartTime
            componentData.end_time = newEndTime
            newData.end_time = newEndTime
            // Cleared on the copy only, so it is not part of the request body.
            newData.requestActivityComponent = null
            // A null or empty activityId means a new component; any other value updates that id.
            val responseData = if (activityId.isNullOrEmpty()) {
                getApiService().publishComponent(
                    Constant.app_id,
                    Constant.session_id,
                    newData = newData
                )
            } else {
                getApiService().updateComponent(
                    activityId,
                    Constant.app_id,
                    Constant.session_id,
                    newData = newData
                )
            }
            // A false status becomes an exception whose message prefers info over message, so it
            // reaches the same catch as network or parse errors.
            if (responseData.status.not()) {
                throw Exception(
                    (if (responseData.info.isNullOrEmpty()) responseData.message else responseData.info) ?: ""
                )
            } else {
                (responseData.data ?: "") as ForumVotePublishResponse
            }.also {
                uploadResultCallback.invoke(true, it.vote_id, "")
            }
        } catch (e: Exception) {
            uploadResultCallback.invoke(false, "", e.message ?: "")
        }
    }
}

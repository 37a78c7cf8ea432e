/*
 * Builds blank vote questions and options, and converts an ActivityComponentData into an
 * UploadActivityComponentData.
 */
@file:JvmName("ForumActivityComponentDetailDataKt")

package com.tormenix.forum_activity_component.data

/**
 * Starts each new question with an empty string and two blank options in a mutable list.
 */
fun createNewQuestion(): ForumVoteQuestionData {
    return ForumVoteQuestionData(
        "",
        mutableListOf(
            ForumVoteQuestionSelectorData(""),
            ForumVoteQuestionSelectorData("")
        )
    )
}

fun createNewQuestionSelector(): ForumVoteQuestionSelectorData {
    return ForumVoteQuestionSelectorData("")
}

/**
 * Renamed on the JVM because this extension and the function below would otherwise compile to the
 * same static signature.
 */
@JvmName("translate2UploadActivityComponentOf")
fun ActivityComponentData.translate2UploadActivityComponent() = translate2UploadActivityComponent(this)

/**
 * Copies five fields in order and passes null as the last constructor argument.
 */
fun translate2UploadActivityComponent(activityComponentData: ActivityComponentData): UploadActivityComponentData {
    return UploadActivityComponentData(
        activityComponentData.id, activityComponentData.name, activityComponentData.app_id,
        activityComponentData.type, activityComponentData.app_code, null
    )
}

/*
 * Declares the app's remote calls as an annotated interface. Each method's verb annotation gives
 * the HTTP method and a path template, and its return type names the model the reply is decoded
 * into, wrapped as BaseTask<RT<...>>. Most templates are relative "zj-female/..." paths whose %s
 * slots line up, in order, with the method's String arguments, while the credit calls use absolute
 * URLs on another host. Request objects come last, some marked @PARAMS or @JSONPARAMS, and several
 * methods share one path, differing only in argument or reply type.
 */
package com.torsadex.familyeducation.api;

import com.core.network.BaseTask;
import com.torsadex.familyeducation.bean.CreditBean;
import com.torsadex.familyeducation.bean.CreditListBean;
import com.torsadex.familyeducation.bean.FamilyEducationClassDetail;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetail;
import com.torsadex.familyeducation.bean.FamilyEducationCourseDetailTask;
import com.torsadex.familyeducation.bean.VideoPathBean;
import com.torsadex.familyeducation.request.AttentionRequest;
import com.torsadex.familyeducation.request.CourseAppraiseRequest;
import com.torsadex.familyeducation.request.CourseTaskDetailProgressRequest;
import com.torsadex.familyeducation.request.GetCourseListRequest;
import com.torsadex.familyeducation.request.GetStudyListRequest;
import com.torsadex.familyeducation.request.SearchRequest;
import com.torsadex.familyeducation.request.StartExerciseRequest;
import com.torsadex.familyeducation.request.SubmitAnswersRequest;
import com.torsadex.familyeducation.request.SubmitExercisesAnswersRequest;
import com.torsadex.familyeducation.response.ClassJoinMembersResponse;
import com.torsadex.familyeducation.response.CourseCategoriesResponse;
import com.torsadex.familyeducation.response.ExerciseQuestionResponse;
import com.torsadex.familyeducation.response.ExerciseResponse;
import com.torsadex.familyeducation.response.GetCourseResponse;
import com.torsadex.familyeducation.response.GetStudyListResponse;
import com.torsadex.familyeducation.response.QuestionResponse;
import com.torsadex.familyeducation.response.StudyStatisticResponse;
import com.torsadex.familyeducation.response.TaskDetailProgressResponse;
import com.torsadex.widgetadapter.bean.TeachersBean;
import com.pribevan.xsb_core_net.annotation.DELETE;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.PARAMS;
import com.pribevan.xsb_core_net.annotation.PATCH;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.annotation.PUT;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface Api {

    /**
     * Pairs with quitCourse: joining POSTs to the course's members collection, quitting DELETEs
     * under me/course_members, and both decode ClassJoinMembersResponse.
     */
    @POST("zj-female/courses/%s/members")
    BaseTask<RT<ClassJoinMembersResponse>> joinCourse(String courseId);

    //用户动态
    @GET("zj-female/users/%s")
    BaseTask<RT<TeachersBean>> getUser(String id);


    //课程
    @GET("zj-female/courses/%s")
    BaseTask<RT<FamilyEducationCourseDetail>> getCourseDetail(String id);

    @GET("zj-female/courses/%s/item_with_lessons")
    BaseTask<RT<FamilyEducationCourseDetail>> getCourseItemsWithLessons(String id);

    @GET("zj-female/classrooms")
    BaseTask<RT<GetCourseResponse>> getClassrooms(String schoolId);
    @GET("zj-female/classrooms/%s/courses")
    BaseTask<RT<FamilyEducationClassDetail>> getClassroomCourses(String id);
    @GET("zj-female/me/course_learning_progress/%s")
    BaseTask<RT<FamilyEducationCourseDetail>> getCourseLearningProgress(String id);

    /**
     * searchCourses, getCourses and listCourses all GET the same courses path; only the request
     * type (SearchRequest versus GetCourseListRequest) differs.
     */
    @GET("zj-female/courses")
    BaseTask<RT<GetCourseResponse>> searchCourses(SearchRequest  searchRequest);

    /**
     * Two slots filled in order, course id then media id; getTaskExercise hits this same path but
     * decodes ExerciseResponse instead of VideoPathBean.
     */
    @GET("zj-female/courses/%s/task_medias/%s")
    BaseTask<RT<VideoPathBean>> getTaskVideoPath(String courseId, String id);

    /**
     * Here the slot sits in the query string rather than the path, so taskId becomes the value of
     * the taskId parameter.
     */
    @GET("zj-female/study/question_marker?taskId=%s")
    BaseTask<RT<QuestionResponse>> getQuestionMarker(String taskId);

    @GET("zj-female/me/courses")
    BaseTask<RT<GetCourseResponse>> getMyCourses(GetCourseListRequest request);

    @POST("zj-female/study/exercises/%s/results")
    BaseTask<RT<ExerciseQuestionResponse>> startExercise(String id,@JSONPARAMS @PARAMS StartExerciseRequest request);


    @DELETE("zj-female/me/course_members/%s")
    BaseTask<RT<ClassJoinMembersResponse>> quitCourse(String courseId);

    @GET("zj-female/courses")
    BaseTask<RT<GetCourseResponse>> getCourses(GetCourseListRequest request);

    @GET("zj-female/courses/%s/tasks/%s")
    BaseTask<RT<FamilyEducationCourseDetailTask>> getCourseTaskDetail(String courseId, String taskId);

    /**
     * Slots are filled in order from creditPath and quetionId, the same pair commitExercise takes.
     */
    @GET("zj-female/study/exercises/%s/results/%s")
    BaseTask<RT<ExerciseQuestionResponse>> getExerciseResult(String creditPath,  String quetionId);
    @GET("zj-female/token")
    BaseTask<RT<Map<String,String>>> getToken();

    /**
     * Three slots are filled in order by courseId, taskId and eventId, and the progress request
     * goes with the PUT.
     */
    @PUT("zj-female/courses/%s/task/%s/events/%s")
    BaseTask<RT<TaskDetailProgressResponse>> updateTaskProgress(String courseId, String taskId, String eventId, @JSONPARAMS @PARAMS CourseTaskDetailProgressRequest request);

    //关注文化
    @GET("zj-female/me")
    BaseTask<RT<CourseCategoriesResponse>> getUserCategories();

    //加入班级
    @POST("zj-female/classrooms/%s/members")
    BaseTask<RT<ClassJoinMembersResponse>> joinClassroom(String classroomId);

    /**
     * PATCHes the same me resource that getUserCategories GETs; the reply is a bare BaseResponse.
     */
    @PATCH("zj-female/me")
    BaseTask<RT<BaseResponse>> updateAttention(AttentionRequest attentionRequest);

    @GET("zj-female/courses/%s/task_medias/%s")
    BaseTask<RT<ExerciseResponse>> getTaskExercise(String courseId, String taskId);

    @GET("zj-female/courses")
    BaseTask<RT<GetCourseResponse>> listCourses(GetCourseListRequest request);

    @GET("zj-female/classrooms")
    BaseTask<RT<GetCourseResponse>> listClassrooms(GetCourseListRequest request);

    /**
     * The reply is decoded into CourseAppraiseRequest, the same type as the submitted request.
     */
    @POST("zj-female/review")
    BaseTask<RT<CourseAppraiseRequest>> submitReview(CourseAppraiseRequest request);

    @POST("zj-female/courses/%s/question")
    BaseTask<RT<QuestionResponse>> submitAnswers(String courseId, @PARAMS SubmitAnswersRequest request);


    /**
     * Counterpart of joinClassroom: that one POSTs to classrooms/%s/members, this one DELETEs
     * under me/classrooms.
     */
    @DELETE("zj-female/me/classrooms/%s/members")
    BaseTask<RT<ClassJoinMembersResponse>> quitClassroom(String classroomId);

    @GET("zj-female/classrooms/%s")
    BaseTask<RT<FamilyEducationCourseDetail>> getClassroomDetail(String classroomId);
    /**
     * PUTs to the commit sub-path of the result getExerciseResult reads; the reply is a
     * QuestionResponse, not the ExerciseQuestionResponse the other exercise calls return.
     */
    @PUT("zj-female/study/exercises/%s/results/%s/commit")
    BaseTask<RT<QuestionResponse>> commitExercise(String creditPath, String quetionId, @JSONPARAMS @PARAMS SubmitExercisesAnswersRequest request);

    @GET("zj-female/categories/classroom")
    BaseTask<RT<CourseCategoriesResponse>> getClassroomCategories();

    /**
     * unionid fills the single slot; like the other credit calls, this uses an absolute URL
     * instead of a zj-female path.
     */
    @GET("https://credit.example/api/annualCredit/%s/userCredit")
    BaseTask<RT<CreditBean>> getUserCredit(String unionid) ;
    @GET("https://credit.example/api/annualCredit")
    BaseTask<RT<List<CreditListBean>>> getAnnualCredits();

    @GET("zj-female/me/classrooms")
    BaseTask<RT<GetCourseResponse>> getMyClassrooms(GetCourseListRequest request);

    @GET("zj-female/categories/course")
    BaseTask<RT<CourseCategoriesResponse>> getCourseCategories();

    /**
     * The limit is fixed at 8 inside the template, so only unionid and offset vary; offset is
     * passed as a String and placed in the query as is.
     */
    @GET("https://credit.example/api/annualCredit/%s/learnRecord?offset=%s&&limit=8")
    BaseTask<RT<StudyStatisticResponse>> getLearnRecords(String unionid,String offset);

    /**
     * LinkedHashMap keeps keys in insertion order, so callers iterating the result see entries in
     * the order the decoder added them.
     */
    @GET("zj-female/pages/apps/discovery")
    BaseTask<RT<LinkedHashMap<String, GetStudyListResponse>>> getStudyList(GetStudyListRequest getStudyListRequest);
}

/*
 * Exercise sits inside the response and LatestExerciseResult inside Exercise; all fields are
 * public references, null when absent.
 */
package com.torsadex.familyeducation.response;

/**
 * 练习课时：练习id与最近一次作答
 */
public class ExerciseResponse {
    public Exercise exercise;

    public static class Exercise {
        public String id;
        public String name;
        public LatestExerciseResult latestExerciseResult;
    }

    public static class LatestExerciseResult {
        public String id;
        public String status;
    }
}

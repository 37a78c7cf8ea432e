/*
 * Carries one exercise id, given to the constructor and publicly mutable.
 */
package com.torsadex.familyeducation.request;

/**
 * 开始一次练习
 */
public class StartExerciseRequest {
    public String exerciseId;

    public StartExerciseRequest(String exerciseId) {
        this.exerciseId = exerciseId;
    }
}

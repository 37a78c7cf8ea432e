/*
 * data maps a key to its list of answer keys; usedTime is text.
 */
package com.torsadex.familyeducation.request;

import java.util.List;
import java.util.Map;

/**
 * 练习交卷：每题的答案键，用时（秒）
 */
public class SubmitExercisesAnswersRequest {
    public Map<String, List<String>> data;
    public String usedTime;
}

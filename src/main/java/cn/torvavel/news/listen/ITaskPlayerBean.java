package cn.torvavel.news.listen;

/**
 * A playable item that carries a listening task: after getTaskDuration() seconds of playback the
 * side float calls doTask() once per task id (0 completes it at once, a negative duration means no
 * task).
 */
public interface ITaskPlayerBean extends IPlayerBean {
    String getTaskId();

    long getTaskDuration();

    void doTask();
}

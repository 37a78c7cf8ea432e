package com.pribevan.xsb_core_net.factory;

/**
 * Work run off the main thread by {@link CreateTaskFactory#createTask(Task, java.util.concurrent.Executor, int)};
 * its result goes to {@link #onPostExecute} on the main thread.
 *
 * @param <P> progress type (unused by the factory)
 * @param <R> result type
 */
public abstract class Task<P, R> {

    protected abstract R doInBackground();

    /**
     * Called on the main thread with the result of {@link #doInBackground()}.
     */
    protected void onPostExecute(R result) {
    }

    void run() {
        final R result = doInBackground();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }
}

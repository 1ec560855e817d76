/*
 * Combines two Tasks API tasks into one task backed by a TaskCompletionSource. Both inputs feed
 * the same continuation, and the first to succeed or fail fixes the outcome because the try-set
 * calls ignore any later result. Continuations run on a direct executor, so the combined task
 * settles on the thread that completed the input.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRace {
    /**
     * Runs each command at once on the calling thread, with no queue or thread switch.
     */
    private static final Executor directExecutor = new Executor() {

        @Override
        public final void execute(Runnable command) {
            command.run();
        }
    };

    // Completes with the first task that succeeds or fails; cancelled only once both tasks are cancelled.
    public static <T> Task<T> race(final Task<T> task1, final Task<T> task2) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // Cancelling this token cancels the combined task if it has not already settled.
        TaskCompletionSource<T> completionSource = new TaskCompletionSource<>(cancellationTokenSource.getToken());
        // Records the first cancelled input, so the second cancellation can tell that both inputs
        // are now cancelled.
        AtomicBoolean cancelled = new AtomicBoolean(false);

        Continuation<T, Task<Void>> logic = (task) -> {

            if (task.isSuccessful()) {
                completionSource.trySetResult(task.getResult());
            } else if (task.getException() != null) {
                completionSource.trySetException(task.getException());
            } else {
                // Example: task1 is cancelled, getAndSet returns false and nothing happens; task2
                // is then cancelled, it returns true, and the token is cancelled.
                if (cancelled.getAndSet(true))
                    cancellationTokenSource.cancel();
            }

            // The task returned here is discarded; it only satisfies the Continuation return type.
            return Tasks.forResult(null);
        };

        task1.continueWithTask(directExecutor, logic);
        task2.continueWithTask(directExecutor, logic);

        return completionSource.getTask();
    }

}

package com.dalnolin.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Helps to maintain {@link AsyncTask}
 */
public class AsyncTasksHelper {

	/** Runnable delay period to remove finished tasks */
	private final long REMOVE_DELAY = 5 * 1000;
	/** Task handler */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** Array of running tasks */
	private final SparseArray<AsyncTask> runningAsyncTask = new SparseArray<>();

	/** Delayed runnable that removes finished {@link AsyncTask} */
	private final Runnable removeRunnable = new Runnable() {
		@Override
		public void run() {
			removeFinishedTasks();
		}
	};

	/**
	 * Removes completed tasks from array
	 */
	private void removeFinishedTasks() {
		// The index moves forward only when nothing was removed, because removeAt shifts the later
		// entries down one slot.
		for (int i = 0; i < runningAsyncTask.size();) {
			final AsyncTask task = runningAsyncTask.valueAt(i);
			if (task != null && (task.getStatus() == AsyncTask.Status.FINISHED || task.isCancelled()))
				runningAsyncTask.removeAt(i);
			else i++;
		}
		// The sweep reschedules itself, so it repeats every 5 seconds until cancel() removes the
		// callback.
		handler.postDelayed(removeRunnable, REMOVE_DELAY);
	}

	/**
	 * Cancels all running {@link AsyncTask}
	 */
	public void cancel() {
		// Each cancel(task) removes that task's entry, which shrinks the array until it is empty.
		while (runningAsyncTask.size() > 0)
			cancel(runningAsyncTask.valueAt(0));
		// Stops the periodic sweep started by resume().
		handler.removeCallbacks(removeRunnable);
	}

	/**
	 * Cancels running {@link AsyncTask} that is under {@code index}
	 * 
	 * @param index
	 *            The index of AsyncTask to cancel
	 */
	public void cancel(int index) {
		// An index with no task gives null, and the private cancel ignores null.
		cancel(runningAsyncTask.get(index));
	}

	/**
	 * Cancels the passed in {@link AsyncTask}
	 * 
	 * @param task
	 *            The {@code AsyncTask} to cancel
	 */
	private void cancel(AsyncTask task) {
		if (task == null)
			return;
		if (!task.isCancelled()) {
			// Passing true interrupts the worker thread if the task is already running.
			task.cancel(true);
		}
		// The entry is found by its value, so the task must still be in the array.
		runningAsyncTask.removeAt(runningAsyncTask.indexOfValue(task));
	}

	/**
	 * <p>
	 * Calls {@link AsyncTask#execute(Object...)} method and assigns it to the
	 * passed in {@code index}. If there was already a {@link AsyncTask} with
	 * the same {@code index} the old one will be {@linkplain #cancel(int)
	 * canceled}.
	 * </p>
	 * <p>
	 * <ul>
	 * <li>{@link #cancel()} should be called to release the resources of the
	 * registered {@link AsyncTask}s.</li>
	 * </ul>
	 * 
	 * @param index
	 *            Each {@link AsyncTask} of this added/managed by this helper
	 *            should be specified by certain index
	 * @param task
	 *            An {@link AsyncTask} to execute
	 * @param parameters
	 *            The parameters of the task
	 */
	@SafeVarargs
	public final <IN, PROGRESS, OUT> void newTask(int index, AsyncTask<IN, PROGRESS, OUT> task, IN... parameters) {
		// Any task already registered under this index is cancelled before the new one takes its
		// slot.
		cancel(index);
		runningAsyncTask.put(index, task);
		task.execute(parameters);
	}

	@SafeVarargs
	public final <IN, PROGRESS, OUT> void newSingleTask(AsyncTask<IN, PROGRESS, OUT> task, IN... parameters) {
		// This uses slot 0, so it replaces any task started with newTask(0, ...).
		newTask(0, task, parameters);
	}

	public void resume() {
		removeFinishedTasks();
	}

}

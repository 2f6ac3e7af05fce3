/*
 * Runs queued tasks in a loop until TaskRunner has none left, fetching each under the runner's
 * lock and running it outside that lock. When a run throws, the worker resubmits itself to the
 * backend before the exception leaves run(), so the remaining tasks keep being served. With FINE
 * logging, the start, finish or failure of each run is logged with its elapsed time.
 */
package taskqueue

import app.util.MediaUtils
import java.util.logging.Level

class TaskRunnerWorker(
  val taskRunner: TaskRunner
) : Runnable {
  override fun run() {
    while (true) {
      // nextTask is called while holding the runner's monitor; a null result ends this worker.
      val task = synchronized(taskRunner) {
        taskRunner.nextTask()
      } ?: break
      val queue = task.queue!!
      val loggingEnabled = TaskRunner.logger.isLoggable(Level.FINE)
      var startNs: Long = -1L
      if (loggingEnabled) {
        startNs = queue.taskRunner.backend.nanoTime()
        MediaUtils.logLine(task, queue, "starting")
      }
      var completedNormally = false
      try {
        try {
          taskRunner.runTask(task)
          completedNormally = true
        } finally {
          if (!completedNormally) {
            // Hand this worker back to the backend to run again.
            taskRunner.backend.execute(this@TaskRunnerWorker)
          }
        }
      } finally {
        if (!completedNormally && loggingEnabled) {
          val endNs = queue.taskRunner.backend.nanoTime()
          MediaUtils.logLine(task, queue, "failed a run in ${MediaUtils.formatNanos(endNs - startNs)}")
        }
      }
      if (completedNormally) {
        if (loggingEnabled) {
          val endNs = queue.taskRunner.backend.nanoTime()
          MediaUtils.logLine(task, queue, "finished run in ${MediaUtils.formatNanos(endNs - startNs)}")
        }
      }
    }
  }
}

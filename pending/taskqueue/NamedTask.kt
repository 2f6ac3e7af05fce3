package taskqueue

/** A task which has a name. */
abstract class NamedTask(
  /** The name of this task.  */
  val name: String,
  /** Whether this task may be canceled.  */
  val cancelable: Boolean
) {

  /** The queue this task belongs to, if any.  */
  var queue: TaskQueue? = null

  /** The next execution time as a nanoTime, initially -1.  */
  var nextExecuteNanos = -1L

  /** Runs this task once.  */
  abstract fun runOnce(): Long

  /**
   * Logs and debugging show the task by its name alone.
   */
  final override fun toString(): String {
    return name
  }
}

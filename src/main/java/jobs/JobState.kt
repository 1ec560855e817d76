package jobs

/** Where a background job (a favourite toggle, a saved-search change) stands. */
enum class JobState {
    ENQUEUED,
    RUNNING,
    DONE,
    ERROR;

    /** Finished, well or not. */
    fun isCompleted(): Boolean = this == DONE || this == ERROR
}

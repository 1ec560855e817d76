/*
 * Runs a suspending block to completion on the calling thread, cancelling its parent job if it
 * throws.
 */
package app.extensions

import kotlinx.coroutines.Job
import kotlinx.coroutines.async

fun <T> runBlocking(block: suspend () -> T): T {
    val job = Job()
    try {
        return kotlinx.coroutines.runBlocking {
            async(job) { block() }.await()
        }
    } catch (e: Exception) {
        job.cancel()
        throw e
    }
}

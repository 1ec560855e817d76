/*
 * Keeps a local view of saved-search IDs that blends the last known server set with pending local
 * adds and deletes, and requests background jobs to push each change. Store holds the current
 * State in a replaying shared flow; its dispatch reads the latest State, passes it through reduce,
 * and emits the result. Job requests (enqueue or cancel) leave reduce through a callback and go
 * out on a separate flow. Callers feed back job progress through JobChange and server snapshots
 * through the two remote-update actions; those decide when a pending add or delete can be dropped
 * because the server now agrees.
 */
package com.solsaria.features.savedsearch.domain

import com.solsaria.features.fav.domain.common.Job
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import jobs.JobState

object SaveSearchProcessor {

    /**
     * remoteSet is the last server view and localSet is what the UI should show. add and del hold
     * pending local changes, and queueJob holds jobs with their target state (true means saved).
     * recentlyModified maps an id to the wall-clock millis of its last local Add or Del; because
     * data class copy is shallow, every State derived by copy shares this same map instance.
     */
    data class State(
        val remoteSet: Set<Long> = emptySet(),
        val localSet: Set<Long> = emptySet(),
        val add: List<Long> = emptyList(),
        val del: List<Long> = emptyList(),
        val queueJob: List<Job<Long, Boolean>> = emptyList(),
        // Almacenamos toda la información de retraso en el estado
        val recentlyModified: MutableMap<Long, Long> = mutableMapOf()
    )

    sealed class Action {
        data class Add(val id: Long,val origin:String?) : Action()
        data class Del(val id: Long,val origin:String?) : Action()
        data class UpdateFullRemoteList(val list: List<Long>) : Action()
        data class UpdateSomeRemoteItems(val actualList: List<SavedSearchState>) : Action()

        data class JobChange(val id: Long, val state: JobState) : Action()
    }

    sealed class SideEffect {
        /**
         * state.first is the target saved flag and state.second is the origin passed through from
         * Add or Del.
         */
        data class EnqueueJob(val id: Long, val state:Pair<Boolean,String?>) : SideEffect()
        data class CancelJob(val id: Long) : SideEffect()
    }


    // Aplica la acción sobre el estado y devuelve el nuevo estado
    private fun reduce(
        action: Action,
        state: State,
        sideEffectListener: (SideEffect) -> Unit
    ): State {

        // Builds the shown set from the remote set minus every id pending in add or del, plus
        // every pending add; for example, remote {1,2,3}, add [4] and del [2] give {1,3,4}.
        fun mergeIds(remoteSet: Set<Long>, add: List<Long>, del: List<Long>): Set<Long> {
            val result = mutableSetOf<Long>()
            result.addAll(remoteSet.filter { id -> id !in add && id !in del })
            result.addAll(add)
            return result
        }

        // Removes only the first job with a matching id.
        fun removeJob(queueJob: MutableList<Job<Long, Boolean>>, id: Long) {
            val sameJob = queueJob.find { job -> job.id == id }
            if (sameJob != null) {
                queueJob.remove(sameJob)
            }
        }

        fun hasJob(queueJob: List<Job<Long, Boolean>>, id: Long): Boolean {
            val sameJob = queueJob.find { job -> job.id == id }
            return sameJob != null
        }

        fun hasJobWithState(
            queueJob: List<Job<Long, Boolean>>,
            id: Long,
            toState: Boolean
        ): Boolean {
            val sameJob = queueJob.find { job -> job.id == id }
            return sameJob != null && sameJob.toState == toState
        }

        // True only when the first job for the id targets toState and its status reports
        // completion through isCompleted.
        fun hasCompletedJob(
            queueJob: List<Job<Long, Boolean>>,
            id: Long,
            toState: Boolean
        ): Boolean {
            val sameJob = queueJob.find { job -> job.id == id }
            return sameJob != null && sameJob.toState == toState && sameJob.status.isCompleted()
        }

        // Replaces any job for the id with a new ENQUEUED one. CancelJob is requested only when
        // the old job is ENQUEUED or RUNNING, and always before the new EnqueueJob, so a consumer
        // sees the cancel first.
        fun enqueueJob(
            id: Long,
            toState: Boolean,
            jobQueue: MutableList<Job<Long, Boolean>>,
            sideEffectListener: (SideEffect) -> Unit,
            origin:String?
        ) {

            val sameJob = jobQueue.find { job -> job.id == id }
            if (sameJob != null) {
                if (sameJob.status == JobState.ENQUEUED || sameJob.status == JobState.RUNNING) {
                    sideEffectListener.invoke(SideEffect.CancelJob(id))
                }
                jobQueue.remove(sameJob)
            }
            sideEffectListener.invoke(SideEffect.EnqueueJob(id, Pair(toState,origin)))
            jobQueue.add(Job(id, toState, JobState.ENQUEUED))

        }

        fun handleAdd(
            state: State,
            sideEffectListener: (SideEffect) -> Unit,
            action: Action.Add
        ): State {
            val id = action.id

                // These are working copies, but recentlyModified is written in place, so the
                // timestamp also shows through the previous State.
                val addItems = state.add.toMutableList()
                val delItems = state.del.toMutableList()
                val queueJob = state.queueJob.toMutableList()

                // Usamos el currentTime para marcar y compensar latencia.
                state.recentlyModified[id] = System.currentTimeMillis()

                if (!addItems.contains(id)) addItems.add(id)
                enqueueJob(id, true, queueJob, sideEffectListener,action.origin)
                return state.copy(
                    localSet = mergeIds(state.remoteSet, addItems, delItems),
                    add = addItems,
                    del = delItems,
                    queueJob = queueJob
                )

        }

        fun handleDel(
            state: State,
            sideEffectListener: (SideEffect) -> Unit,
            action: Action.Del
        ): State {
            val id = action.id

                val addItems = state.add.toMutableList()
                val delItems = state.del.toMutableList()
                val queueJob = state.queueJob.toMutableList()

                // Marcamos el tiempo en el mismo estado.
                state.recentlyModified[action.id] = System.currentTimeMillis()

                // A pending add for the same id is dropped in favour of the delete. For example,
                // add [5] followed by Del(5) gives add [] and del [5], and the job toward true is
                // replaced by one toward false.
                if (addItems.contains(id)) { addItems.remove(id); delItems.remove(id) }
                if (!delItems.contains(id)) delItems.add(id)
                enqueueJob(id, false, queueJob, sideEffectListener,action.origin)
                return state.copy(
                    localSet = mergeIds(state.remoteSet, addItems, delItems),
                    add = addItems,
                    del = delItems,
                    queueJob = queueJob
                )

        }

        fun handleFullRemoteList(
            state: State,
            sideEffectListener: (SideEffect) -> Unit,
            action: Action.UpdateFullRemoteList
        ): State {
            val completeIdsList = action.list
            val currentTime = System.currentTimeMillis()

                val recentlyModified = state.recentlyModified
                val addItems = state.add.toMutableList()
                val delItems = state.del.toMutableList()
                val remoteSet = completeIdsList.toSet()
                val queueJob = state.queueJob.toMutableList()


                // A local change less than 15000 ms old is left untouched by this snapshot. For
                // example, a change at 100000 checked at 110000 is recent, because 100000 > 95000.
                // An id never changed locally defaults to 0 and so is never recent.
                for (id in remoteSet) {
                    val lastModified = recentlyModified[id] ?: 0L
                    val isRecentlyModified = (lastModified > currentTime - 15000)
                    // A pending add that the server already lists is kept while any job toward
                    // true exists. If the first job for the id targets false, the id leaves add
                    // but that job stays. With no job at all, the add is simply cleared.
                    if (addItems.contains(id) && !isRecentlyModified) {
                        if (hasJobWithState(queueJob, id, true)) {
                            // Ya existe un job hacia el mismo estado
                        } else if (!hasCompletedJob(queueJob, id, true) && hasJob(queueJob, id)) {
                            if (!hasJobWithState(queueJob, id, true)) {
                                addItems.remove(id)
                            }
                        } else {
                            removeJob(queueJob, id)
                            addItems.remove(id)
                        }
                    }
                    // Mirror of the add case for pending deletes: kept while a job toward false
                    // exists, cleared from del if the id's job targets true, and fully cleared
                    // when there is no job.
                    if (delItems.contains(id) && !isRecentlyModified) {
                        if (hasJobWithState(queueJob, id, false)) {
                            // Ya existe un job hacia el mismo estado
                        } else if (!hasCompletedJob(queueJob, id, false) && hasJob(queueJob, id)) {
                            if (!hasJobWithState(queueJob, id, false)) {
                                delItems.remove(id)
                            }
                        } else {
                            removeJob(queueJob, id)
                            delItems.remove(id)
                        }
                    }
                }

                // A pending add the server does not list is dropped, along with its job, when it
                // has no job or its job toward true has completed, so the server snapshot wins. It
                // survives while a job is unfinished or targets false.
                val finalAddToRemove = addItems.filter{ id ->
                    id !in remoteSet && (!hasJob(queueJob,id) || hasCompletedJob(queueJob,id,true) )
                }

                finalAddToRemove.forEach {
                    addItems.remove(it)
                    removeJob(queueJob, it)
                }

                // A pending delete the server does not list is dropped unless the id has a job
                // that is not a completed job toward false.
                val finalDelToRemove = delItems.filter { id ->
                    id !in remoteSet && ! (hasJob(queueJob,id) && !hasCompletedJob(queueJob,id,false) )
                }

                finalDelToRemove.forEach {
                    delItems.remove(it)
                    removeJob(queueJob, it)
                }

                // Unlike the partial update, the remote set is replaced wholesale by the snapshot.
                return state.copy(
                    remoteSet = remoteSet,
                    localSet = mergeIds(remoteSet, addItems, delItems),
                    add = addItems,
                    del = delItems,
                    queueJob = queueJob
                )

        }

        fun handleSomeRemoteItems(
            state: State,
            sideEffectListener: (SideEffect) -> Unit,
            action: Action.UpdateSomeRemoteItems
        ): State {
            val actualList = action.actualList


                val addItems = state.add.toMutableList()
                val delItems = state.del.toMutableList()
                val remoteSet = state.remoteSet.toMutableSet()
                val queueJob = state.queueJob.toMutableList()

                // Snapshot of the remote set before this batch, so membership checks for later
                // items are not affected by earlier items in the same batch.
                val firstRemoteSet = remoteSet.toMutableList()
                actualList.forEach { saveState ->
                    val id = saveState.searchId
                    if (saveState.isSaved) {

                        // A saved item joins remoteSet only if it is neither pending as a local
                        // add nor already known remotely.
                        if (addItems.contains(saveState.searchId).not() && firstRemoteSet.contains(saveState.searchId)
                                .not()
                        ) {
                            remoteSet.add(saveState.searchId)
                        }

                        // The server reports the item as saved, so a pending delete is dropped
                        // unless its job toward false is still unfinished.
                        if (delItems.contains(id)) {
                            if (hasJob(queueJob, id) && !hasCompletedJob(queueJob, id, false)) {
                                //Todavia hay jobs pendientes de ejecutar
                            } else {
                                println("remove $id")
                                delItems.remove(id)
                                removeJob(queueJob, id)
                            }
                        }

                    } else {

                        // An unsaved item leaves remoteSet only if it was there before the batch
                        // and is not pending deletion.
                        if (delItems.contains(saveState.searchId).not() && firstRemoteSet.contains(
                                saveState.searchId
                            )
                        ) {
                            remoteSet.remove(saveState.searchId)
                        }
                        // The server reports the item as not saved, so a pending add is dropped
                        // unless its job toward true is still unfinished.
                        if (addItems.contains(id)) {
                            if (hasJob(queueJob, id) && !hasCompletedJob(queueJob, id, true)) {
                                // No se remueve todavía porque no se completó el job
                            } else {
                                addItems.remove(id)
                                removeJob(queueJob, id)
                            }
                        }
                    }
                }

                return state.copy(
                    remoteSet = remoteSet,
                    localSet = mergeIds(remoteSet, addItems, delItems),
                    add = addItems,
                    del = delItems,
                    queueJob = queueJob
                )

        }

        // Sets the new status on every queued job with the id. On ERROR, the pending add or delete
        // is dropped so localSet falls back to the remote view, while the job itself stays queued
        // with ERROR. For example, remote {1}, add [2] and job 2 ERROR give localSet {1}.
        fun handleJobChange(
            state: State,
            sideEffectListener: (SideEffect) -> Unit,
            action: Action.JobChange
        ): State {
            val targetId = action.id
            val newStatus = action.state

                val queueJob = state.queueJob
                val updatedQueue = queueJob.map { job ->
                    if (job.id == targetId) job.copy(status = newStatus) else job
                }
                val addItems = state.add.toMutableList()
                val delItems = state.del.toMutableList()
                val remoteSet = state.remoteSet.toSet()
                if (newStatus == JobState.ERROR) {
                    if ((updatedQueue.find { it.id == targetId }) != null) {
                        addItems.remove(targetId); delItems.remove(targetId)
                    }
                }

                return state.copy(
                    remoteSet = remoteSet,
                    localSet = mergeIds(remoteSet, addItems, delItems),
                    add = addItems,
                    del = delItems,
                    queueJob = updatedQueue
                )

        }


        // The when over the sealed Action is exhaustive, so a new Action subtype must get a branch
        // here before this compiles.
        fun dispatch(
            action: Action,
            state: State,
            sideEffectListener: (SideEffect) -> Unit
        ): State {
            return when (action) {
                is Action.Add -> handleAdd(state, sideEffectListener, action)
                is Action.Del -> handleDel(state, sideEffectListener, action)
                is Action.UpdateFullRemoteList -> handleFullRemoteList(
                    state,
                    sideEffectListener,
                    action
                )

                is Action.UpdateSomeRemoteItems -> handleSomeRemoteItems(
                    state,
                    sideEffectListener,
                    action
                )

                is Action.JobChange -> handleJobChange(state, sideEffectListener, action)
            }
        }

        return dispatch(action, state, sideEffectListener)
    }

    /**
     * Holds the single current State and applies actions to it in read, reduce, emit order; side
     * effects are launched in this scope, whose context runs on Dispatchers.Default.
     */
    class Store @Inject constructor(
    ) :
        CoroutineScope {
        private val scope = CoroutineScope(Dispatchers.Default)

        // Use MutableSharedFlow for efficient state sharing
        private var stateFlow = MutableSharedFlow<State>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        // Side effects have no replay
        private val sideEffectFlow = MutableSharedFlow<SideEffect>()

        /**
         * Seeds the replay cache so getState has an element at index 0 before the first dispatch.
         * With replay 1 and DROP_OLDEST, tryEmit always succeeds and the cache keeps only the
         * latest State.
         */
        init {
            stateFlow.tryEmit(State())
        }

        /**
         * Emits a fresh State with a new recentlyModified map. No CancelJob is requested for jobs
         * that were queued.
         */
        fun resetState() {
            stateFlow.tryEmit(State())
        }

        /**
         * Depends on the init emission; the cache holds exactly one State afterwards.
         */
        fun getState(): State {
            return stateFlow.replayCache[0]
        }

        fun getSideEffectFlow(): Flow<SideEffect> = sideEffectFlow
        fun getStateFlow(): Flow<State> = stateFlow

        /**
         * Side effects are requested during reduce, before newState is emitted, so they go out
         * ahead of the state that records their jobs.
         */
        fun dispatch(action: Action) {
            println("Action:$action")
            val newState = reduce(
                action, getState(),
                sideEffectListener = { sideEffect -> emitSideEffect(sideEffect) })
            stateFlow.tryEmit(newState)


        }



        private fun emitSideEffect(sideEffect: SideEffect) {
            // launch keeps reduce from suspending. It starts undispatched, so effects reach
            // sideEffectFlow in the order they are requested. sideEffectFlow has no replay, so
            // effects emitted while nothing collects are not kept.
            launch(start = CoroutineStart.UNDISPATCHED) {
                sideEffectFlow.emit(sideEffect)
            }
        }

        /**
         * Used by the launch in emitSideEffect.
         */
        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext
    }
}

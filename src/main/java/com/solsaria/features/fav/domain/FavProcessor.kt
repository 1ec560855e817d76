/*
 * Keeps the favourites screen state. A Store runs each dispatched Action through reduce on the
 * calling thread, stores the new State, and hands it to a single listener. The reducers merge the
 * server's view (remoteList) with the user's pending add/del choices, and rebuild localList from
 * them every time. Each add or delete records a Job in queueJob and emits SideEffects that ask for
 * background work to be enqueued or cancelled. JobChange actions feed job progress back, and
 * server updates drop pending entries once their job has completed or no matching job is left.
 */
package com.solsaria.features.fav.domain

import relay.EventSubject
import schedulers.SchedulerProvider
import com.solsaria.features.fav.domain.common.Job
import jobs.JobState
import io.reactivex.Observable
import java.util.concurrent.Executors
import javax.inject.Inject

object FavProcessor {

    class Store @Inject constructor(
        schedulers: SchedulerProvider
    ) {
        /**
         * Replaced only inside dispatch. Each reducer returns a copy built from new lists, so a
         * State read earlier keeps its old contents.
         */
        var state = State()
            private set

        /**
         * Only one listener is kept, and setting another replaces it. The default does nothing, so
         * dispatching before setStateListener only updates state.
         */
        private var stateListener: (State) -> Unit = { _ -> }

        /**
         * One worker thread, so side effects are emitted one at a time in submission order. For
         * example, a CancelJob always reaches subscribers before the EnqueueJob that enqueueJob
         * raised right after it.
         */
        private val executor =
            Executors.newSingleThreadExecutor()

        private val sideEffectSubject: EventSubject<SideEffect> =
            EventSubject.create()

        /**
         * Subscribers receive side effects on the UI scheduler, not on the executor thread.
         */
        val sideEffects: Observable<SideEffect> =
            sideEffectSubject.hide()
                .observeOn(schedulers.ui())


        /**
         * The reducer runs synchronously on the caller's thread, while side effects raised during
         * it are only queued to the executor. They can therefore reach subscribers after the
         * listener has already seen the new state.
         */
        fun dispatch(action: Action) {
            state = reduce(action, state) { effect ->
                postSideEffect(effect)
            }
            stateListener(state)
        }

        fun setStateListener(value: (State) -> Unit) {
            this.stateListener = value
            // Called at once with the current state, so a new listener does not wait for the next
            // dispatch.
            value(state)
        }

        private fun postSideEffect(sideEffect: SideEffect) {
            executor.submit {
                emitSideEffect(sideEffect)
            }
        }

        private fun emitSideEffect(sideEffect: SideEffect) {
            sideEffectSubject.accept(sideEffect)
        }
    }

    /**
     * Состояние хранилища
     *
     * @param remoteList список в котором находятся объекты которые отмечены
     *               как избранные. Список подгружаемый в фоновом режиме
     * @param localList список элементов который обновляется визуально, если
     *              пользователь выбирает элементы для избранного или не избранного.
     *              Список формируется на основании списках add и del
     * @param add список элементов которые добавлены на данный момент, но еще не добавлены на сервер
     * @param del список элементов которые удалены на данный момент, но еще не удалены на сервере
     * @param queueJob очередь работ для добавления или удаления
     */
    data class State(
        val remoteList: List<ListingIdWithClass> = emptyList(),
        val localList: List<ListingIdWithClass> = emptyList(),
        val add: List<ListingIdWithClass> = emptyList(),
        val del: List<ListingIdWithClass> = emptyList(),
        val queueJob: List<Job<ListingIdWithClass, Boolean>> = emptyList()
    )

    sealed class Action {
        /**
         * пользователь выбрал элемент и отмечает его как избранное
         *
         * id элемент который отмечается как избранное
         */
        data class Add(val id: ListingIdWithClass) : Action()

        /**
         * пользователь отменяет избранное у элемента
         *
         * id элемент у которого снимается избранное
         */
        data class Del(val id: ListingIdWithClass) : Action()

        /**
         * Carries the server's whole list, which replaces remoteList outright.
         */
        data class UpdateFullRemoteList(val list: List<ListingIdWithClass>) : Action()

        /**
         * Carries per-item favourite flags. Ids not in this list keep their place in remoteList.
         */
        data class UpdateSomeRemoteItems(
            val actualList: List<FavState>,
        ) : Action()

        /**
         * Reports a background job's new status for the given id.
         */
        data class JobChange(
            val id: ListingIdWithClass,
            val state: JobState,
        ) : Action()
    }

    sealed class SideEffect {
        /**
         * Добавить или удалить объект из избранного в фоновой работе
         *
         * @param id тип и id объекта
         * @param state true - добавить в избранное или false -удалить из избранного
         */
        data class EnqueueJob(
            val id: ListingIdWithClass,
            val state: Boolean,
        ) : SideEffect()

        /**
         * Отменить фоновую работу
         *
         * @param id тип и id объекта
         */
        data class CancelJob(
            val id: ListingIdWithClass,
        ) : SideEffect()
    }

    private fun reduce(
        action: Action,
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
    ): State {
        // The when has no else branch, so every new Action subtype needs its own branch here.
        return when (action) {
            is Action.Add -> reduceAdd(state, sideEffectListener, action)
            is Action.Del -> reduceDel(state, sideEffectListener, action)
            is Action.UpdateFullRemoteList -> reduceFullRemoteList(
                state,
                sideEffectListener,
                action
            )

            is Action.UpdateSomeRemoteItems -> reduceSomeRemoteItems(
                state,
                sideEffectListener,
                action
            )

            is Action.JobChange -> reduceJobChange(state, sideEffectListener, action)
        }
    }

    private fun reduceAdd(
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
        action: Action.Add,
    ): State {
        val id = action.id

        val newAdd = state.add.toMutableList()
        val newDel = state.del.toMutableList()
        val queue = state.queueJob.toMutableList()

        // Duplicates are skipped, but an id already in del stays there. buildLocalList still shows
        // it, because add items go in unfiltered. Example: remote [A,B], del [B], then Add(B)
        // gives add [B], del [B], localList [B,A].
        if (!newAdd.contains(id)) {
            newAdd.add(id)
        }

        // Called even when id was already in add, which replaces the old job and requests the work
        // again.
        enqueueJob(id, true, queue, sideEffectListener)

        return state.copy(
            localList = buildLocalList(state.remoteList, newAdd, newDel),
            add = newAdd,
            del = newDel,
            queueJob = queue
        )
    }

    private fun reduceDel(
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
        action: Action.Del,
    ): State {
        val id = action.id
        val newAdd = state.add.toMutableList()
        val newDel = state.del.toMutableList()
        val queue = state.queueJob.toMutableList()

        // Withdraws a pending add. The newDel.remove call only matters if the id sat in both
        // lists.
        if (newAdd.contains(id)) {
            newAdd.remove(id)
            newDel.remove(id)
        }
        // The id ends up in del either way, which hides it from localList while the delete job is
        // queued.
        if (!newDel.contains(id)) {
            newDel.add(id)
        }

        enqueueJob(id, false, queue, sideEffectListener)

        return state.copy(
            localList = buildLocalList(state.remoteList, newAdd, newDel),
            add = newAdd,
            del = newDel,
            queueJob = queue
        )
    }

    private fun reduceJobChange(
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
        action: Action.JobChange,
    ): State {
        // Every job with a matching id gets the new status. Jobs stay in the queue afterwards,
        // including on ERROR.
        val queue = state.queueJob.map { job ->
            if (job.id == action.id) {
                job.copy(status = action.state)
            } else {
                job
            }
        }.toMutableList()

        val newAdd = state.add.toMutableList()
        val newDel = state.del.toMutableList()
        val newRemote = state.remoteList.toList()

        // On failure the user's pending choice is dropped, so localList falls back to what
        // remoteList says for that id.
        if (action.state == JobState.ERROR) {
            if (queue.find { it.id == action.id } != null) {
                newAdd.remove(action.id)
                newDel.remove(action.id)
            }
        }


        return state.copy(
            remoteList = newRemote,
            localList = buildLocalList(newRemote, newAdd, newDel),
            add = newAdd,
            del = newDel,
            queueJob = queue
        )
    }

    private fun reduceFullRemoteList(
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
        action: Action.UpdateFullRemoteList,
    ): State {
        val actualList = action.list
        val newAdd = state.add.toMutableList()
        val newDel = state.del.toMutableList()
        val newRemote = actualList.toList()
        val queue = state.queueJob.toMutableList()

        // For items the server lists, a pending add or delete is dropped if its job toward that
        // state has completed (the job goes too). It is also dropped if there is no job, or the
        // job heads the other way. It is kept only while a matching job is unfinished.
        actualList.forEach { item ->
            if (newAdd.contains(item)) {
                if (isJobReady(queue, item, true)) {
                    removeJob(queue, item)
                    newAdd.remove(item)
                } else if (!hasJobInState(queue, item, true)) {
                    newAdd.remove(item)
                }
            }

            if (newDel.contains(item)) {
                if (isJobReady(queue, item, false)) {
                    removeJob(queue, item)
                    newDel.remove(item)
                } else if (!hasJobInState(queue, item, false)) {
                    newDel.remove(item)
                }
            }
        }

        // Pending adds that the server lacks are dropped when there is no job or the add job has
        // completed, and otherwise stay visible. Example: server [A,B], add [A,C], A's job
        // completed, C's not. A leaves add and queue in the first loop, C stays, and localList is
        // [C,A,B].
        val removeNotFoundItemInAdd = mutableListOf<ListingIdWithClass>()
        newAdd.forEach { item ->
            if (!actualList.contains(item)) {
                if (!hasJob(queue, item) || isJobReady(queue, item, true)) {
                    removeNotFoundItemInAdd.add(item)
                }
            }
        }
        removeNotFoundItemInAdd.forEach {
            newAdd.remove(it)
            removeJob(queue, it)
        }

        // Same rule for pending deletes that the server no longer lists: the entry goes when no
        // job is left or the delete job has completed.
        val removeNotFoundItemInDel = mutableListOf<ListingIdWithClass>()
        newDel.forEach { item ->
            if (!actualList.contains(item)) {
                if (!hasJob(queue, item) || isJobReady(queue, item, false)) {
                    removeNotFoundItemInDel.add(item)
                }
            }
        }
        removeNotFoundItemInDel.forEach {
            newDel.remove(it)
            removeJob(queue, it)
        }

        return state.copy(
            remoteList = newRemote,
            localList = buildLocalList(newRemote, newAdd, newDel),
            add = newAdd,
            del = newDel,
            queueJob = queue
        )
    }

    private fun reduceSomeRemoteItems(
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
        action: Action.UpdateSomeRemoteItems,
    ): State {
        val actualList = action.actualList
        val newAdd = state.add.toMutableList()
        val newDel = state.del.toMutableList()
        val newRemote = state.remoteList.toMutableList()
        val queue = state.queueJob.toMutableList()

        // Snapshot taken before the loop, so membership checks see remoteList as it was, not ids
        // inserted earlier in this loop.
        val oldList = newRemote.toMutableList()

        actualList.forEach { item ->
            if (item.isFavorite) {
                // New favourites go to the front of remoteList, except ids with a pending add,
                // which localList already shows from add.
                if (!newAdd.contains(item.id) && !oldList.contains(item.id)) {
                    newRemote.add(0, item.id)
                }

                if (newDel.contains(item.id)) {
                    // A pending delete is dropped when no job is left or its delete job has
                    // completed.
                    if (!hasJob(queue, item.id) || isJobReady(queue, item.id, false)) {
                        println("remove ${item.id}")
                        newDel.remove(item.id)
                        removeJob(queue, item.id)
                    }
                }
            } else {
                // An un-favourited item leaves remoteList unless a delete is pending for it. In
                // that case it stays in remoteList and del keeps it hidden.
                if (!newDel.contains(item.id) && oldList.contains(item.id)) {
                    newRemote.remove(item.id)
                }
                if (newAdd.contains(item.id)) {
                    // Mirror of the delete case: a pending add is dropped when no job is left or
                    // the add job has completed.
                    if (!hasJob(queue, item.id) || isJobReady(queue, item.id, true)) {
                        newAdd.remove(item.id)
                        removeJob(queue, item.id)
                    }
                }
            }
        }

        return state.copy(
            remoteList = newRemote,
            localList = buildLocalList(newRemote, newAdd, newDel),
            add = newAdd,
            del = newDel,
            queueJob = queue
        )
    }

    // сначала добавленные элементы (последние впереди), затем серверные без добавленных и удалённых
    private fun buildLocalList(
        remote: List<ListingIdWithClass>,
        add: List<ListingIdWithClass>,
        del: List<ListingIdWithClass>,
    ): List<ListingIdWithClass> {
        val list = mutableListOf<ListingIdWithClass>()
        // Example: remote [A,B,C], add [D,E], del [B] gives [E,D,A,C].
        list.addAll(add.reversed())
        list.addAll(remote.filter { !add.contains(it) && !del.contains(it) })
        return list
    }

    private fun removeJob(
        queueJob: MutableList<Job<ListingIdWithClass, Boolean>>,
        id: ListingIdWithClass,
    ) {
        // Removes only the first match, which is enough because enqueueJob keeps at most one job
        // per id.
        queueJob.firstOrNull { it.id == id }?.let {
            queueJob.remove(it)
        }
    }

    private fun hasJob(
        queueJob: MutableList<Job<ListingIdWithClass, Boolean>>,
        id: ListingIdWithClass,
    ): Boolean {
        return queueJob.firstOrNull { it.id == id } != null
    }

    private fun hasJobInState(
        queueJob: MutableList<Job<ListingIdWithClass, Boolean>>,
        id: ListingIdWithClass,
        toState: Boolean,
    ): Boolean {
        // With no job the left side is null, so the result is false for either toState. Callers
        // negate it, which treats a missing job like one heading the other way.
        return queueJob.firstOrNull { it.id == id }?.toState == toState
    }

    // работа для элемента есть, ведёт к нужному состоянию и уже завершена
    private fun isJobReady(
        queueJob: MutableList<Job<ListingIdWithClass, Boolean>>,
        id: ListingIdWithClass,
        toState: Boolean,
    ): Boolean {
        return queueJob.firstOrNull { it.id == id }?.let { it.toState == toState && it.status.isCompleted() }
            ?: false
    }

    private fun enqueueJob(
        id: ListingIdWithClass,
        toState: Boolean,
        jobQueue: MutableList<Job<ListingIdWithClass, Boolean>>,
        sideEffectListener: (SideEffect) -> Unit,
    ) {
        // At most one job per id: an existing one is replaced. Cancellation is requested only
        // while it is ENQUEUED or RUNNING, and jobs in other states are simply removed.
        val oldJob = jobQueue.firstOrNull { it.id == id }
        if (oldJob != null) {
            if (oldJob.status == JobState.ENQUEUED || oldJob.status == JobState.RUNNING) {
                sideEffectListener(SideEffect.CancelJob(id))
            }

            jobQueue.remove(oldJob)
        }

        // The new job always starts ENQUEUED, and a later JobChange updates its status.
        sideEffectListener(SideEffect.EnqueueJob(id, toState))
        jobQueue.add(Job(id, toState, JobState.ENQUEUED))
    }
}

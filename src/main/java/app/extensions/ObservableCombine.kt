/*
 * Wraps RxJava's combineLatest for two or three sources so a Kotlin lambda can serve as the
 * combiner, and exposes both through an object. The result stream carries the last source's
 * element type, so the combiner must return a value of that type.
 */
package app.extensions

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

/**
 * Emits nothing until all three sources have emitted; after that, each emission from any source
 * calls block with the latest value of each.
 */
fun <T1 : Any, T2 : Any, T3 : Any> combineLatest3(
    o1: Observable<T1>,
    o2: Observable<T2>,
    o3: Observable<T3>,
    block: (T1, T2, T3) -> T3
): Observable<T3> {
    return Observable.combineLatest(o1, o2, o3, Function3<T1, T2, T3, T3> { p1: T1, p2: T2, p3: T3 ->
        block(p1, p2, p3)
    })
}

fun <T1 : Any, T2 : Any> combineLatest2(
    o1: Observable<T1>,
    o2: Observable<T2>,
    block: (T1, T2) -> T2
): Observable<T2> {
    // Same pattern with two sources; block's result must match o2's type.
    return Observable.combineLatest(o1, o2, BiFunction<T1, T2, T2> { p1: T1, p2: T2 ->
        block(p1, p2)
    })
}

/** The helpers above called like an object: `ObservableCombine.combineLatest(o1, o2) { ... }`. */
object ObservableCombine {
    fun <T1 : Any, T2 : Any, T3 : Any> combineLatest(o1: Observable<T1>, o2: Observable<T2>, o3: Observable<T3>, block: (T1, T2, T3) -> T3) =
        combineLatest3(o1, o2, o3, block)
    fun <T1 : Any, T2 : Any> combineLatest(o1: Observable<T1>, o2: Observable<T2>, block: (T1, T2) -> T2) =
        combineLatest2(o1, o2, block)
}

package app.network

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Lets Retrofit APIs return RxJava Single/Completable/Observable. */
object CallAdapterFactories {
    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}

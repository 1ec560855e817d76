// Stand-in for Arrow's Retrofit adapter (no registry serves it): lets a Retrofit (suspend) method
// return Either<CallError, T>: the body on success, else the HTTP, network or unexpected error.
package arrow.retrofit.adapter.either

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import arrow.retrofit.adapter.either.networkhandling.IOError
import arrow.retrofit.adapter.either.networkhandling.UnexpectedCallError
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class EitherCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val eitherType = getParameterUpperBound(0, returnType)
        if (getRawType(eitherType) != Either::class.java || eitherType !is ParameterizedType) return null
        // Only Either with CallError on the left is adapted here. Arrow's adapter also accepts
        // another left type and reads it from the error body with Retrofit's converters, while
        // this stub returns null for such methods and leaves them to other factories.
        if (getRawType(getParameterUpperBound(0, eitherType)) != CallError::class.java) return null
        return EitherCallAdapter<Any>(getParameterUpperBound(1, eitherType))
    }

    companion object {
        fun create(): EitherCallAdapterFactory = EitherCallAdapterFactory()
    }
}

private class EitherCallAdapter<R>(private val bodyType: Type) : CallAdapter<R, Call<Either<CallError, R>>> {
    override fun responseType(): Type = bodyType
    override fun adapt(call: Call<R>): Call<Either<CallError, R>> = EitherCall(call, bodyType)
}

private class EitherCall<R>(
    private val delegate: Call<R>,
    private val bodyType: Type
) : Call<Either<CallError, R>> {

    @Suppress("UNCHECKED_CAST")
    private fun toEither(response: Response<R>): Either<CallError, R> {
        if (!response.isSuccessful) {
            val body = response.errorBody()?.string().orEmpty()
            return HttpError(response.code(), response.message(), body).left()
        }
        val body = response.body()
        return when {
            body != null -> body.right()
            bodyType == Unit::class.java -> (Unit as R).right()
            else -> UnexpectedCallError(NullPointerException("Response body is null")).left()
        }
    }

    private fun toFailure(t: Throwable): Either<CallError, R> =
        if (t is IOException) IOError(t).left() else UnexpectedCallError(t).left()

    override fun enqueue(callback: Callback<Either<CallError, R>>) {
        delegate.enqueue(object : Callback<R> {
            override fun onResponse(call: Call<R>, response: Response<R>) {
                val result = try { toEither(response) } catch (t: Throwable) { toFailure(t) }
                callback.onResponse(this@EitherCall, Response.success(result))
            }

            override fun onFailure(call: Call<R>, t: Throwable) {
                callback.onResponse(this@EitherCall, Response.success(toFailure(t)))
            }
        })
    }

    override fun execute(): Response<Either<CallError, R>> =
        Response.success(try { toEither(delegate.execute()) } catch (t: Throwable) { toFailure(t) })

    override fun clone(): Call<Either<CallError, R>> = EitherCall(delegate.clone(), bodyType)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}

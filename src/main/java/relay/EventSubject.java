/*
 * Wraps a serialized PublishSubject as both an Observable and an Rx Consumer. accept pushes values
 * into the subject, and subscribeActual attaches observers to it. A value therefore reaches only
 * the observers present when it is accepted, and nothing is replayed to later subscribers.
 */
package relay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Hands each accepted event to the observers subscribed at that moment; it never terminates. */
public final class EventSubject<T> extends Observable<T> implements Consumer<T> {

    /**
     * toSerialized lets accept be called from several threads without breaking Rx's rule of one
     * onNext at a time.
     */
    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public static <T> EventSubject<T> create() {
        return new EventSubject<>();
    }

    @Override
    public void accept(T value) {
        subject.onNext(value);
    }

    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}

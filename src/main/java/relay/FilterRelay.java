package relay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the latest accepted value and gives it to each new observer before the later ones; it
 * never terminates. {@link #getValue()} (or {@link #value()}) reads the latest value, null before
 * the first.
 */
public final class FilterRelay<T> extends Observable<T> implements Consumer<T> {

    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public static <T> FilterRelay<T> create() {
        return new FilterRelay<>();
    }

    /** A relay that holds [value] before anything is accepted. */
    public static <T> FilterRelay<T> createDefault(T value) {
        FilterRelay<T> relay = new FilterRelay<>();
        relay.accept(value);
        return relay;
    }

    @Override
    public void accept(T value) {
        subject.onNext(value);
    }

    public T getValue() {
        return subject.getValue();
    }

    public T value() {
        return subject.getValue();
    }

    public boolean hasValue() {
        return subject.hasValue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}

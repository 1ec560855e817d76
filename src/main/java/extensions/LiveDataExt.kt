package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Hands a MutableLiveData out read-only. */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/** Observes [liveData] for as long as the fragment's view lives. */
fun <T> Fragment.observeInView(liveData: LiveData<T>, onChanged: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner) { onChanged(it) }

@JvmName("observeInViewOf")
fun <T> observeInView(fragment: Fragment, liveData: LiveData<T>, onChanged: (T) -> Unit) =
    fragment.observeInView(liveData, onChanged)

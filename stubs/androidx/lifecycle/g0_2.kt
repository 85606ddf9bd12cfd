// Stand-in for the minified name androidx.lifecycle.g0_2: hands on to androidx.lifecycle.LiveData
// (g0 sorts before h0 as LiveData before MutableLiveData; no call in the first commit tells them apart).
package androidx.lifecycle

typealias g0_2<T> = LiveData<T>

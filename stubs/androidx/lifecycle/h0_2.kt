// Stand-in for the minified name androidx.lifecycle.h0_2: hands on to androidx.lifecycle.MutableLiveData
// (h0 sorts after g0 as MutableLiveData after LiveData; no call in the first commit tells them apart).
package androidx.lifecycle

typealias h0_2<T> = MutableLiveData<T>

package favourites2

/** A flow's host ([base.BaseFlowActivity]), under the name the add-favourite flow uses. */
typealias BaseActivity<T> = base.BaseFlowActivity<T>

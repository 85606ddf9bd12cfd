package menu

/** Injector of the fragment component for the side menu's fragment. */
interface MenuFragmentInjector {
    fun inject(fragment: MenuFragment)
}

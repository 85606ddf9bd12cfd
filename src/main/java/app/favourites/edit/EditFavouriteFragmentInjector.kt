package app.favourites.edit

/**
 * Injector of the fragment component for EditFavouriteFragment; its inject method comes when that fragment
 * joins the build.
 */
interface EditFavouriteFragmentInjector

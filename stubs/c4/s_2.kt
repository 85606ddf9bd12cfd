// Stand-in for the minified name c4.s_2: hands on to androidx.navigation.NavDestination
// (its member I1 = id is an extension in app/booking, the caller's package).
package c4

typealias s_2 = androidx.navigation.NavDestination

package androidx.emoji2.text

/**
 * Module of the application component, under the name the application base gives it; it has no
 * bindings yet.
 */
class k_2

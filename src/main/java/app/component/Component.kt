package app.component

/** A part that hands out its instance. */
interface Component {
    fun getInstance(): Any?
}

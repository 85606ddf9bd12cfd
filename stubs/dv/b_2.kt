// Stand-in for the minified name dv.b_2: Hilt's GeneratedComponentManager (its generatedComponent() as a).
package dv

interface b_2 {
    fun a(): Any
}

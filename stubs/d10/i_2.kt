// Stand-in for the minified name d10.i_2 (unknown library interface): app/format/AppHelpers.kt implements
// it and calls no member, so a bare marker interface.
package d10

interface i_2

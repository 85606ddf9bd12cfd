// Stand-in for the minified name su.p_2: hands on to org.objectweb.asm.Label.
package su

typealias p_2 = org.objectweb.asm.Label

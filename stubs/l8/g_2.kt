// Stand-in for the minified name l8.g_2: hands on to com.fasterxml.jackson.databind.DeserializationContext.
package l8

typealias g_2 = com.fasterxml.jackson.databind.DeserializationContext

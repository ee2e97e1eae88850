// Stand-in for R8's outlined throw helpers that the first commit files under HappyEyeballsConnector.
package com.trilead.ssh2.transport

object `HappyEyeballsConnector$$ExternalSyntheticLambda1` {
    /** A `when` over a sealed type matched no branch. */
    @JvmStatic
    fun m(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun m(message: Any): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun m(a: String, b: String?, c: String, d: String, e: String): Nothing = m(a + b + c + d + e)
}

package org.talrelix.ui.navigation

/** The onValueChange of a field that only a menu sets: typing changes nothing. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun `NavGraphKt$$ExternalSyntheticLambda8`(id: Byte): (String) -> Unit = {}

/** The port forward editor's name for the function above. */
@Suppress("FunctionName")
fun NavGraphLambda8(id: Byte) = `NavGraphKt$$ExternalSyntheticLambda8`(id)

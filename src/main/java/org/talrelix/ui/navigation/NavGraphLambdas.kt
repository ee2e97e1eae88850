package org.talrelix.ui.navigation

/** The onValueChange of a field that only a menu sets: typing changes nothing. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun `NavGraphKt$$ExternalSyntheticLambda8`(id: Byte): (String) -> Unit = {}

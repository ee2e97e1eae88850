package org.talrelix.ui.common

import androidx.compose.ui.res.stringResource
import org.talrelix.R
import org.talrelix.data.entity.ColorScheme

/** A built-in scheme's description in the app's language; a custom scheme's own. */
fun getLocalizedColorSchemeDescription(scheme: ColorScheme): String = when {
    !scheme.isBuiltIn -> scheme.description
    scheme.name == "Default" -> stringResource(R.string.scheme_description_default)
    scheme.name == "Light" -> stringResource(R.string.scheme_description_light)
    else -> scheme.description
}

/*
 * Immutable state snapshot whose defaults mean still loading, with no hosts and no errors.
 */
package org.talrelix.ui.screens.knownhostlist

data class KnownHostListUiState(
    val knownHosts: List<Any> = emptyList(),
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val importError: KnownHostImportError? = null,
)

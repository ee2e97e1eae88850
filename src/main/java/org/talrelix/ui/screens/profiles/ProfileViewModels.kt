package org.talrelix.ui.screens.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.talrelix.R
import org.talrelix.data.dao.ProfileDao
import org.talrelix.data.entity.Profile

/** Why a profile name is refused (a string resource), or null when it may be stored. */
private suspend fun ProfileDao.nameProblem(name: String, excludeId: Long?): Int? = when {
    name.isBlank() -> R.string.profile_name_empty
    nameExists(name.trim(), excludeId) -> R.string.profile_name_exists
    else -> null
}

data class ProfileListUiState(val profiles: List<Profile> = emptyList(), val isLoading: Boolean = true)

class ProfileListViewModel(private val profileDao: ProfileDao) : ViewModel() {
    val uiState: StateFlow<ProfileListUiState> = profileDao.observeAll()
        .map { ProfileListUiState(it, isLoading = false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProfileListUiState())

    /** Why the create dialog's name was refused; null while it is not. */
    val createError = MutableStateFlow<Int?>(null)

    /** Stores a profile named [name] with the default settings and hands its id to [onCreated]. */
    fun create(name: String, onCreated: (Long) -> Unit) {
        viewModelScope.launch {
            createError.value = profileDao.nameProblem(name, null)
            if (createError.value == null) onCreated(profileDao.insert(Profile(name = name.trim())))
        }
    }

    /** Stores a copy of [profile] named "<name> (copy)", or "(copy 2)"... when that name is taken. */
    fun duplicate(profile: Profile) {
        viewModelScope.launch {
            var name = "${profile.name} (copy)"
            var n = 2
            while (profileDao.nameExists(name, null)) name = "${profile.name} (copy ${n++})"
            profileDao.insert(profile.copy(id = 0, name = name))
        }
    }

    fun delete(profile: Profile) {
        viewModelScope.launch { profileDao.deleteById(profile.id) }
    }
}

/** The editor's fields; numbers are kept as typed. */
data class ProfileEditorUiState(
    val name: String = "",
    val iconColor: String? = null,
    val colorSchemeId: Long = -1,
    val boldAsBright: Boolean = false,
    val fontFamily: String = "",
    val fontSize: String = "10",
    val delKey: String = "del",
    val encoding: String = "UTF-8",
    val emulation: String = "xterm-256color",
    val inlineImages: String = "off",
    val forceSizeRows: String = "",
    val forceSizeColumns: String = "",
    /** Set by a refused save: why the name was refused (a string resource), and the bad numbers. */
    val nameError: Int? = null,
    val fontSizeError: Boolean = false,
    val forceSizeError: Boolean = false,
)

class ProfileEditorViewModel(private val profileDao: ProfileDao, private val profileId: Long?) : ViewModel() {
    private val _uiState = MutableStateFlow(ProfileEditorUiState())
    val uiState: StateFlow<ProfileEditorUiState> = _uiState.asStateFlow()

    init {
        if (profileId != null) {
            viewModelScope.launch {
                val p = profileDao.getById(profileId) ?: return@launch
                _uiState.value = ProfileEditorUiState(
                    p.name, p.iconColor, p.colorSchemeId, p.boldAsBright, p.fontFamily.orEmpty(), p.fontSize.toString(),
                    p.delKey, p.encoding, p.emulation, p.inlineImages, p.forceSizeRows?.toString().orEmpty(),
                    p.forceSizeColumns?.toString().orEmpty(),
                )
            }
        }
    }

    fun update(change: ProfileEditorUiState.() -> ProfileEditorUiState) = _uiState.update(change)

    /**
     * Inserts or updates the profile, then calls [onSaved]. A blank or taken name, a font size that
     * is not a positive number, or a forced size that is neither blank nor a positive number is
     * marked on its field and nothing is stored.
     */
    fun save(onSaved: () -> Unit) {
        viewModelScope.launch {
            val state = _uiState.value
            val fontSize = state.fontSize.trim().toIntOrNull()?.takeIf { it > 0 }
            fun forced(text: String) = if (text.isBlank()) null else text.trim().toIntOrNull()?.takeIf { it > 0 } ?: -1
            val rows = forced(state.forceSizeRows)
            val columns = forced(state.forceSizeColumns)
            val checked = state.copy(
                nameError = profileDao.nameProblem(state.name, profileId),
                fontSizeError = fontSize == null,
                forceSizeError = rows == -1 || columns == -1,
            )
            _uiState.value = checked
            if (checked.nameError != null || fontSize == null || checked.forceSizeError) return@launch
            val profile = Profile(
                profileId ?: 0, state.name.trim(), state.iconColor, state.colorSchemeId, state.boldAsBright,
                state.fontFamily.trim().ifEmpty { null }, fontSize, state.delKey, state.encoding, state.emulation,
                state.inlineImages, rows, columns,
            )
            if (profileId == null) profileDao.insert(profile) else profileDao.update(profile)
            onSaved()
        }
    }
}

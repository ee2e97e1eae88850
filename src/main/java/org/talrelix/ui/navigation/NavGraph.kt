/*
 * Builds the app's navigation graph, mapping each route string to a screen and to a view model
 * made on first use from the shared database, repositories or TerminalManager. Screens do not
 * navigate themselves; they get callbacks that turn ids into route strings, e.g. host 5 becomes
 * "console/5", and back actions pop the stack. A remembered shortcutHost state links the host list
 * to the shortcut dialog. A remembered started flag makes a shortcut's start host open exactly
 * once.
 */
package org.talrelix.ui.navigation

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.`Regex$$ExternalSyntheticLambda0`
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.talrelix.data.AppDatabase
import org.talrelix.data.ColorSchemeRepository
import org.talrelix.data.HostRepository
import org.talrelix.data.PubkeyRepository
import org.talrelix.data.entity.Host
import org.talrelix.di.CoroutineDispatchers
import org.talrelix.service.TerminalManager
import org.talrelix.ui.screens.automation.AutomationEditorScreenKt.AutomationEditorScreen
import org.talrelix.ui.screens.automation.AutomationEditorViewModel
import org.talrelix.ui.screens.colors.ColorsScreen
import org.talrelix.ui.screens.colors.PaletteEditorScreen
import org.talrelix.ui.screens.colors.PaletteEditorViewModel
import org.talrelix.ui.screens.colors.SchemeManagerViewModel
import org.talrelix.ui.common.ColorOption
import org.talrelix.ui.components.ShortcutCustomizationDialog
import org.talrelix.util.IconStyle
import org.talrelix.ui.screens.console.ConsoleScreen
import org.talrelix.ui.screens.console.ConsoleViewModel
import org.talrelix.ui.screens.contact.ContactScreen
import org.talrelix.ui.screens.eula.EulaScreen
import org.talrelix.ui.screens.generatepubkey.GeneratePubkeyScreen
import org.talrelix.ui.screens.generatepubkey.GeneratePubkeyViewModel
import org.talrelix.ui.screens.help.EXTERNAL_KEYBOARD_URL
import org.talrelix.ui.screens.help.HelpScreen
import org.talrelix.ui.screens.help.LocalGuideScreen
import org.talrelix.ui.screens.help.TerminalHelpScreen
import org.talrelix.ui.screens.help.WIKI_URL
import org.talrelix.ui.screens.hosteditor.HostEditorScreenKt.HostEditorScreen
import org.talrelix.ui.screens.hosteditor.HostEditorViewModel
import org.talrelix.ui.screens.hostlist.HostListScreen
import org.talrelix.ui.screens.hostlist.HostListViewModel
import org.talrelix.ui.screens.hostlist.ROUTE_HELP
import org.talrelix.ui.screens.hostlist.ROUTE_KNOWN_HOSTS
import org.talrelix.ui.screens.hostlist.ROUTE_PORT_FORWARDS
import org.talrelix.ui.screens.knownhostlist.KnownHostListScreen
import org.talrelix.ui.screens.knownhostlist.KnownHostListViewModel
import org.talrelix.ui.screens.portforwardlist.PortForwardEditorScreen
import org.talrelix.ui.screens.portforwardlist.PortForwardEditorViewModel
import org.talrelix.ui.screens.portforwardlist.PortForwardListScreen
import org.talrelix.ui.screens.portforwardlist.PortForwardListViewModel
import org.talrelix.ui.screens.profiles.ProfileEditorScreen
import org.talrelix.ui.screens.profiles.ProfileEditorViewModel
import org.talrelix.ui.screens.profiles.ProfileListScreen
import org.talrelix.ui.screens.profiles.ProfileListViewModel
import org.talrelix.ui.screens.pubkeyeditor.PubkeyEditorScreen
import org.talrelix.ui.screens.pubkeyeditor.PubkeyEditorViewModel
import org.talrelix.ui.screens.pubkeylist.PubkeyListScreenKt
import org.talrelix.ui.screens.pubkeylist.PubkeyListViewModel
import org.talrelix.ui.screens.settings.SettingsScreen
import org.talrelix.ui.screens.settings.SettingsViewModel

/**
 * Route names shared by the graph's patterns and the navigate calls; other routes below are plain
 * strings or constants from the host list package.
 */
object Routes {
    const val HOST_LIST = "hostlist"
    const val CONSOLE = "console"
    const val HOST_EDITOR = "hosteditor"
    const val PUBKEYS = "pubkeys"
    const val PROFILES = "profiles"
    const val COLORS = "colors"
    const val SETTINGS = "settings"
    const val PROFILE_EDITOR = "profileeditor"
    const val GENERATE_PUBKEY = "generatepubkey"
    const val PUBKEY_EDITOR = "pubkeyeditor"
    const val PORT_FORWARD_EDITOR = "portforwardeditor"
}

/**
 * The app's screens; the host list comes first. [makingShortcut] picks a host for a shortcut, which
 * goes to [onShortcut]; [startHostId] opens that host's console at once (a shortcut's start).
 */
fun NavGraph(
    navController: NavHostController = rememberNavController(),
    makingShortcut: Boolean = false,
    startHostId: Long? = null,
    onShortcut: (Host, String, IconStyle, ColorOption) -> Unit = { _, _, _, _ -> },
) {
    // The composition's context, passed to every database, repository and manager lookup below.
    val context = LocalContext.current
    // Null while no host is chosen for a shortcut; holding a Host makes the dialog below appear
    // inside the host list's destination.
    val shortcutHost = remember { mutableStateOf<Any?>(null) }
    // The host list is the start destination, so the first pop from a screen opened directly from
    // it returns there.
    NavHost(navController, startDestination = Routes.HOST_LIST) {
        composable(Routes.HOST_LIST) {
            // viewModel { } runs this factory only when the back-stack entry has no such view
            // model yet, so recomposition reuses the same instance.
            val viewModel = viewModel { HostListViewModel(HostRepository(AppDatabase.get(context).hostDao()), TerminalManager.get(context)) }
            // A null id navigates to the bare editor route, which still matches the optional
            // hostId pattern below and so opens with no host; id 12 gives "hosteditor?hostId=12".
            // onShortcutSelected looks the id up in the current host list, and first throws if no
            // host matches.
            HostListScreen(
                onNavigateToConsole = { host -> navController.navigate("${Routes.CONSOLE}/${(host as Host).id}") },
                onNavigateToEditor = { id ->
                    navController.navigate(if (id == null) Routes.HOST_EDITOR else "${Routes.HOST_EDITOR}?hostId=$id")
                },
                onNavigateToPubkeys = { navController.navigate(Routes.PUBKEYS) },
                onNavigateToProfiles = { navController.navigate(Routes.PROFILES) },
                onNavigate = { route -> navController.navigate(route as String) },
                onNavigateToColors = { navController.navigate(Routes.COLORS) },
                onNavigateToSettings = { navController.navigate(Routes.SETTINGS) },
                modifier = Modifier,
                makingShortcut = makingShortcut,
                onShortcutSelected = { id, _, _ -> shortcutHost.value = viewModel.uiState.value.hosts.first { it.id == id } },
                viewModel = viewModel,
                composer = currentComposer,
                changed = 0,
            )
            // Composed only while a host is held; the dialog itself clears the state to close.
            if (shortcutHost.value != null) ShortcutCustomizationDialog(shortcutHost, onShortcut)
        }
        composable("${Routes.HOST_EDITOR}?hostId={hostId}") { entry ->
            val hostId = entry.arguments.getString("hostId")?.toLong()
            val viewModel = viewModel {
                val database = AppDatabase.get(context)
                HostEditorViewModel(HostRepository(database.hostDao()), database.profileDao(), database.pubkeyDao(), hostId)
            }
            // Automation for a host goes to "automation/<id>", which the next destination matches.
            HostEditorScreen(viewModel, onNavigateBack = { navController.popBackStack() }, onAutomation = { id -> navController.navigate("automation/$id") })
        }
        composable("automation/{hostId}") { entry ->
            val handle = entry.savedStateHandle.apply { set("hostId", entry.arguments.getString("hostId")!!.toLong()) }
            val viewModel = viewModel { AutomationEditorViewModel(handle, HostRepository(AppDatabase.get(context).hostDao()), CoroutineDispatchers()) }
            AutomationEditorScreen(viewModel, onNavigateBack = { navController.popBackStack() })
        }
        composable("${Routes.CONSOLE}/{hostId}") { entry ->
            val hostId = entry.arguments.getString("hostId")!!.toLong()
            // The console view model gets TerminalManager's shared instance and the host id; back
            // pops to whatever opened the console.
            val viewModel = viewModel { ConsoleViewModel(TerminalManager.get(context), hostId) }
            ConsoleScreen(viewModel, onNavigateBack = { navController.popBackStack() })
        }
        composable("$ROUTE_PORT_FORWARDS/{hostId}") { entry ->
            val hostId = entry.arguments.getString("hostId")!!.toLong()
            val viewModel = viewModel { PortForwardListViewModel(AppDatabase.get(context).portForwardDao(), hostId) }
            // New forwards omit the query, e.g. host 3 gives "portforwardeditor/3"; editing
            // forward 7 gives "portforwardeditor/3?id=7".
            PortForwardListScreen(viewModel, onNavigateBack = { navController.popBackStack() }) { id ->
                navController.navigate("${Routes.PORT_FORWARD_EDITOR}/$hostId" + (id?.let { "?id=$it" } ?: ""))
            }
        }
        composable("${Routes.PORT_FORWARD_EDITOR}/{hostId}?id={id}") { entry ->
            val hostId = entry.arguments.getString("hostId")!!.toLong()
            // Optional id: null when absent, and the editor view model receives it alongside the
            // required hostId.
            val id = entry.arguments.getString("id")?.toLong()
            val viewModel = viewModel { PortForwardEditorViewModel(AppDatabase.get(context).portForwardDao(), hostId, id) }
            PortForwardEditorScreen(viewModel, onNavigateBack = { navController.popBackStack() })
        }
        composable(ROUTE_HELP) {
            // The wiki and external-keyboard links are `Regex$$ExternalSyntheticLambda0` objects
            // built from the context and each URL constant. Terminal help and the local guide are
            // nested routes under ROUTE_HELP.
            HelpScreen(
                navigateToTerminal = { navController.navigate("$ROUTE_HELP/terminal") },
                navigateToCommunityWiki = `Regex$$ExternalSyntheticLambda0`(context, WIKI_URL, 15),
                navigateToLocalGuide = { navController.navigate("$ROUTE_HELP/guide") },
                navigateToExternalKeyboardUrl = `Regex$$ExternalSyntheticLambda0`(context, EXTERNAL_KEYBOARD_URL, 15),
                modifier = Modifier,
                composer = currentComposer,
                changed = 0,
            )
        }
        composable("$ROUTE_HELP/terminal") { TerminalHelpScreen(onNavigateBack = { navController.popBackStack() }) }
        // The guide leads on to the contact and EULA screens, both plain routes with no arguments.
        composable("$ROUTE_HELP/guide") {
            LocalGuideScreen(
                onNavigateBack = { navController.popBackStack() },
                onContact = { navController.navigate("contact") },
                onEula = { navController.navigate("eula") },
            )
        }
        composable("contact") { ContactScreen(onNavigateBack = { navController.popBackStack() }) }
        composable("eula") { EulaScreen(onNavigateBack = { navController.popBackStack() }) }
        composable(ROUTE_KNOWN_HOSTS) {
            // Known hosts need both the known-host and host DAOs, taken from one database instance
            // via run.
            val viewModel = viewModel { AppDatabase.get(context).run { KnownHostListViewModel(knownHostDao(), hostDao()) } }
            KnownHostListScreen(viewModel, onNavigateBack = { navController.popBackStack() })
        }
        composable(Routes.PROFILES) {
            val viewModel = viewModel { ProfileListViewModel(AppDatabase.get(context).profileDao()) }
            // Editing a profile uses the query form, e.g. id 4 gives "profileeditor?profileId=4",
            // which the pattern further down matches.
            ProfileListScreen(
                viewModel,
                onNavigateBack = { navController.popBackStack() },
                onNavigateToColors = { navController.navigate(Routes.COLORS) },
                onEdit = { id -> navController.navigate("${Routes.PROFILE_EDITOR}?profileId=$id") },
            )
        }
        composable(Routes.PUBKEYS) {
            val viewModel = viewModel { PubkeyListViewModel(PubkeyRepository(AppDatabase.get(context).pubkeyDao())) }
            // Key editing uses a path argument, e.g. "pubkeyeditor/9", so the editor's pubkeyId is
            // required.
            PubkeyListScreenKt.PubkeyListScreen(
                viewModel,
                onNavigateBack = { navController.popBackStack() },
                onGenerate = { navController.navigate(Routes.GENERATE_PUBKEY) },
                onEdit = { id -> navController.navigate("${Routes.PUBKEY_EDITOR}/$id") },
            )
        }
        composable(Routes.GENERATE_PUBKEY) {
            val viewModel = viewModel { GeneratePubkeyViewModel(PubkeyRepository(AppDatabase.get(context).pubkeyDao())) }
            GeneratePubkeyScreen(viewModel, onNavigateBack = { navController.popBackStack() })
        }
        composable("${Routes.PUBKEY_EDITOR}/{pubkeyId}") { entry ->
            val pubkeyId = entry.arguments.getString("pubkeyId")!!.toLong()
            val viewModel = viewModel { PubkeyEditorViewModel(PubkeyRepository(AppDatabase.get(context).pubkeyDao()), pubkeyId) }
            PubkeyEditorScreen(viewModel, onNavigateBack = { navController.popBackStack() })
        }
        composable(Routes.SETTINGS) {
            // The settings view model is built with the context itself rather than with a DAO.
            SettingsScreen(viewModel { SettingsViewModel(context) }, onNavigateBack = { navController.popBackStack() })
        }
        composable("${Routes.PROFILE_EDITOR}?profileId={profileId}") { entry ->
            val profileId = entry.arguments.getString("profileId")?.toLong()
            val viewModel = viewModel { ProfileEditorViewModel(AppDatabase.get(context).profileDao(), profileId) }
            ProfileEditorScreen(
                viewModel,
                onNavigateBack = { navController.popBackStack() },
                onNavigateToColors = { navController.navigate(Routes.COLORS) },
            )
        }
        // Schemes are edited at "colors/<id>"; that pattern is distinct from the bare colors route
        // because it has a second segment.
        composable(Routes.COLORS) {
            val viewModel = viewModel { SchemeManagerViewModel(ColorSchemeRepository.get(context)) }
            ColorsScreen(viewModel, onNavigateBack = { navController.popBackStack() }, onEdit = { id -> navController.navigate("${Routes.COLORS}/$id") })
        }
        composable("${Routes.COLORS}/{schemeId}") { entry ->
            val schemeId = entry.arguments.getString("schemeId")!!.toLong()
            val viewModel = viewModel { PaletteEditorViewModel(ColorSchemeRepository.get(context), schemeId) }
            PaletteEditorScreen(viewModel, onNavigateBack = { navController.popBackStack() })
        }
    }
    // Remembered, so the start navigation survives recomposition and happens once per composition
    // of NavGraph.
    val started = remember { mutableStateOf(false) }
    // The flag is set before navigating, so a recomposition triggered by the navigation finds it
    // true and does not push the console again; e.g. startHostId 5 pushes "console/5" over the
    // host list once.
    if (startHostId != null && !started.value) {
        started.value = true
        navController.navigate("${Routes.CONSOLE}/$startHostId")
    }
}

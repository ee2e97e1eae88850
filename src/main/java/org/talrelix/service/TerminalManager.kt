package org.talrelix.service

import android.content.Context
import android.content.res.Resources
import java.security.KeyPair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.talrelix.R
import org.talrelix.data.AppDatabase
import org.talrelix.data.ColorSchemeRepository
import org.talrelix.data.HostRepository
import org.talrelix.data.PubkeyRepository
import org.talrelix.data.entity.Host
import org.talrelix.data.entity.Pubkey
import org.talrelix.transport.SshCallback2
import org.talrelix.util.PubkeyUtils

/** The app's sessions: one bridge per host that has been opened, and the keys they may use. */
class TerminalManager private constructor(val context: Context) {
    val res: Resources = context.resources
    private val database = AppDatabase.get(context)
    val hostRepository = HostRepository(database.hostDao())
    val pubkeyRepository = PubkeyRepository(database.pubkeyDao())

    class KeyHolder(val pubkey: Pubkey, val pair: KeyPair)

    /** The keys usable without asking, by nickname: unlocked ones and those without a password. */
    val loadedKeypairs: MutableMap<String, KeyHolder>
        get() = runBlocking { pubkeyRepository.observeAll().first() }.mapNotNull { pubkey ->
            val pair = PubkeyRepository.loadedKeys[pubkey.id]
                ?: if (pubkey.encrypted) null else PubkeyUtils.decodePrivate(pubkey.privateKey, null)
            pair?.let { pubkey.nickname to KeyHolder(pubkey, it) }
        }.toMap(LinkedHashMap())

    val bridges = MutableStateFlow<List<TerminalBridge>>(emptyList())

    /** The ids of the hosts whose session is connected. */
    val connectedHostIds = MutableStateFlow<Set<Long>>(emptySet())

    /** The ids of the hosts whose session printed while the app was in the background. */
    val unreadHostIds = MutableStateFlow<Set<Long>>(emptySet())

    val notifier = ConnectionNotifier(this)

    @Volatile
    var isInForeground = true
        private set

    /** New output of [bridge]: in the background its host becomes unread and its session gets a notice. */
    internal fun onOutput(bridge: TerminalBridge) {
        if (isInForeground) return
        unreadHostIds.update { it + bridge.host.id }
        if (notifier.notices.put(bridge.host.id.toString(), res.getString(R.string.notification_new_output)) == null) notifier.refresh(context)
    }

    fun markSeen(hostId: Long) = unreadHostIds.update { it - hostId }

    /** The app is in front: the notices are taken down (kept to be restored). */
    fun onForeground() {
        isInForeground = true
        notifier.hideAll(context)
    }

    /** The app went to the background: the kept notices come back. */
    fun onBackground() = SshCallback2(notifier, context, { isInForeground = false }, {}, 5).invoke()

    fun findBridge(hostId: Long) = bridges.value.firstOrNull { it.host.id == hostId }

    fun portForwardsBlocking(hostId: Long) = runBlocking { database.portForwardDao().observeForHost(hostId).first() }

    /** The host's session: the open one, or a new one that starts connecting. */
    fun openConnection(host: Host): TerminalBridge = findBridge(host.id) ?: run {
        val profile = runBlocking { host.profileId?.let { database.profileDao().getById(it) } ?: database.profileDao().getDefault() }
        val scheme = runBlocking { ColorSchemeRepository(database.colorSchemeDao()).getForProfile(profile?.colorSchemeId ?: -1) }
        TerminalBridge(this, host, profile, scheme).also { bridge ->
            bridges.update { it + bridge }
            bridge.startConnection()
        }
    }

    /** Ends the session and forgets it. */
    fun closeBridge(bridge: TerminalBridge) {
        bridge.disconnect()
        bridges.update { it - bridge }
    }

    fun disconnectAll() = bridges.value.forEach { closeBridge(it) }

    internal fun setConnected(hostId: Long, connected: Boolean) =
        connectedHostIds.update { if (connected) it + hostId else it - hostId }

    companion object {
        private var instance: TerminalManager? = null
        private var owner: Context? = null

        /** The one manager of the application. */
        fun get(context: Context): TerminalManager = synchronized(this) {
            val app = context.applicationContext
            if (owner !== app) {
                instance = TerminalManager(app)
                owner = app
            }
            instance!!
        }
    }
}

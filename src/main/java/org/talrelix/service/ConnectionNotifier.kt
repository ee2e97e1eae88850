package org.talrelix.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.ConcurrentHashMap
import org.talrelix.R
import org.talrelix.transport.SshCallback2

/** The notifications that tell of sessions with new output while the app is in the background: one per session id. */
class ConnectionNotifier(private val manager: TerminalManager) {
    class Session(val id: String, val title: String)

    val sessions: List<Session> get() = manager.bridges.value.map { Session(it.host.id.toString(), it.host.nickname) }

    /** Sessions whose notices are not shown. */
    val muted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The notices to show: session id to its text. */
    val notices: MutableMap<String, String> = ConcurrentHashMap()

    /** The session was seen: its notice goes, and its host is no longer unread. */
    fun clearNotice(context: Context, sessionId: String) {
        notices.remove(sessionId)
        notificationManager(context).cancel(sessionId.hashCode())
        sessionId.toLongOrNull()?.let(manager::markSeen)
    }

    /** Shows the notice of every session that is not muted. */
    fun refresh(context: Context) {
        val notificationManager = notificationManager(context)
        notificationManager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.notification_new_output), NotificationManager.IMPORTANCE_DEFAULT))
        for ((id, text) in notices) {
            val title = sessions.firstOrNull { it.id == id }?.title
            if (id in muted || title == null) continue
            val actions = listOf(ACTION_MUTE to R.string.notification_mute, ACTION_SEEN to R.string.notification_seen, ACTION_SEEN_ALL to R.string.notification_seen_all)
            notificationManager.notify(
                id.hashCode(),
                Notification.Builder(context, CHANNEL).setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.stat_notify_more)
                    .apply {
                        actions.forEachIndexed { index, (action, label) ->
                            val intent = Intent(action).setClass(context, NotificationActionReceiver::class.java).putExtra(EXTRA_SESSION, id)
                            val pending = PendingIntent.getBroadcast(context, id.hashCode() * 3 + index, intent, PendingIntent.FLAG_IMMUTABLE)
                            addAction(Notification.Action.Builder(null, context.getString(label), pending).build())
                        }
                    }.build(),
            )
        }
    }

    /** Shows the notices again after the app has hidden them. */
    fun restoreNotices(context: Context) = refresh(context)

    /** Takes the notifications down while the app is in front; the notices stay for restoreNotices. */
    fun hideAll(context: Context) = notices.keys.forEach { notificationManager(context).cancel(it.hashCode()) }

    private fun notificationManager(context: Context) = context.getSystemService(NotificationManager::class.java)!!

    companion object {
        const val CHANNEL = "sessions"
        const val EXTRA_SESSION = "org.talrelix.notification.SESSION"
        const val ACTION_MUTE = "org.talrelix.notification.MUTE"
        const val ACTION_SEEN = "org.talrelix.notification.SEEN"
        const val ACTION_SEEN_ALL = "org.talrelix.notification.SEEN_ALL"
    }
}

/** The notifications' actions (MUTE, SEEN, SEEN_ALL), handled by SshCallback2 kind 4. */
class NotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = TerminalManager.get(context)
        SshCallback2(intent.action, manager.notifier, context, intent.getStringExtra(ConnectionNotifier.EXTRA_SESSION).orEmpty(), 4).invoke()
    }
}

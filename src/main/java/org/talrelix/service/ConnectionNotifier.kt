package org.talrelix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** The notifications that tell of sessions in the background: one notice per session, by session id. */
class ConnectionNotifier(private val manager: TerminalManager) {
    class Session(val id: String, val title: String)

    val sessions: List<Session> get() = manager.bridges.value.map { Session(it.host.id.toString(), it.host.nickname) }

    /** Sessions whose notices are not shown. */
    val muted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The notices to show: session id to its text. */
    val notices: MutableMap<String, String> = ConcurrentHashMap()

    fun clearNotice(context: Context, sessionId: String) {
        notices.remove(sessionId)
        notificationManager(context).cancel(sessionId.hashCode())
    }

    /** Shows every notice of a session that is not muted. */
    fun refresh(context: Context) {
        val notificationManager = notificationManager(context)
        notificationManager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        for ((id, text) in notices) {
            if (id in muted) continue
            val title = sessions.firstOrNull { it.id == id }?.title ?: continue
            notificationManager.notify(
                id.hashCode(),
                android.app.Notification.Builder(context, CHANNEL).setContentTitle(title).setContentText(text)
                    .setSmallIcon(android.R.drawable.stat_notify_more).build(),
            )
        }
    }

    /** Shows the notices again, for example after the app was restarted. */
    fun restoreNotices(context: Context) = refresh(context)

    private fun notificationManager(context: Context) = context.getSystemService(NotificationManager::class.java)!!

    companion object {
        const val CHANNEL = "sessions"
    }
}

package org.talrelix.ui.screens.portforwardlist

import java.io.DataInputStream
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.EchoServer
import org.talrelix.Screen
import org.talrelix.TestSshServer
import org.talrelix.data.AppDatabase
import org.talrelix.data.HostRepository
import org.talrelix.data.entity.Host
import org.talrelix.data.entity.PortForward
import org.talrelix.service.TerminalManager
import org.talrelix.tcpRoundTrip

@RunWith(RobolectricTestRunner::class)
class PortForwardTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.get(app).portForwardDao()

    private fun host(port: Int = 22) =
        runBlocking { HostRepository(AppDatabase.get(app).hostDao()).saveHost(Host(nickname = "local", username = "me", hostname = "127.0.0.1", port = port)) }

    private fun forwards(hostId: Long) = runBlocking { dao.observeForHost(hostId).first() }

    private fun freePort() = ServerSocket(0).use { it.localPort }

    @Test
    fun addsEditsAndDeletesForwardsAndRefusesBadPorts() {
        val hostId = host()
        val screen = Screen().apply { settle() }
        screen.tap("host_${hostId}_menu")
        screen.tap("Edit port forwards")
        assertTrue(screen.has("No port forwards yet. Add one to reach a port through this host."))
        screen.tap("Add port forward")
        screen.type("Source port", "70000")
        screen.type("Destination (host:port)", "example.org")
        screen.tap("Save")
        assertTrue(screen.has("Enter a nickname."))
        assertTrue(screen.has("Enter a port from 1 to 65535."))
        assertTrue(screen.has("Enter the destination as host:port, with a port from 1 to 65535."))
        screen.type("Nickname", "web")
        screen.type("Source port", "8080")
        screen.type("Destination (host:port)", "example.org:80")
        screen.tap("Save")
        assertTrue(screen.has("8080:example.org:80"))
        val id = forwards(hostId).single().id

        screen.tap("portforward_${id}_edit")
        screen.tap("type")
        screen.tap("dynamic")
        screen.tap("Save")
        assertEquals(PortForward(id, hostId, "web", PortForward.TYPE_DYNAMIC, "LOCALHOST", 8080), forwards(hostId).single())

        screen.tap("portforward_${id}_delete")
        screen.tap("Cancel")
        assertEquals(1, forwards(hostId).size)
        screen.tap("portforward_${id}_delete")
        screen.tap("Delete port forward")
        assertTrue(forwards(hostId).isEmpty())
    }

    @Test
    fun aSessionSetsUpLocalRemoteAndDynamicForwardsAndEndsThem() {
        val server = TestSshServer(0, "me", "secret").start()
        val echo = EchoServer(0)
        val hostId = host(server.port)
        val (local, remote, dynamic) = List(3) { freePort() }
        runBlocking {
            dao.insert(PortForward(hostId = hostId, nickname = "l", sourcePort = local, destHost = "127.0.0.1", destPort = echo.port))
            dao.insert(PortForward(hostId = hostId, nickname = "r", type = PortForward.TYPE_REMOTE, sourcePort = remote, destHost = "127.0.0.1", destPort = echo.port))
            dao.insert(PortForward(hostId = hostId, nickname = "d", type = PortForward.TYPE_DYNAMIC, sourcePort = dynamic))
        }
        val screen = Screen().apply { settle() }
        screen.loginWithPassword(hostId)
        screen.settleUntil { TerminalManager.get(app).connectedHostIds.value.contains(hostId) }

        assertEquals("through l", tcpRoundTrip(local, "through l"))
        assertEquals("through r", tcpRoundTrip(remote, "through r"))
        Socket("127.0.0.1", dynamic).use { socket ->
            val out = socket.getOutputStream()
            val input = DataInputStream(socket.getInputStream())
            out.write(byteArrayOf(5, 1, 0))
            assertEquals(listOf<Byte>(5, 0), List(2) { input.readByte() })
            out.write(byteArrayOf(5, 1, 0, 1, 127, 0, 0, 1, (echo.port shr 8).toByte(), echo.port.toByte()))
            assertEquals(0.toByte(), ByteArray(10).also(input::readFully)[1])
            out.write("through d\n".toByteArray())
            assertEquals("through d", input.bufferedReader().readLine())
        }

        TerminalManager.get(app).disconnectAll()
        screen.settle()
        assertTrue(tcpRoundTrip(local, "after").startsWith("ConnectException"))
        server.stop()
        echo.stop()
    }
}

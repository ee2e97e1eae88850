package scratch

import com.trilead.ssh2.Connection
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.talrelix.TestSshServer

@RunWith(RobolectricTestRunner::class)
class ScratchSshTest {
    @Test
    fun run() {
        val server = TestSshServer(0, "me", "secret").start()
        for (delay in listOf(0L, 3000L)) {
            val c = Connection("127.0.0.1", server.port)
            c.connect({ _, _, _, _ -> Thread.sleep(delay); true }, 15000, 0)
            println("delay $delay")
            try { println("none " + c.authenticateWithNone("me")) } catch (e: Exception) { println("none ex $e ${e.cause}") }
            try { println("pw " + c.authenticateWithPassword("me", "secret")) } catch (e: Exception) { println("pw ex $e ${e.cause}") }
            c.close()
        }
        server.stop()
    }
}

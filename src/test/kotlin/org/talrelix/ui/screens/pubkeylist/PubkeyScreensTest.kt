package org.talrelix.ui.screens.pubkeylist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.io.File
import java.security.SecureRandom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.Screen
import org.talrelix.data.AppDatabase
import org.talrelix.data.PubkeyRepository
import org.talrelix.data.entity.Pubkey
import org.talrelix.util.PubkeyUtils

@RunWith(RobolectricTestRunner::class)
class PubkeyScreensTest {
    private val repository get() = PubkeyRepository(AppDatabase.get(RuntimeEnvironment.getApplication()).pubkeyDao())

    @Before
    fun forgetLoadedKeys() = PubkeyRepository.loadedKeys.keys.toList().forEach(PubkeyRepository::unload)

    private fun keys() = runBlocking { repository.observeAll().first() }

    private fun key(nickname: String) = keys().single { it.nickname == nickname }

    private fun store(nickname: String, password: String = "", type: String = PubkeyUtils.TYPE_ED25519): Pubkey {
        val pair = PubkeyUtils.generate(type, PubkeyUtils.SIZES.getValue(type).first(), SecureRandom())
        val id = runBlocking { repository.save(PubkeyListViewModel.pubkeyOf(pair, nickname, password)) }
        return runBlocking { repository.getById(id)!! }
    }

    private fun openKeys() = Screen().apply {
        settle()
        tap("More options")
        tap("Manage pubkeys")
    }

    private fun Screen.generate(nickname: String, password: String, repeat: String = password) {
        tap("Add")
        tap("Generate")
        type("Nickname", nickname)
        type("Password (may be blank)", password)
        type("Password again", repeat)
        tap("Generate")
    }

    @Test
    fun generatesAKeyAfterGatheringEntropyAndListsItLocked() {
        val screen = openKeys()
        assertTrue(screen.has("No keys yet. Generate or import one."))
        screen.generate("laptop", "secret")
        repeat(9) { screen.tap("entropy_pad") }
        screen.settleUntil { screen.has("90%") }
        screen.tap("entropy_pad")
        screen.settleUntil { screen.has("Manage pubkeys") }

        val laptop = key("laptop")
        assertTrue(laptop.encrypted)
        assertTrue(laptop.publicKey, laptop.publicKey.startsWith("ssh-ed25519 AAAA") && laptop.publicKey.endsWith(" laptop"))
        assertTrue(screen.find("pubkey_${laptop.id}")!!.flatten().any { it.label == "Lock" })
        assertEquals(laptop.publicKey, PubkeyUtils.authorizedKeysLine(PubkeyUtils.decodePrivate(laptop.privateKey, "secret"), "laptop"))
    }

    @Test
    fun aTakenNicknameOrDifferentPasswordsAreRefusedBeforeGenerating() {
        store("ci")
        val screen = openKeys()
        screen.generate("CI", "")
        assertTrue(screen.has("A key with this nickname already exists."))
        screen.type("Nickname", "laptop")
        screen.type("Password again", "other")
        screen.tap("Generate")
        assertTrue(screen.has("The passwords differ."))
        assertFalse(screen.has("entropy_pad"))
        assertEquals(listOf("ci"), keys().map { it.nickname })
    }

    @Test
    fun importsFromAFileAndFromTheClipboard() {
        val plain = store("source")
        val pem = File.createTempFile("work", ".pem").apply {
            writeText(PubkeyUtils.exportPem(PubkeyUtils.decodePrivate(plain.privateKey, null)))
        }
        val screen = openKeys()
        screen.tap("Add")
        screen.tap("Import from a file")
        screen.pick(pem)
        screen.settleUntil { screen.has("Import key") }
        assertEquals(pem.name.substringBeforeLast('.'), screen.find("Nickname")!!.value)
        screen.type("Nickname", "work")
        screen.tap("Import")
        screen.settleUntil { keys().size == 2 }
        assertEquals(plain.publicKey.substringBeforeLast(' '), key("work").publicKey.substringBeforeLast(' '))

        val locked = store("locked", password = "old")
        val clipboard = screen.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("key", locked.privateKey))
        screen.tap("Add")
        screen.tap("Import from the clipboard")
        screen.settleUntil { screen.has("Import an encrypted key") }
        screen.type("Nickname", "pasted")
        screen.type("Password", "wrong")
        screen.tap("Import")
        screen.settleUntil { screen.has("Wrong password.") }
        screen.type("Password", "old")
        screen.type("New password (may be blank)", "new")
        screen.type("New password again", "new")
        screen.tap("Import")
        screen.settleUntil { keys().any { it.nickname == "pasted" } }
        val pasted = key("pasted")
        assertTrue(pasted.encrypted)
        PubkeyUtils.decodePrivate(pasted.privateKey, "new")
    }

    @Test
    fun copiesThePublicKeyAndExportsThePrivateKeyAsPemAndEncrypted() {
        val ci = store("ci", type = PubkeyUtils.TYPE_RSA)
        val screen = openKeys()
        screen.tap("pubkey_${ci.id}_menu")
        screen.tap("Copy public key")
        assertEquals(ci.publicKey, screen.clipboard())
        assertTrue(ci.publicKey.startsWith("ssh-rsa AAAA"))

        val pem = File.createTempFile("cikey", ".pem")
        screen.tap("pubkey_${ci.id}_menu")
        screen.tap("Export private key (PEM)")
        screen.pick(pem)
        assertTrue(pem.readText().startsWith("-----BEGIN PRIVATE KEY-----"))
        assertEquals(ci.publicKey, PubkeyUtils.authorizedKeysLine(PubkeyUtils.decodePrivate(pem.readText(), null), "ci"))

        val encrypted = File.createTempFile("cikey", ".key")
        screen.tap("pubkey_${ci.id}_menu")
        screen.tap("Export private key (encrypted)")
        screen.type("Password for the file", "filepass")
        screen.tap("Export")
        screen.pick(encrypted)
        assertTrue(PubkeyUtils.needsPassword(encrypted.readText()))
        assertEquals(ci.publicKey, PubkeyUtils.authorizedKeysLine(PubkeyUtils.decodePrivate(encrypted.readText(), "filepass"), "ci"))
    }

    @Test
    fun unlocksOnlyWithTheRightPasswordAndKeepsTheKeyLoaded() {
        val laptop = store("laptop", password = "secret")
        val screen = openKeys()
        screen.tap("pubkey_${laptop.id}_menu")
        screen.tap("Unlock")
        screen.type("Password", "wrong")
        screen.tap("Unlock")
        screen.settleUntil { screen.has("Wrong password.") }
        assertFalse(laptop.id in PubkeyRepository.loadedKeys)

        screen.type("Password", "secret")
        screen.tap("Unlock")
        screen.settleUntil { screen.has("Unlocked") }
        assertFalse(screen.find("pubkey_${laptop.id}")!!.flatten().any { it.label == "Lock" })
        assertEquals(laptop.publicKey, PubkeyUtils.authorizedKeysLine(PubkeyRepository.loadedKeys.getValue(laptop.id), "laptop"))
    }

    @Test
    fun editsTheNicknameAndPassword() {
        store("other")
        val laptop = store("laptop", password = "secret")
        val screen = openKeys()
        screen.tap("pubkey_${laptop.id}_menu")
        screen.tap("Edit")
        assertEquals("Ed25519", screen.find("Key type")!!.value)
        screen.type("Nickname", "OTHER")
        screen.tap("Save")
        assertTrue(screen.has("A key with this nickname already exists."))
        screen.type("Nickname", "travel")
        screen.type("Old password", "wrong")
        screen.type("Password (may be blank)", "")
        screen.tap("Save")
        screen.settleUntil { screen.has("Wrong password.") }
        screen.type("Old password", "secret")
        screen.tap("Save")
        screen.settleUntil { screen.has("Manage pubkeys") }

        val travel = runBlocking { repository.getById(laptop.id)!! }
        assertEquals("travel", travel.nickname)
        assertFalse(travel.encrypted)
        assertEquals(laptop.publicKey.substringBeforeLast(' '), PubkeyUtils.authorizedKeysLine(PubkeyUtils.decodePrivate(travel.privateKey, null), "x").substringBeforeLast(' '))
    }

    @Test
    fun deletesAfterConfirming() {
        val gone = store("laptop2")
        val screen = openKeys()
        screen.tap("pubkey_${gone.id}_menu")
        screen.tap("Delete key")
        screen.tap("Cancel")
        assertEquals(1, keys().size)
        screen.tap("pubkey_${gone.id}_menu")
        screen.tap("Delete key")
        screen.tap("Delete")
        assertTrue(screen.has("No keys yet. Generate or import one."))
        assertTrue(keys().isEmpty())
    }
}

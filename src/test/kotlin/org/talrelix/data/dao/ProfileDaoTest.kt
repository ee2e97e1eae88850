/*
 * Checks the profile table's DAO rules with runBlocking around each suspend call. Each test gets
 * its own AppDatabase from setUp and closes it in tearDown. setUp also deletes the default profile
 * that a new database holds, so every test starts from an empty table and its ids and counts
 * depend only on its own inserts.
 */
package org.talrelix.data.dao

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.talrelix.data.AppDatabase
import org.talrelix.data.entity.Profile

@RunWith(RobolectricTestRunner::class)
class ProfileDaoTest {
    private lateinit var db: AppDatabase
    private lateinit var dao: ProfileDao

    @Before
    fun setUp() {
        // A new AppDatabase per test, so no rows carry over from one test to the next.
        db = AppDatabase(RuntimeEnvironment.getApplication(), null)
        dao = db.profileDao()
        // A new database holds the default profile; these rules are checked on an empty table.
        runBlocking { dao.deleteById(dao.getDefault()!!.id) }
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun insertWithIdZeroGetsNewIds() = runBlocking<Unit> {
        // Profiles built without an id use the default id, and insert returns the id the row was
        // given; the asserts need two different positive ids.
        val first = dao.insert(Profile(name = "a"))
        val second = dao.insert(Profile(name = "b"))
        assertTrue(first > 0)
        assertTrue(second > 0)
        assertNotEquals(first, second)
        assertEquals("a", dao.getById(first)?.name)
        assertEquals("b", dao.getById(second)?.name)
    }

    @Test
    fun nameExistsWithAndWithoutExcludeId() = runBlocking<Unit> {
        val id = dao.insert(Profile(name = "work"))
        assertTrue(dao.nameExists("work", null))
        assertFalse(dao.nameExists("home", null))
        // Passing the row's own id as the exclude id keeps a row from clashing with itself; with
        // id + 1, any other id, the same name counts as taken again.
        assertFalse(dao.nameExists("work", id))
        assertTrue(dao.nameExists("work", id + 1))
    }

    @Test
    fun getDefaultIsLowestId() = runBlocking<Unit> {
        // The table is empty after setUp, so there is no default yet; then "z" is inserted before
        // "a" and still wins, which shows the default is picked by lowest id, not by name.
        assertNull(dao.getDefault())
        val first = dao.insert(Profile(name = "z"))
        dao.insert(Profile(name = "a"))
        assertEquals(first, dao.getDefault()?.id)
    }

    @Test
    fun updateChangesStoredRow() = runBlocking<Unit> {
        val id = dao.insert(Profile(name = "old"))
        val changed = Profile(id = id, name = "new", iconColor = "#ff0000", fontSize = 14, forceSizeRows = 24)
        dao.update(changed)
        // Comparing whole Profile values checks that every changed field was stored, and a count
        // of one shows that update replaced the row instead of adding one.
        assertEquals(changed, dao.getById(id))
        assertEquals(1, dao.getAll().size)
    }

    @Test
    fun deleteByIdRemovesRow() = runBlocking<Unit> {
        val id = dao.insert(Profile(name = "gone"))
        val kept = dao.insert(Profile(name = "kept"))
        dao.deleteById(id)
        assertNull(dao.getById(id))
        // Only the second row's id is left, so the delete touched no other row.
        assertEquals(listOf(kept), dao.getAll().map { it.id })
    }

}

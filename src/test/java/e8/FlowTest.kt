package e8

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowTest {
    @Test
    fun collectEmitsBlockValuesInOrder() = runBlocking {
        assertEquals(listOf(1, 2, 3), z_2<Int> { emit(1); emit(2); emit(3) }.toList())
    }

    @Test(expected = IllegalStateException::class)
    fun emitFromAnotherContextFails() = runBlocking {
        z_2<Int> { withContext(Dispatchers.IO) { emit(1) } }.toList()
        Unit
    }
}

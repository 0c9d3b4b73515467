/*
 * Checks that SafeFlow emits its block's values in order and that it fails an emit made from
 * another dispatcher.
 */
package app.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric, as in the app: kotlinx looks for android.os.Build, which fails outside it.
@RunWith(RobolectricTestRunner::class)
class FlowTest {
    @Test
    fun collectEmitsBlockValuesInOrder() = runBlocking {
        assertEquals(listOf(1, 2, 3), SafeFlow<Int> { emit(1); emit(2); emit(3) }.toList())
    }

    @Test(expected = IllegalStateException::class)
    fun emitFromAnotherContextFails() = runBlocking {
        // withContext moves the emit onto Dispatchers.IO, so SafeCollector's context check throws.
        SafeFlow<Int> { withContext(Dispatchers.IO) { emit(1) } }.toList()
        // Makes the lambda, and so the test method, return Unit, as JUnit needs.
        Unit
    }
}

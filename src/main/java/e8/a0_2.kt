package e8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface a0_2<T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing
}

package app.flow

import kotlinx.coroutines.flow.FlowCollector

// The concrete flow: AbstractFlow runs the block against a SafeCollector.
class SafeFlow<T>(@JvmField val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()

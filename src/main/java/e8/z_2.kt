package e8

import kotlinx.coroutines.flow.FlowCollector

// The concrete flow: a_2 runs the block n against a SafeCollector.
class z_2<T>(@JvmField val n: suspend FlowCollector<T>.() -> Unit) : a_2<T>()

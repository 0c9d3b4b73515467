/*
 * Wraps one Registry.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class RegistryHolder(@JvmField val value: Registry.Item)

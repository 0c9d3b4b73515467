/*
 * Wraps one Archive.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class ArchiveHolder(@JvmField val value: Archive.Item)

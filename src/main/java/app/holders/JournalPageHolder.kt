/*
 * Wraps one Journal.Page; @JvmField exposes value as a plain Java field.
 */
package app.holders

class JournalPageHolder(@JvmField val value: Journal.Page)

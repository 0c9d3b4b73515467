/*
 * Wraps one Roster.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class RosterHolder(@JvmField val value: Roster.Item)

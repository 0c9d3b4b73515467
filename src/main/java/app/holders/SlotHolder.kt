/*
 * Wraps one Schedule.Slot.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class SlotHolder(@JvmField val value: Schedule.Slot.Item)

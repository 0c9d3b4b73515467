/*
 * Wraps one Schedule.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class ScheduleHolder(@JvmField val value: Schedule.Item)

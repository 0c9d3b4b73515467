/*
 * Wraps one Profile.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class ProfileHolder(@JvmField val value: Profile.Item)

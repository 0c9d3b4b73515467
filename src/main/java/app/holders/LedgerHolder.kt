/*
 * Wraps one Ledger.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class LedgerHolder(@JvmField val value: Ledger.Item)

/*
 * Wraps one Inventory.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class InventoryHolder(@JvmField val value: Inventory.Item)

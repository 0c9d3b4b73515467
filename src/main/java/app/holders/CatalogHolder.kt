/*
 * Wraps one Catalog.Item; @JvmField exposes value as a plain Java field.
 */
package app.holders

class CatalogHolder(@JvmField val value: Catalog.Item)

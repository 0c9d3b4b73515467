/*
 * Empty model classes, each nesting an empty item class; Schedule also nests Slot, which has its
 * own item class.
 */
package app.holders

// The model types that the holders wrap.
class Archive { class Item }

class Catalog { class Item }

class Inventory { class Item }

class Journal { class Page }

class Ledger { class Item }

class Profile { class Item }

class Registry { class Item }

class Roster { class Item }

class Schedule {
    class Item

    class Slot { class Item }
}

// Stand-in for the reorderable-list library's state: the type the automation editor passes on.
package sh.calvin.reorderable

class ReorderableLazyListState

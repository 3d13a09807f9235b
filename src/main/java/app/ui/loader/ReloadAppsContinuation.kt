package app.ui.loader

import app.ratethisapp.ItemStore

class ReloadAppsContinuation(
    private val vm: ItemListViewModel
) {
    // Hands the view model's current list to the shared store
    fun invoke() {
        // Reads mList at call time, so this must run after the reload fills it.
        ItemStore.getInstance().setItems(ItemListViewModel.getMList(vm))
    }
}

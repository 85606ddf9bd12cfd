/*
 * Holds one HeldViewModel in a read-only property.
 */
package app.holder

import app.viewmodel.HeldViewModel

class ViewModelHolder(val viewModel: HeldViewModel) {
}

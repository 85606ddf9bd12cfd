package usecase

import state.LoadState

/** Loads the state a screen starts in. */
interface DefaultStateLoader {
    suspend fun loadDefaultState(): LoadState
}

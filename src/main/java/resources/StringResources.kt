package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import l0.g_2

/** stringResource in compiled form: the string for [id], read in [composer]. */
object StringResources {
    fun stringResource(id: Int, composer: Composer): String = g_2(composer).call { stringResource(id) }
}

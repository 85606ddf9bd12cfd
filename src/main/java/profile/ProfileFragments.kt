package profile

import account.ScreenFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.profile.useremail.EmailVerificationScreen
import app.profile.useremail.EmailViewModel
import app.profile.userprofile.UserProfileScreen
import app.profile.userprofile.UserProfileViewModel
import profile.editnames.EditNamesScreen
import profile.editnames.EditNamesViewModel

/** The passenger's profile: its rows (reloaded each time it shows), log out and delete account. */
class ProfileFragment : ScreenFragment<UserProfileViewModel>(UserProfileViewModel::class.java) {
    @Composable
    override fun Screen() = UserProfileScreen(viewModel)

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}

/** The passenger's first and last name, to change. */
class ProfileEditFragment : ScreenFragment<EditNamesViewModel>(EditNamesViewModel::class.java) {
    @Composable
    override fun Screen() = EditNamesScreen(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) viewModel.load()
        viewModel.refresh()
    }
}

/** The passenger's e-mail address, to add or change, and whether it is verified. */
class ProfileDetailsFragment : ScreenFragment<EmailViewModel>(EmailViewModel::class.java) {
    @Composable
    override fun Screen() = EmailVerificationScreen(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) viewModel.load()
        viewModel.refresh()
    }
}

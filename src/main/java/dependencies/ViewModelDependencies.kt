package dependencies

/** What the screens' view models share beside the application; none of its members are read yet. */
class ViewModelDependencies

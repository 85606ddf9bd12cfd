package app.favourites.navigation

/** The params the add-favourite flow is opened with: the create-favourite params. */
typealias SearchFlowParams = domain.DomainNavigationParams.CreateFavourite

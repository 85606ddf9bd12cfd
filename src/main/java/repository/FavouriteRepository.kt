package repository

/** The passenger's favourites ([favourites.FavouriteRepository]), under the name the actions sheet uses. */
typealias FavouriteRepository = favourites.FavouriteRepository

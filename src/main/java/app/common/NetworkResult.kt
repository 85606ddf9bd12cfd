package app.common

/** [network.NetworkResult] under the name the ETA's data source reads it. */
interface NetworkResult<out T> {
    typealias Success<T> = network.NetworkResult.Success<T>
    typealias Error = network.NetworkResult.Error
}

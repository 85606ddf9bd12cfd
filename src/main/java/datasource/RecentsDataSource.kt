package datasource

import recentaddresses.RecentAddressList
import result.Result

/** The passenger's recent addresses; [max] caps how many, null leaves it to the backend. */
interface RecentsDataSource {
    suspend fun fetchRecents(max: Int?): Result<RecentAddressList>
}

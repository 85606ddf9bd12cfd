package displayinfo

/** Describes something for display in one line (ride.display.RideDisplayInfo: the driver's vehicle). */
interface DisplayInfoProvider {
    suspend fun getDisplayInfo(): String
}

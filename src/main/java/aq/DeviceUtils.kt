package aq

/** [core.DeviceUtils], under the name this package's callers use. */
typealias DeviceUtils = core.DeviceUtils

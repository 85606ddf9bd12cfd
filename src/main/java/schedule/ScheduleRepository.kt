package schedule

/** A source the custom fields screen is given by its module; the screen reads nothing of it. */
interface ScheduleRepository

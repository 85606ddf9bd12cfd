package stream

/** A stream of values of T; the home map holds one and reads none yet. */
class DataStream<T>

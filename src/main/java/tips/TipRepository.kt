package tips

/** [repository.TipRepository], under the name this package's callers use. */
typealias TipRepository = repository.TipRepository

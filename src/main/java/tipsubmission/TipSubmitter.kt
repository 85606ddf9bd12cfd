package tipsubmission

/** [usecase.SubmitTipUseCase], under the name this package's callers use. */
typealias TipSubmitter = usecase.SubmitTipUseCase

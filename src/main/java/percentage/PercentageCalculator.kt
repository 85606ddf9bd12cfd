package percentage

/** [validation.TipValidator], under the name the in-ride tip's view model takes it by. */
typealias PercentageCalculator = validation.TipValidator

package amountformat

/** [formatter.TipInputFormatter], under the name this package's callers use. */
typealias AmountFormatter = formatter.TipInputFormatter

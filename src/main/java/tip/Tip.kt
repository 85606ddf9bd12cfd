package tip

/** [TipAmount], under the name the tip menu's selection takes it by. */
typealias Tip = TipAmount

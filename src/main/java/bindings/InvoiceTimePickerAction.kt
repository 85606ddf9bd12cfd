package bindings

import java.time.ZonedDateTime
import navigation.AddressFlowNavigator
import result.Result

public class InvoiceTimePickerAction(
  private val receiver: AddressFlowNavigator,
) : suspend (ZonedDateTime) -> Result<ZonedDateTime?> {
  /**
   * Opens the booking host's time picker (the booking's date sheet), which keeps the time it picks on
   * the booking and hands none back: the flight form keeps its own.
   */
  public override suspend operator fun invoke(p1: ZonedDateTime): Result<ZonedDateTime?> {
    receiver.goToTimePicker(p1)
    return Result.Error()
  }
}

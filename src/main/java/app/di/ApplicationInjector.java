/*
 * The contract the application component meets to inject fields into the application object.
 */
package app.di;

import com.belronex.passengerapp.PassengerAppApplication;

public interface ApplicationInjector {
    void inject(PassengerAppApplication passengerAppApplication);
}

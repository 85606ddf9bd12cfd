/*
 * Wraps BookingApi's class, the client builder passed in and a fixed base address into a new
 * Provider on each call.
 */
package app.module;

import tf.BookingApi;

import u30.a0_2;

import ye.Provider;

public final class ApiClientModuleC implements ev.d_2<Provider<BookingApi>> {

    public static Provider<BookingApi> provideApiClient(NetworkModule networkModule, a0_2.a_2 okHttpClientBuilder) {
        return new Provider<>(BookingApi.class, okHttpClientBuilder, "https://api.rides.example/");
    }

}

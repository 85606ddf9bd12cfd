/*
 * Builds a new Provider for PaymentApi from the client builder passed in and the same fixed base
 * address, but takes a DefaultModule where the others take a NetworkModule.
 */
package app.module;

import u30.a0_2;

import xf.PaymentApi;

import ye.Provider;

public final class ApiClientModuleY implements ev.d_2<Provider<PaymentApi>> {

    public static Provider<PaymentApi> provideApiClient(DefaultModule defaultModule, a0_2.a_2 okHttpClientBuilder) {
        return new Provider<>(PaymentApi.class, okHttpClientBuilder, "https://api.rides.example/");
    }

}

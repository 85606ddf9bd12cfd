/*
 * Works like the booking API provider, but for EtaApi: the class, the client builder passed in and
 * a fixed base address go into a new Provider.
 */
package app.module;

import app.eta.EtaApi;

import u30.a0_2;

import ye.Provider;

public final class ApiClientModuleF implements ev.d_2<Provider<EtaApi>> {

    public static Provider<EtaApi> provideApiClient(NetworkModule networkModule, a0_2.a_2 okHttpClientBuilder) {
        return new Provider<>(EtaApi.class, okHttpClientBuilder, "https://api.rides.example/");
    }

}

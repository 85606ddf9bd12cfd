/*
 * Holds one constant, built once at class load by passing three fixed strings to k8.q_2.a.
 */
package app.dependency;

public final class JacksonKotlinDependency {
    public static final d8.w_2 coordinates = k8.q_2.a("2.13.2",
            "com.fasterxml.jackson.module",
            "jackson-module-kotlin"
    );
}

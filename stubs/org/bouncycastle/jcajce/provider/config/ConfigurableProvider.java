// Stand-in for BouncyCastle ConfigurableProvider: a provider that registers algorithm names.
package org.bouncycastle.jcajce.provider.config;

public interface ConfigurableProvider {
    void addAlgorithm(String key, String value);
}

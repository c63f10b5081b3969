/*
 * Builds the TLS settings for the OkHttp clients from platform defaults: a socket factory over the
 * system trust store, the default hostname verifier, and a connection spec list.
 * createConnectionSpecs returns a one-item list holding OkHttp's MODERN_TLS spec.
 */
package com.zenmeria.base.net;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/**
 * SSL/TLS settings for the HTTP clients
 */
public class SslUtils {

  public static SSLSocketFactory getSslSocketFactory() {
    try {
      SSLSocketFactory.getDefault();
      SSLContext sslContext = SSLContext.getInstance("TLS");
      // Null key managers mean no client certificate is offered; trust comes from the system trust
      // managers, with a fresh SecureRandom.
      sslContext.init(null, systemTrustManagers(), new SecureRandom());
      SSLSocketFactory sslFactory = sslContext.getSocketFactory();

      return sslFactory;
    } catch (Exception e) {
      // Checked exceptions are wrapped so callers need no throws clause; a failure surfaces while
      // the client is being built.
      throw new RuntimeException(e);
    }
  }



  //使用系统默认的证书校验
  private static TrustManager[] systemTrustManagers() throws Exception {
    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // A null KeyStore makes the factory use the platform's default trusted CA store.
    factory.init((KeyStore) null);
    return factory.getTrustManagers();
  }

    /**
     * Hostname verifier that uses the platform's default verification
     */
    public static HostnameVerifier defaultHostnameVerifier() {
        // This is the same verifier HttpsURLConnection applies by default.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
  /**
   * The returned list is an immutable singleton, which is why DownloadManager copies it into an
   * ArrayList before adding CLEARTEXT.
   */
  public  static  List<ConnectionSpec> createConnectionSpecs() {
    List<String> aes_256 = Arrays.asList("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA512",
      "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
      "TLS_DHE_RSA_WITH_AES_256_GCM_SHA512",
      "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384",
      "TLS_RSA_WITH_AES_256_CBC_SHA");
    new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
    .tlsVersions(TlsVersion.TLS_1_2,TlsVersion.TLS_1_0,TlsVersion.TLS_1_1,TlsVersion.TLS_1_3)
      .cipherSuites(aes_256.toArray(new String[aes_256.size()])).build();
    //返回的是库中预置的ConnectionSpec，上面构建的结果未被使用
    return Collections.singletonList(ConnectionSpec.MODERN_TLS);
  }



}

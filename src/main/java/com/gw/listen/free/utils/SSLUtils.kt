/*
 * Builds an OkHttpClient whose TLS trust rests on one X.509 certificate read from a stream. The
 * certificate goes into an empty in-memory KeyStore, which seeds a TrustManagerFactory. Its trust
 * managers initialise a TLS SSLContext, and the client uses that context's socket factory.
 */
package com.gw.listen.free.utils

import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

object SSLUtils {

    fun createOkHttpClientWithCustomCert(certificateInputStream: InputStream): OkHttpClient {
        // 创建一个 KeyStore，包含自定义的证书
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with a null stream and password yields an empty store, so the given certificate
        // becomes the only trust anchor.
        keyStore.load(null, null)

        // 加载证书文件
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // The caller keeps ownership of the stream, which this method does not close.
        val certificate = certificateFactory.generateCertificate(certificateInputStream)

        // 将证书添加到 KeyStore
        keyStore.setCertificateEntry("root", certificate as X509Certificate)

        // 使用自定义的 KeyStore 创建一个 TrustManagerFactory
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)

        // 创建一个 SSLContext 并初始化 TrustManagerFactory
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())

        // 创建 OkHttpClient 并设置 SSL 配置
        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManagerFactory.trustManagers[0] as X509TrustManager)
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())  // 使用默认主机名验证
            .build()
    }

    fun getIgnoreSslHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier { _, _ -> true }
    }
}

/*
 * Hilt singleton module that builds the app's network stack: two Retrofit setups, each with Moshi
 * conversion and its own OkHttp client, plus error-handling and connectivity helpers. The shared
 * Retrofit is a provided singleton, and WhoApiClient is created from it. GatewayApiClient gets a
 * separate Retrofit built inline, with a different base URL and a Moshi that can read and write
 * raw JSONArray values. Each provider runs once for the application component.
 */
package org.evlazo.academy.di

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.evlazo.academy.BuildConfig
import org.evlazo.academy.data.network.client.GatewayApiClient
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.data.network.util.NetworkHandlerImpl
import org.evlazo.academy.data.network.util.NetworkMonitor
import org.json.JSONArray
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
       return Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .addConverterFactory(
                MoshiConverterFactory.create(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build())
            ).client(getOkHttpService()).build()
    }

    @Provides
    @Singleton
    fun provideWhoApi(retrofit: Retrofit): WhoApiClient = retrofit.create(WhoApiClient::class.java)

    @Provides
    @Singleton
    fun provideGatewayApi(): GatewayApiClient {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("academy.gateway", "https://gateway.example//"))
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder().add(JSONArray::class.java, object : JsonAdapter<JSONArray>() {
                        // Reads the next JSON value as raw text and parses it with org.json, so
                        // the array's contents need no model classes.
                        override fun fromJson(reader: JsonReader) = JSONArray(reader.nextSource().readUtf8())
                        override fun toJson(writer: JsonWriter, value: JSONArray?) {
                            // Writes the array's own JSON text straight into the output unchanged.
                            writer.valueSink().use { it.writeUtf8(value.toString()) }
                        }
                    }).add(KotlinJsonAdapterFactory()).build()
                )
            )
            .client(getOkHttpService()).build()
            .create(GatewayApiClient::class.java)
    }

    /**
     * Each call builds a separate client, so the two Retrofit instances do not share one. Both
     * reads and connects time out after one minute.
     */
    private fun getOkHttpService(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            readTimeout(1, TimeUnit.MINUTES)
            connectTimeout(1, TimeUnit.MINUTES)
        }.build()
    }

    @Provides
    @Singleton
    fun provideErrorHandler(): ErrorHandler {
        return ErrorHandler()
    }

    @Provides
    @Singleton
    fun provideNetworkMonitor(@ApplicationContext context: Context): NetworkMonitor {
        return NetworkMonitor(context)
    }

    @Provides
    @Singleton
    fun provideNetworkHandler(@ApplicationContext context: Context): NetworkHandler {
        return NetworkHandlerImpl(context)
    }
}

package com.nordano.carwashmaster.extra

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    // The server address comes from the system property carwash.baseUrl, read once when api is first used.
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("carwash.baseUrl") ?: "http://localhost:8080/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}

/*
 * Builds one Retrofit ApiService for the data endpoints and shares it through a lazily created
 * ApiClient. The constructor stacks an OkHttp client carrying a timing interceptor, a default Gson
 * converter and a base URL, then asks Retrofit to implement the interface. getService reaches the
 * service through getInstance, so the first call pays for the whole build.
 */
package com.fenlatec.myhospopd.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

  private static ApiClient instance;
  private ApiService service;

  public ApiClient() {

    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor("")).build();

    Gson gson = new GsonBuilder()
        .create();

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(System.getProperty("myhospopd.script.url", "https://script.google.com/macros/s/") + "YOUR_DATA_SCRIPT_ID/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build();

    service = retrofit.create(ApiService.class);
  }

  public static synchronized ApiService getService() {
    return getInstance().service;
  }

  public static ApiClient getInstance() {
    if (instance == null) {
      instance = new ApiClient();
    }
    return instance;
  }

  // this is the interceptor class here
  private class LoggingInterceptor implements Interceptor {

    private final String tag = LoggingInterceptor.class.getSimpleName();

    private String payload;

    public LoggingInterceptor(String payload) {
      this.payload = payload;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      // addHeader appends rather than replaces, so a request that already has a Content-Type goes
      // out with two.
      Request.Builder requestBuilder = chain.request().newBuilder();
      requestBuilder.addHeader("Content-Type", "application/json");
      Request request = requestBuilder.build();

      long startTime = System.nanoTime();
      String.format("Sending request %s on %s%n%s",
          request.url(), chain.connection(), request.headers());

      Response response = chain.proceed(request);
      long endTime = System.nanoTime();

      String.format("Received response for %s in %.1fms%n%s",
          response.request().url(), (endTime - startTime) / 1e6d, response.headers());
      // Converts nanoseconds to milliseconds: 250,000,000 ns divided by 1e6 prints as 250.0.
      double responseTime = (endTime - startTime) / 1e6d;
      System.out.println("Response Time " + responseTime);

      return response;
    }
  }
}

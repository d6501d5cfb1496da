/*
 * Builds the Retrofit ReportApiService that sends reports and feedback, and shares it through a
 * lazily created ReportApiClient. It repeats the data client's setup: an OkHttp client with a
 * timing interceptor, a default Gson converter and a base URL. Here the URL stays bare, so each
 * service path picks its own endpoint.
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

public class ReportApiClient {

  private static ReportApiClient instance;
  private ReportApiService service;

  public ReportApiClient() {

    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor("")).build();

    Gson gson = new GsonBuilder()
        .create();

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(System.getProperty("myhospopd.script.url", "https://script.google.com/macros/s/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build();

    service = retrofit.create(ReportApiService.class);
  }

  public static synchronized ReportApiService getService() {
    return getInstance().service;
  }

  public static ReportApiClient getInstance() {
    if (instance == null) {
      instance = new ReportApiClient();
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
      Request.Builder requestBuilder = chain.request().newBuilder();
      // The header is added to every request, including these GETs that carry no body.
      requestBuilder.addHeader("Content-Type", "application/json");
      Request request = requestBuilder.build();

      // Timing covers only chain.proceed, which returns once the response headers arrive, so the
      // time to read the body is not counted.
      long startTime = System.nanoTime();
      String.format("Sending request %s on %s%n%s",
          request.url(), chain.connection(), request.headers());

      Response response = chain.proceed(request);
      long endTime = System.nanoTime();

      String.format("Received response for %s in %.1fms%n%s",
          response.request().url(), (endTime - startTime) / 1e6d, response.headers());
      double responseTime = (endTime - startTime) / 1e6d;
      System.out.println("Response Time " + responseTime);

      return response;
    }
  }
}

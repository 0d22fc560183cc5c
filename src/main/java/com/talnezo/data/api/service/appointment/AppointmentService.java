/*
 * Wraps the appointment REST endpoints in Retrofit and returns each result as an RxJava Single to
 * a caller's SingleSubscriber. Requests run on the io scheduler, and every callback is moved to
 * the Android main thread. Because of that, subscribers may touch views and post UI events
 * directly.
 */
package com.talnezo.data.api.service.appointment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.b2beauty.beautyapp.v8.R;
import com.talnezo.data.model.Appointment;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

public class AppointmentService {

  private final Api api;

  /**
   * Builds a new Retrofit client for each instance. The base URL comes from the api_url string
   * resource, and Gson maps the JSON onto the model classes.
   */
  public AppointmentService(Context context) {
    api = new Retrofit.Builder()
        .baseUrl(context.getString(R.string.api_url))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(Api.class);
  }

  public void getAppointments(boolean upcoming, SingleSubscriber<List<Appointment>> subscriber) {
    deliver(api.getAppointments(upcoming), subscriber);
  }

  public void cancelAppointment(String appointmentId, SingleSubscriber<Void> subscriber) {
    deliver(api.cancelAppointment(appointmentId), subscriber);
  }

  public void payAppointment(String appointmentId, String paymentToken, SingleSubscriber<Void> subscriber) {
    deliver(api.payAppointment(appointmentId, paymentToken), subscriber);
  }

  /**
   * Uses the main Looper's Handler.post as an Executor, so onSuccess or onError always runs on the
   * UI thread after the io-thread request ends.
   */
  private static <T> void deliver(Single<T> request, SingleSubscriber<T> subscriber) {
    request.observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(subscriber);
  }

  interface Api {

    @GET("appointments")
    Single<List<Appointment>> getAppointments(@Query("upcoming") boolean upcoming);

    @DELETE("appointments/{id}")
    Single<Void> cancelAppointment(@Path("id") String appointmentId);

    @FormUrlEncoded
    @POST("appointments/{id}/payments")
    Single<Void> payAppointment(@Path("id") String appointmentId, @Field("paymentToken") String paymentToken);
  }
}

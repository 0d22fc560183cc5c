/*
 * Base for presenters. It holds the shared AppointmentService, a tracker, the default bus, and the
 * view between attachView and detachView. getView returns null before attach and after detach, so
 * asynchronous callbacks must check it.
 */
package com.talnezo.ui.base;

import com.talnezo.data.api.service.appointment.AppointmentService;
import com.talnezo.manager.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenter<V extends BasePresenter.BaseView> {

  protected final AppointmentService appointmentService;
  protected final AnalyticsTracker analyticsTracker = new AnalyticsTracker();
  protected final EventBus eventBus = EventBus.getDefault();
  private V view;

  protected BasePresenter(AppointmentService appointmentService) {
    this.appointmentService = appointmentService;
  }

  protected V getView() {
    return view;
  }

  public void attachView(V view) {
    this.view = view;
  }

  public void detachView() {
    view = null;
  }

  public interface BaseView {

    void onLoadingFinished();

    void onError(String errorMessage);
  }
}

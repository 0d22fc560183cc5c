/*
 * Eager process-wide singleton; its user, and any payment token set on it, live only in memory for
 * the life of the process.
 */
package com.talnezo.manager.session;

import com.talnezo.data.model.User;

/** Holds the guest user "0": sign-in is not part of this code. */
public class AppSession {

  private static final AppSession instance = new AppSession();

  private final User user = new User("0");

  public static AppSession getInstance() {
    return instance;
  }

  public User getUser() {
    return user;
  }
}

package stubs.paypal;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for PayPal's authorization screen: it authorizes nothing and finishes with RESULT_CANCELED. */
public class PaypalAuthorizationActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setResult(RESULT_CANCELED);
    finish();
  }
}

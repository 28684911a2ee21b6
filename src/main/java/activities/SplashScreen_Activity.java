/*
 * Keeps AthanService running, checks three runtime permissions and then moves on to
 * Prayers_Activity after a short delay. If coarse location, fine location and phone state are all
 * granted, onCreate goes straight to goToHomeProgram. Otherwise it asks for them and
 * onRequestPermissionsResult makes the choice. The hand-off posts a delayed task that closes this
 * screen and opens the next one with a fade.
 */
package activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.Toast;

import classes.AthanService;
import classes.UserConfig;
import classes.XmlHandler;

import com.electronicmoazen.R;
import com.google.android.gms.common.api.GoogleApiClient;

public class SplashScreen_Activity extends Activity {
	private static final int SPLASH_TIME = 50;
	/**
	 * Request code passed to requestPermissions; onRequestPermissionsResult only acts on answers
	 * carrying this value.
	 */
	public static final int RequestPermissionCode = 7 ;

	private String finalLanguage = "";
	private AlertDialog alertDialog;
	private GoogleApiClient mGoogleApiClient;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spalish);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The service is started only when the static flag reads false, so a running service gets
		// no extra start command.
		if (!AthanService.STARTED) {
			getApplicationContext().startService(new Intent(this, AthanService.class));
		}
		if(CheckingPermissionIsEnabledOrNot()){
			goToHomeProgram();
		}
		else{
			RequestMultiplePermission();
		}






	}
	/**
	 * True only when all three checks return PERMISSION_GRANTED; a single missing permission sends
	 * onCreate down the request path.
	 */
	public boolean CheckingPermissionIsEnabledOrNot() {
		int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
		int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
		int ThirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE);
				return (FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
				SecondPermissionResult == PackageManager.PERMISSION_GRANTED) &&
				ThirdPermissionResult == PackageManager.PERMISSION_GRANTED;
	}

	private void RequestMultiplePermission() {
	ActivityCompat.requestPermissions(this, new String[]{
	android.Manifest.permission.ACCESS_COARSE_LOCATION,
	android.Manifest.permission.ACCESS_FINE_LOCATION,
	android.Manifest.permission.READ_PHONE_STATE,

	}, RequestPermissionCode);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	switch (requestCode) {

	case RequestPermissionCode:

	// An empty result array leaves the screen open with nothing scheduled.
	if (grantResults.length > 0) {

	// Only the two location answers decide: both granted lead to the home screen, otherwise the
	// activity closes. The phone state answer at index 2 is not read.
	boolean CoarseLocationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

	boolean FineLocationPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

	if (CoarseLocationPermission && FineLocationPermission) {

		goToHomeProgram();
	} else {
	 finish();
	}
	}

	break;

	}
	}


	/**
	 * Saves the UserConfig singleton through XmlHandler; any exception shows the corrupt-config
	 * message and closes the screen.
	 */
	public void setUserConfig() {
		try {
			XmlHandler.getSingleton().addUserConfig(UserConfig.getSingleton());
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_corrupt_user_file_config), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	private void showHomeAfterDelay() {
		// The no-argument Handler uses the calling thread's looper, which is the main thread here,
		// so run executes there SPLASH_TIME (50) ms later.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				// close this activity
				SplashScreen_Activity.this.finish();

				Intent i = new Intent(SplashScreen_Activity.this, Prayers_Activity.class);
				startActivity(i);
				// Called right after startActivity so the fade animations apply to this
				// transition.
				SplashScreen_Activity.this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

				if (!AthanService.STARTED)
					startService(new Intent(SplashScreen_Activity.this, AthanService.class));

			}
		}, SPLASH_TIME);
	}
	public void goToHomeProgram() {
		showHomeAfterDelay();
	}

}

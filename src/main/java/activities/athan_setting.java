package activities;

import android.app.Activity;
import android.os.Bundle;

import com.electronicmoazen.R;

/**
 * Only shows the athan sound layout and holds no other logic.
 */
public class athan_setting extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.athan_sound);




    }
}

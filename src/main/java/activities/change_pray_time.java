/*
 * Shows six times taken from AthanService.prayerTimes, refreshed every second while the screen is
 * visible, and lets the user step an integer offset for each row. The offsets are stored as
 * strings num1 to num6 in UserConfig_ahmed, where row 0 uses num1 and row 5 uses num6. Each up,
 * down or reset click rewrites one value, saves the whole config through XmlHandler_ahmed and
 * restarts AthanService. The change and close handlers only switch views: opening a row closes
 * every other row, and closing a row shows all six open buttons again. The public handlers take a
 * View and are not attached to views in this class.
 */
package activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import classes.AthanService;
import classes.UserConfig_ahmed;
import classes.XmlHandler_ahmed;

import com.electronicmoazen.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen listing six times, each with a collapsible adjustment row. The fields share one index:
 * fag_layN, close_fagN, fag_chanN and fag_colorN all belong to row N, from 0 (no suffix) to 5.
 */
public class change_pray_time extends AppCompatActivity {
    /**
     * Expanded adjustment panel of each row, visible only while that row is open.
     */
    ConstraintLayout fag_lay;
    ConstraintLayout fag_lay1;
    ConstraintLayout fag_lay2;
    ConstraintLayout fag_lay3;
    ConstraintLayout fag_lay4;
    ConstraintLayout fag_lay5;
    /**
     * Row background, set to chand while the row is open and to back_groun otherwise.
     */
    RelativeLayout fag_color;
    RelativeLayout fag_color1;
    RelativeLayout fag_color2;
    RelativeLayout fag_color3;
    RelativeLayout fag_color4;
    RelativeLayout fag_color5;
    /**
     * Close control of each row, visible only while that row is open.
     */
    RelativeLayout close_fag;
    RelativeLayout close_fag1;
    RelativeLayout close_fag2;
    RelativeLayout close_fag3;
    RelativeLayout close_fag4;
    RelativeLayout close_fag5;
    /**
     * Scratch value for the offset being stepped. Each handler reloads it from the config before
     * changing it, so nothing carries over between clicks.
     */
    int x;
    /**
     * Open button of each row; it is hidden while its own row is open and shown again by any close
     * handler.
     */
    Button fag_chan;
    Button fag_chan1;
    Button fag_chan2;
    Button fag_chan3;
    Button fag_chan4;
    Button fag_chan5;
    /**
     * Labels rewritten from AthanService.prayerTimes on every timer tick.
     */
    private TextView fajr;
    private TextView shorouk;
    private TextView duhr;
    private TextView asr;
    private TextView maghrib;
    private TextView ishaa;

    /**
     * Drives the once-a-second refresh of the time labels. It is created in onStart and cancelled
     * in onStop, so the labels refresh again when the user comes back to the screen.
     */
    private Timer nextPrayer_timer;
    /**
     * Wrapped in a Runnable so the timer thread can hand it to runOnUiThread.
     */
    private final Runnable updateNextPrayerTask = new Runnable() {
        @Override
        public void run() {
            read();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_time);
        // View ids do not follow the row numbers. Row 0 uses button2 and rows 1 to 5 use button9
        // to button13. The fag_color fields hold the *_lay views, and the fag_lay fields hold the
        // *_layo views.
        fag_chan = (Button) findViewById(R.id.button2);
        fag_chan1 = (Button) findViewById(R.id.button9);
        fag_chan2 = (Button) findViewById(R.id.button10);
        fag_chan3 = (Button) findViewById(R.id.button11);
        fag_chan4 = (Button) findViewById(R.id.button12);
        fag_chan5 = (Button) findViewById(R.id.button13);
        close_fag = (RelativeLayout) findViewById(R.id.close_fag);
        fag_color = (RelativeLayout) findViewById(R.id.fag_lay);
        fag_lay = (ConstraintLayout) findViewById(R.id.fad_layo);
        close_fag1 = (RelativeLayout) findViewById(R.id.close_shrooh);
        fag_color1 = (RelativeLayout) findViewById(R.id.shrooh_lay);
        fag_lay1 = (ConstraintLayout) findViewById(R.id.shrook_layo);
        close_fag2 = (RelativeLayout) findViewById(R.id.close_Dhr);
        fag_color2 = (RelativeLayout) findViewById(R.id.dhr_lay);
        fag_lay2 = (ConstraintLayout) findViewById(R.id.dhr_layo);
        close_fag3 = (RelativeLayout) findViewById(R.id.close_asr);
        fag_color3 = (RelativeLayout) findViewById(R.id.asr_lay);
        fag_lay3 = (ConstraintLayout) findViewById(R.id.Asr_layo);
        close_fag4 = (RelativeLayout) findViewById(R.id.close_magrib);
        fag_color4 = (RelativeLayout) findViewById(R.id.magrib_lay);
        fag_lay4 = (ConstraintLayout) findViewById(R.id.magrib_layo);
        close_fag5 = (RelativeLayout) findViewById(R.id.close_isha);
        fag_color5 = (RelativeLayout) findViewById(R.id.isha_lay);
        fag_lay5 = (ConstraintLayout) findViewById(R.id.isha_layo);
        fajr = (TextView) findViewById(R.id.fajrTime);
        shorouk = (TextView) findViewById(R.id.shoroukTime);
        duhr = (TextView) findViewById(R.id.duhrTime);
        asr = (TextView) findViewById(R.id.asrTime);
        maghrib = (TextView) findViewById(R.id.maghribTime);
        ishaa = (TextView) findViewById(R.id.ishaaTime);
        // Starts the service, or restarts it if the flag says it is running, each time the screen
        // is created.
        refreshService();
    }

    @Override
    protected void onStart() {
        super.onStart();
        nextPrayer_timer = new Timer();
        // The first tick runs at once (delay 0), then every 1000 ms at a fixed rate. TimerTask
        // runs on the Timer's own background thread, so the views are only touched through
        // runOnUiThread.
        nextPrayer_timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(updateNextPrayerTask);
            }
        }, 0, 1000L);
    }

    private void read() {

        // Reads the static prayerTimes object directly on every tick. It must already be assigned
        // by the first tick, which comes right after onStart.
        fajr.setText(AthanService.prayerTimes.getFajrFinalTime());
        shorouk.setText(AthanService.prayerTimes.getShorou9FinalTime());
        duhr.setText(AthanService.prayerTimes.getDuhrFinalTime());
        asr.setText(AthanService.prayerTimes.getAsrFinalTime());
        maghrib.setText(AthanService.prayerTimes.getMaghribFinalTime());
        ishaa.setText(AthanService.prayerTimes.getIshaaFinalTime());
    }
    @Override
    protected void onStop() {
        super.onStop();
        // cancel stops further ticks and purge removes the cancelled task from the queue. The null
        // leaves onStart to build a fresh Timer, because a cancelled Timer throws
        // IllegalStateException if scheduled again. Any exception in this block is ignored.
        try {
            nextPrayer_timer.cancel();
            nextPrayer_timer.purge();
            nextPrayer_timer = null;
        } catch (Exception ex) {
        }
    }
    /**
     * Writes the whole UserConfig_ahmed singleton through XmlHandler_ahmed. On any exception it
     * shows the corrupt-config message and calls finish. finish does not end the current method,
     * so the calling handler still goes on to refreshService.
     */
    public void setUserConfignew() {
        try {
            XmlHandler_ahmed.getSingleton().addUserConfig(UserConfig_ahmed.getSingleton1());
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.error_corrupt_user_file_config),Toast.LENGTH_LONG).show();
            finish();
        }
    }
    public void refreshService(){
        // Calling startService on a running service only delivers another start command without
        // creating it again. The stop comes first so the service starts over, and the STARTED flag
        // decides whether a stop is needed.
        if(AthanService.STARTED) {
            stopService(new Intent(this, AthanService.class));
            startService(new Intent(this, AthanService.class));
        }
        else{
            startService(new Intent(this, AthanService.class));}
    }
    /**
     * Opens row 0: its panel and close control are shown, its open button is hidden and its
     * background turns chand. Every other row gets a hidden panel, a hidden close control, a
     * visible open button and the back_groun background, so after this call only row 0 is open.
     */
    public void fag_change(View view) {
        fag_lay.setVisibility(View.VISIBLE);
        close_fag.setVisibility(View.VISIBLE);
        fag_chan.setVisibility(View.GONE);
        fag_color.setBackgroundResource(R.color.chand);
        fag_lay1.setVisibility(View.GONE);
        close_fag1.setVisibility(View.GONE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_color1.setBackgroundResource(R.color.back_groun);
        fag_lay2.setVisibility(View.GONE);
        close_fag2.setVisibility(View.GONE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_color2.setBackgroundResource(R.color.back_groun);
        fag_lay3.setVisibility(View.GONE);
        close_fag3.setVisibility(View.GONE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_color3.setBackgroundResource(R.color.back_groun);
        fag_lay4.setVisibility(View.GONE);
        close_fag4.setVisibility(View.GONE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_color4.setBackgroundResource(R.color.back_groun);
        fag_lay5.setVisibility(View.GONE);
        close_fag5.setVisibility(View.GONE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color5.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Closes row 0 and shows all six open buttons. Other rows' panels are left as they are, which
     * is enough while the change handlers keep only one row open.
     */
    public void fad_close(View view) {
        close_fag.setVisibility(View.GONE);
        fag_lay.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same pattern as fag_change, with row 5 (the isha views) as the row that opens.
     */
    public void fag_change5(View view) {
        fag_lay.setVisibility(View.GONE);
        close_fag.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_color.setBackgroundResource(R.color.back_groun);
        fag_lay1.setVisibility(View.GONE);
        close_fag1.setVisibility(View.GONE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_color1.setBackgroundResource(R.color.back_groun);
        fag_lay2.setVisibility(View.GONE);
        close_fag2.setVisibility(View.GONE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_color2.setBackgroundResource(R.color.back_groun);
        fag_lay3.setVisibility(View.GONE);
        close_fag3.setVisibility(View.GONE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_color3.setBackgroundResource(R.color.back_groun);
        fag_lay4.setVisibility(View.GONE);
        close_fag4.setVisibility(View.GONE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_color4.setBackgroundResource(R.color.back_groun);
        fag_lay5.setVisibility(View.VISIBLE);
        close_fag5.setVisibility(View.VISIBLE);
        fag_chan5.setVisibility(View.GONE);
        fag_color5.setBackgroundResource(R.color.chand);
    }
    /**
     * Same pattern, opening row 4 (the magrib views) and closing the rest.
     */
    public void fag_change4(View view) {
        fag_lay.setVisibility(View.GONE);
        close_fag.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_color.setBackgroundResource(R.color.back_groun);
        fag_lay1.setVisibility(View.GONE);
        close_fag1.setVisibility(View.GONE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_color1.setBackgroundResource(R.color.back_groun);
        fag_lay2.setVisibility(View.GONE);
        close_fag2.setVisibility(View.GONE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_color2.setBackgroundResource(R.color.back_groun);
        fag_lay3.setVisibility(View.GONE);
        close_fag3.setVisibility(View.GONE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_color3.setBackgroundResource(R.color.back_groun);
        fag_lay4.setVisibility(View.VISIBLE);
        close_fag4.setVisibility(View.VISIBLE);
        fag_chan4.setVisibility(View.GONE);
        fag_color4.setBackgroundResource(R.color.chand);
        fag_lay5.setVisibility(View.GONE);
        close_fag5.setVisibility(View.GONE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color5.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same pattern, opening row 3 (the Asr views) and closing the rest.
     */
    public void fag_change3(View view) {
        fag_lay.setVisibility(View.GONE);
        close_fag.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_color.setBackgroundResource(R.color.back_groun);
        fag_lay1.setVisibility(View.GONE);
        close_fag1.setVisibility(View.GONE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_color1.setBackgroundResource(R.color.back_groun);
        fag_lay2.setVisibility(View.GONE);
        close_fag2.setVisibility(View.GONE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_color2.setBackgroundResource(R.color.back_groun);
        fag_lay3.setVisibility(View.VISIBLE);
        close_fag3.setVisibility(View.VISIBLE);
        fag_chan3.setVisibility(View.GONE);
        fag_color3.setBackgroundResource(R.color.chand);
        fag_lay4.setVisibility(View.GONE);
        close_fag4.setVisibility(View.GONE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_color4.setBackgroundResource(R.color.back_groun);
        fag_lay5.setVisibility(View.GONE);
        close_fag5.setVisibility(View.GONE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color5.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same pattern, opening row 2 (the dhr views) and closing the rest.
     */
    public void fag_change2(View view) {
        fag_lay.setVisibility(View.GONE);
        close_fag.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_color.setBackgroundResource(R.color.back_groun);
        fag_lay1.setVisibility(View.GONE);
        close_fag1.setVisibility(View.GONE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_color1.setBackgroundResource(R.color.back_groun);
        fag_lay2.setVisibility(View.VISIBLE);
        close_fag2.setVisibility(View.VISIBLE);
        fag_chan2.setVisibility(View.GONE);
        fag_color2.setBackgroundResource(R.color.chand);
        fag_lay3.setVisibility(View.GONE);
        close_fag3.setVisibility(View.GONE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_color3.setBackgroundResource(R.color.back_groun);
        fag_lay4.setVisibility(View.GONE);
        close_fag4.setVisibility(View.GONE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_color4.setBackgroundResource(R.color.back_groun);
        fag_lay5.setVisibility(View.GONE);
        close_fag5.setVisibility(View.GONE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color5.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same pattern, opening row 1 (the shrook views) and closing the rest.
     */
    public void fag_change1(View view) {
        fag_lay.setVisibility(View.GONE);
        close_fag.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_color.setBackgroundResource(R.color.back_groun);
        fag_lay1.setVisibility(View.VISIBLE);
        close_fag1.setVisibility(View.VISIBLE);
        fag_chan1.setVisibility(View.GONE);
        fag_color1.setBackgroundResource(R.color.chand);
        fag_lay2.setVisibility(View.GONE);
        close_fag2.setVisibility(View.GONE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_color2.setBackgroundResource(R.color.back_groun);
        fag_lay3.setVisibility(View.GONE);
        close_fag3.setVisibility(View.GONE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_color3.setBackgroundResource(R.color.back_groun);
        fag_lay4.setVisibility(View.GONE);
        close_fag4.setVisibility(View.GONE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_color4.setBackgroundResource(R.color.back_groun);
        fag_lay5.setVisibility(View.GONE);
        close_fag5.setVisibility(View.GONE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color5.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same as fad_close, for row 1: hides its panel and close control, shows every open button and
     * resets its background.
     */
    public void fad_close1(View view) {
        fag_lay1.setVisibility(View.GONE);
        close_fag1.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color1.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same as fad_close, for row 2.
     */
    public void fad_close2(View view) {
        fag_lay2.setVisibility(View.GONE);
        close_fag2.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color2.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same as fad_close, for row 3.
     */
    public void fad_close3(View view) {
        fag_lay3.setVisibility(View.GONE);
        close_fag3.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color3.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same as fad_close, for row 4.
     */
    public void fad_close4(View view) {
        fag_lay4.setVisibility(View.GONE);
        close_fag4.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color4.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Same as fad_close, for row 5.
     */
    public void fad_close5(View view) {
        fag_lay5.setVisibility(View.GONE);
        close_fag5.setVisibility(View.GONE);
        fag_chan.setVisibility(View.VISIBLE);
        fag_chan1.setVisibility(View.VISIBLE);
        fag_chan2.setVisibility(View.VISIBLE);
        fag_chan3.setVisibility(View.VISIBLE);
        fag_chan4.setVisibility(View.VISIBLE);
        fag_chan5.setVisibility(View.VISIBLE);
        fag_color5.setBackgroundResource(R.color.back_groun);
    }
    /**
     * Adds one to row 0's num1. The stored string must parse as a decimal integer, or
     * Integer.parseInt throws NumberFormatException, and no upper bound is applied. Example: num1
     * "3" parses to 3, x becomes 4, "4" is stored, then the config is saved and the service
     * restarted.
     */
    public void fag_up(View view) {
        // The value is read through the static getter and written through the getSingleton1
        // instance.
        x= Integer.parseInt(UserConfig_ahmed.getnum1());
        x++;
        UserConfig_ahmed.getSingleton1().setnum1(String.valueOf(x));

        // Saving comes before refreshService, so the write has finished by the time the service is
        // stopped and started.
        setUserConfignew();
        refreshService();
    }
    /**
     * Subtracts one from num1. Nothing stops negative values: from "0" it stores "-1".
     */
    public void fag_w(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum1());
        x--;
        UserConfig_ahmed.getSingleton1().setnum1(String.valueOf(x));
        setUserConfignew();
        refreshService();
    }
    /**
     * Stores "0" without parsing, so it works whatever the current num1 string is.
     */
    public void fag_reset(View view) {
        UserConfig_ahmed.getSingleton1().setnum1("0");
        setUserConfignew();
        refreshService();

    }
    /**
     * Row 1 works on num2 the same way: fag_u1 adds one, fag_w1 subtracts one and fag_reset1
     * stores "0", each followed by a save and a service restart.
     */
    public void fag_u1(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum2());
        x++;
        UserConfig_ahmed.getSingleton1().setnum2(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    public void fag_w1(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum2());
        x--;
        UserConfig_ahmed.getSingleton1().setnum2(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    public void fag_reset1(View view) {
        UserConfig_ahmed.getSingleton1().setnum2("0");
        setUserConfignew();
        refreshService();

    }
    /**
     * Row 2 works on num3 with fag_u2, fag_w2 and fag_reset2, following the same read, step,
     * store, save and restart order.
     */
    public void fag_u2(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum3());
        x++;
        UserConfig_ahmed.getSingleton1().setnum3(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    public void fag_w2(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum3());
        x--;
        UserConfig_ahmed.getSingleton1().setnum3(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    public void fag_reset2(View view) {
        UserConfig_ahmed.getSingleton1().setnum3("0");
        setUserConfignew();
        refreshService();

    }
    /**
     * Row 3 works on num4. Its decrement handler is named fag_d3 rather than following the w
     * pattern of the other rows.
     */
    public void fag_u3(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum4());
        x++;
        UserConfig_ahmed.getSingleton1().setnum4(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    /**
     * Example: num4 "1" parses to 1, x becomes 0 and "0" is stored before the save and restart.
     */
    public void fag_d3(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum4());
        x--;
        UserConfig_ahmed.getSingleton1().setnum4(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    public void fag_reset3(View view) {
        UserConfig_ahmed.getSingleton1().setnum4("0");
        setUserConfignew();
        refreshService();

    }
    /**
     * Row 4 works on num5 with fag_u4, fag_w4 and fag_reset4.
     */
    public void fag_u4(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum5());
        x++;
        UserConfig_ahmed.getSingleton1().setnum5(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    public void fag_w4(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum5());
        x--;
        UserConfig_ahmed.getSingleton1().setnum5(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    public void fag_reset4(View view) {
        UserConfig_ahmed.getSingleton1().setnum5("0");
        setUserConfignew();
        refreshService();

    }
    /**
     * Row 5 works on num6. Example: num6 "-1" parses to -1, x becomes 0 and "0" is stored.
     */
    public void fag_u5(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum6());
        x++;
        UserConfig_ahmed.getSingleton1().setnum6(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    public void fag_w5(View view) {
        x= Integer.parseInt(UserConfig_ahmed.getnum6());
        x--;
        UserConfig_ahmed.getSingleton1().setnum6(String.valueOf(x));

        setUserConfignew();
        refreshService();
    }
    /**
     * Resets row 5 to "0", then saves and restarts like every other reset.
     */
    public void fag_reset5(View view) {
        UserConfig_ahmed.getSingleton1().setnum6("0");
        setUserConfignew();
        refreshService();

    }
}

/*
 * Runs the full-screen alert that plays a call to prayer, a Ramadan maghrib sequence, an Eid sound
 * or a suhoor alarm ringtone, chosen by the nextPrayerCode extra, while it shows the day's prayer
 * times, both dates and a stored temperature. onCreate reads the extras, records the current music
 * volume in currvol and sets stream volumes from user settings. It then wires completion listeners
 * on three MediaPlayers and starts the right sound. The listeners, the stop button, back, the two
 * broadcast receivers and the suhoor timer all lead to finish(), often through an interstitial ad
 * shown at zero music volume. onStop restores currvol, and onResume and onPause re-apply or zero
 * the music volume while the screen stays up.
 */
package activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import classes.AthanService;
import classes.Azkarservice;
import classes.Function;
import classes.HijriTime;
import classes.MiladiTime;
import classes.ShakerService;
import classes.UserConfig;
import classes.UserConfig_ahmed;
import classes.XmlHandler;
import classes.XmlHandler_ahmed;
import classes.sevices_running;
import classes.sevices_running_goma;

import com.electronicmoazen.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also serves as the rewarded-ad listener. Of those callbacks, only onRewardedVideoAdClosed has a
 * body: it restores the music volume and closes the screen.
 */
public class Athan_Activity extends Activity implements RewardedVideoAdListener {

	private TextView duhr;
	private TextView maghrib;
	private LinearLayout lin;
	private TextView shorouk;
	private TextView ishaa;
	private TextView fajr;
	private TextView asr;
	private TextView athan_label;
	private TextView currentTemperatureField ;
	private Button stop_athan_button;
	private TextView location_country;
	private TextView location_city;
	private Typeface tf;
	/**
	 * Calendar.DAY_OF_WEEK taken at creation, from 1 for Sunday to 7 for Saturday. It picks the
	 * weekday branch for dhuhr and the weekday label to colour red.
	 */
	int day;
	private String city;
	private String country;
	private String latitude ;
	private String athanType;
	private String longitude;
	/**
	 * mediaPlayer plays the main athan and the Eid sound. mediaPlayer1 plays the Ramadan opening
	 * sound that comes before the maghrib athan. mediaPlayer2 plays the sound that follows that
	 * athan.
	 */
	private MediaPlayer mediaPlayer ;
	private MediaPlayer mediaPlayer1 ;
	private MediaPlayer mediaPlayer2 ;
	private Vibrator vibrator;
	private Timer timer ;
	private TimerTask timerTask;
	TextView athan_value;
	private TextView miladi_label;
	private TextView hijri_label;
	String part2;
	/**
	 * Read from the launching intent. The values are 1020 to 1025 for the prayer slots named in
	 * the switch comments, 1060 for Eid and 1070 for suhoor. It stays 0 when the extra is missing,
	 * and then no case in any switch matches.
	 */
	private int nextPrayerCode;
	Calendar calendar;
	/**
	 * Set to 1 only for dhuhr, asr, maghrib, ishaa and fajr. Together with getDuhr_athan equal to
	 * "1", it decides whether Azkarservice is started when the athan ends, is stopped or is backed
	 * out of.
	 */
	int isPrayerAthan;
	private AudioManager manager;
	/**
	 * Tells playAthan which stored reciter key to read. 1 reads getus1 (fajr), 2 reads getus2
	 * (dhuhr), 3 reads getus3 (asr and shurooq), 4 and 104 read getus4 (maghrib), and 5 reads
	 * getus5 (ishaa). 104 marks the maghrib athan that follows the Ramadan opening sound.
	 */
	int m_ref;
	/**
	 * Asset file name that playAthan opens. It keeps its last value when no mapping matches.
	 */
	String athan;
	/**
	 * Key stored in the user settings before playAthan maps it to a file name. onResume also uses
	 * it to check for the "silance" setting.
	 */
	String athank;
	/**
	 * Ring-stream volume at creation, copied into val9 and saved before any branch below sets the
	 * ring stream to 0.
	 */
	int cur;
	AudioManager audioManager;
	/**
	 * Music-stream volume captured before this screen changes it. Exit paths, ad-close listeners
	 * and onStop set STREAM_MUSIC back to this level.
	 */
	int currvol;
	/**
	 * Number of five-minute suhoor rounds that have finished. The third one closes the screen.
	 */
	int ringCount ;
	TextView weekdayLabelSunday;
	TextView weekdayLabelMonday;
	TextView weekdayLabelTuesday;
	TextView weekdayLabelWednesday;
	TextView weekdayLabelThursday;
	TextView weekdayLabelFriday;
	TextView weekdayLabelSaturday;
	TextView weekdayLabelExtra;
	Uri notification ;
	Ringtone ringtone;
	private NotificationManager mNotificationManager;
	Intent intent;
	/**
	 * Highest music volume. It is used for Eid when no numeric level is saved, and always for the
	 * Ramadan opening sound.
	 */
	int maxVolume ;
	private RewardedVideoAd mRewardedVideoAd;
	int unusedFlag;
	InterstitialAd interstitialAd;
	InterstitialAd interstitialAd2;
	TextView hiddenLabel1;
	TextView hiddenLabel2;
	/**
	 * Five-minute countdown that playAthan6 creates. It stays null until then, which is why
	 * onDestroy checks it before cancelling.
	 */
	CountDownTimer suhoorTimer;
	private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
	private String language;
	private int counter=0 ; 
	public static String OPEN_WEATHER_MAP_API ;
	/**
	 * Set to true in onCreate, onStop, onBackPressed and both receivers. This class never sets it
	 * back to false.
	 */
	public static boolean STARTED = false;

	
	/**
	 * Registered in onCreate for the action "com.helloa.action". It restores the music volume,
	 * stops the three players, the vibrator, the timer and the ringtone, and then closes with no
	 * ad.
	 */
	BroadcastReceiver receiver2 = new BroadcastReceiver(){
	    @Override
	    public void onReceive(Context context, Intent intent) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

			 STARTED = true;
	    	    if(mediaPlayer1.isPlaying()){
	    	    	mediaPlayer1.stop();
	    	    }
	    	    if(mediaPlayer2.isPlaying()){
	    	    	mediaPlayer2.stop();
	    	    }
	    	    if(mediaPlayer.isPlaying()){
	    	    	mediaPlayer.stop();
	    	    }  
	    	    if(vibrator != null){
		    	   vibrator.cancel();
	    	    }
	    	    if(timer != null){
	    	    	timer.cancel();
	    	    	timer.purge();
	    	    }
	    	    if(timerTask !=null){
	    	    	timerTask.cancel();
	    	    }
	    	    // Only playAthan6 starts the ringtone, and it creates suhoorTimer right after, so
	    	    // the timer exists whenever the ringtone is found playing.
	    	    if (ringtone.isPlaying()) {
	    	    	ringtone.stop();
	    	    	suhoorTimer.cancel();
	    	    }
		    	 finish(); 
	    }
	};
	/**
	 * Registered in onCreate for the action "com.helloa_ads.action". It stops everything the same
	 * way but leaves the suhoor timer to onStop and onDestroy. It then shows the interstitial if
	 * one is loaded, or finishes at once.
	 */
	BroadcastReceiver receiver3 = new BroadcastReceiver(){
	    @Override
	    public void onReceive(Context context, Intent intent) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

			 STARTED = true;
	    	    if(mediaPlayer1.isPlaying()){
	    	    	mediaPlayer1.stop();
	    	    }
	    	    if(mediaPlayer2.isPlaying()){
	    	    	mediaPlayer2.stop();
	    	    }
	    	    if(mediaPlayer.isPlaying()){
	    	    	mediaPlayer.stop();
	    	    }  
	    	    if(vibrator != null){
		    	   vibrator.cancel();
	    	    }
	    	    if(timer != null){
	    	    	timer.cancel();
	    	    	timer.purge();
	    	    }
	    	    if(timerTask !=null){
	    	    	timerTask.cancel();
	    	    }
		       	if(ringtone.isPlaying()){
		       		ringtone.stop();
		       	}
		       	if(interstitialAd.isLoaded()){
   				    // Music is muted while the ad plays, so any sound the ad makes and the
   				    // restored athan level do not overlap.
   				    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
   				    interstitialAd.show(); 
					// The close listener is attached after show(). When the ad closes it restores
					// currvol and only then finishes the screen.
					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
   						    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

		   			    	finish();			
		   				}
		   			});	
				}else{
					finish();			
				}	 
	    }
	};

	/**
	 * Saves the UserConfig_ahmed singleton through XmlHandler_ahmed. If that throws, a
	 * corrupt-config message appears and finish() is requested, though the caller's code keeps
	 * running after this returns.
	 */
	public void setUserConfignew() {
    	try {
			XmlHandler_ahmed.getSingleton().addUserConfig(UserConfig_ahmed.getSingleton1());
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_corrupt_user_file_config), Toast.LENGTH_LONG).show();
			finish();
		}
	} 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.athan_activity);
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
   	    manager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// The ring volume is read before any branch below mutes STREAM_RING, so val9 holds the
		// level the user had.
		cur = manager.getStreamVolume(AudioManager.STREAM_RING);		
    	UserConfig_ahmed.getSingleton1().setval9(String.valueOf(cur));	
   	    setUserConfignew();
   	    // The default alarm ringtone. Only the suhoor alarm in playAthan6 plays it.
   	    notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        // Captured before any setStreamVolume on STREAM_MUSIC in this method, so currvol is the
        // level the screen found on arrival.
        currvol= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    intent = new Intent(this, Azkarservice.class); 
	    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		STARTED = true;

		calendar = Calendar.getInstance();
		day = calendar.get(Calendar.DAY_OF_WEEK);
		// Lets this window appear over the lock screen when the alert starts.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		athan_value =  (TextView) findViewById(R.id.textView55);
		
	    IntentFilter filter = new IntentFilter();
	    filter.addAction("com.helloa.action");
	    registerReceiver(receiver2, filter);

	    // When there are no extras, nextPrayerCode stays 0, and language and athanType stay null.
	    Bundle localBundle = getIntent().getExtras();
		if (localBundle != null) {
			nextPrayerCode = localBundle.getInt("nextPrayerCode");
			language = localBundle.getString("language");	
			athanType = localBundle.getString("athanType");
 		}
 	     IntentFilter filter2 = new IntentFilter();
		 filter2.addAction("com.helloa_ads.action");
		 registerReceiver(receiver3, filter2);
	    
        // Ads are set up and loaded at creation so that an interstitial may be ready when a sound
        // ends. Every use checks isLoaded() and falls back to finishing directly.
        MobileAds.initialize(this, "ADMOB_APP_ID"); 

		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		mRewardedVideoAd.loadAd("ADMOB_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());	
		hiddenLabel2 = (TextView) findViewById(R.id.textView15);
 	    hiddenLabel1 = (TextView) findViewById(R.id.textView8);
	        // This interstitial is the one shown on every ad-backed exit path.
	        interstitialAd = new InterstitialAd(this); 
	        interstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
	        AdRequest adRequest = new AdRequest.Builder().build();
	        interstitialAd.loadAd(adRequest);
	        
	        interstitialAd2 = new InterstitialAd(this); 
	        interstitialAd2.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID_2");
	        AdRequest adRequest2 = new AdRequest.Builder().build();
    	    lin = (LinearLayout) findViewById(R.id.as25);				

 	    currentTemperatureField = (TextView) findViewById(R.id.tempdegact2);
		fajr = (TextView)findViewById(R.id.fajrTime);
		shorouk = (TextView)findViewById(R.id.shoroukTime);
		duhr =(TextView)findViewById(R.id.duhrTime);
		asr =(TextView)findViewById(R.id.asrTime);
		maghrib = (TextView)findViewById(R.id.maghribTime);
	    ishaa = (TextView)findViewById(R.id.ishaaTime);

		weekdayLabelSunday = (TextView)findViewById(R.id.textView31);
		weekdayLabelMonday = (TextView)findViewById(R.id.textView28);
		weekdayLabelTuesday = (TextView)findViewById(R.id.textView27);
		weekdayLabelWednesday = (TextView)findViewById(R.id.textView36);
		weekdayLabelThursday = (TextView)findViewById(R.id.textView37);
		weekdayLabelFriday = (TextView)findViewById(R.id.textView38);
		weekdayLabelSaturday = (TextView)findViewById(R.id.textView42);

 	    // The players start empty. playAthan, playAthan5, playAthan1 and playAthan2 each load an
 	    // asset into their own player.
 	    mediaPlayer = new MediaPlayer();
 	    mediaPlayer1 = new MediaPlayer();
 	   mediaPlayer2 = new MediaPlayer();
 	  longitude = UserConfig.getSingleton().getLongitude();
	    latitude = UserConfig.getSingleton().getLatitude();
 	    location_country = (TextView) findViewById(R.id.location_country);
 	    location_city = (TextView) findViewById(R.id.location_city);
	    	
		// Times come from the static prayerTimes object held by AthanService and are shown as
		// already-formatted strings.
		fajr.setText(AthanService.prayerTimes.getFajrFinalTime());
		shorouk.setText(AthanService.prayerTimes.getShorou9FinalTime());
		duhr.setText(AthanService.prayerTimes.getDuhrFinalTime());
		asr.setText(AthanService.prayerTimes.getAsrFinalTime());
		maghrib.setText(AthanService.prayerTimes.getMaghribFinalTime());
		ishaa.setText(AthanService.prayerTimes.getIshaaFinalTime());
		miladi_label = (TextView) findViewById(R.id.miladi_time);
		hijri_label = (TextView) findViewById(R.id.hijri_time);
		
		country = UserConfig.getSingleton().getCountry();
		city = UserConfig.getSingleton().getCity();
		
		// The location texts are filled only when getIshaa_athan is not "10". Otherwise they keep
		// the layout's text.
		if(!UserConfig.getSingleton().getIshaa_athan().equalsIgnoreCase("10")){
			location_country.setText(city + " ");
			location_city.setText(country);
		}
		// If either date builder throws IOException, both labels are blanked, which leaves part2
		// empty below.
		try {
			miladi_label.setText(new  MiladiTime(Calendar.getInstance(),getApplicationContext()).getMiladiTime());
			hijri_label.setText(new  HijriTime(Calendar.getInstance(),getApplicationContext()).getHijriTime());
		} catch (IOException e) {
			miladi_label.setText("");
			hijri_label.setText("");
		}
		// part2 is the second space-separated token of the hijri text, or empty when the date could
		// not be made. It is compared with the Ramadan month name in Arabic and English to switch
		// the maghrib flow.
		String x = hijri_label.getText().toString();
		// hijri month name
        part2 = x.isEmpty() ? "" : x.split(" ")[1];
		// The Handler is created on the UI thread, so one second after creation the check runs
		// there. If IncomingCall.STARTEDazan is set at that moment, the music stream is muted.
		this.runOnUiThread(new Runnable() {
			public void run() {
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(IncomingCall.STARTEDazan){
							audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
        				}
						}
				}, 1000);
			}
		});
    	// Second step of the Ramadan maghrib chain. When the opening sound ends, m_ref becomes 104
    	// and playAthan starts the maghrib athan on mediaPlayer.
    	mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
   	          public void onCompletion(MediaPlayer mp) {
   	       	   m_ref = 104;
   	       	   playAthan();
   	          }
    	});
    	// Last step of the Ramadan chain. When the closing sound ends, the interstitial is shown
    	// at zero volume and the screen closes on ad close. With no ad loaded, currvol is restored
    	// and the screen closes at once.
    	mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
   	          public void onCompletion(MediaPlayer mp) {
   	        	  
 		   			if(interstitialAd.isLoaded()){
    					interstitialAd.show(); 
   					    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);

   					    
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								super.onAdClosed();
	    						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

			   			    	finish();			
			   				}
		   			});	
					}else{
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

		    			finish();
					}	 
   	    }
	
    	});
      	// Runs when the main athan or the Eid sound ends. Every code ends in the same ad-or-finish
      	// step except maghrib in Ramadan with val1 set to "1", which hands over to playAthan2
      	// instead.
      	mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
   	          public void onCompletion(MediaPlayer mp) {
   	        	switch (nextPrayerCode){
	         	case 1020: // shrook
	    			if(interstitialAd.isLoaded()){
	   				    interstitialAd.show(); 
					    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								super.onAdClosed();
	    						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
			   			    	finish();			
			   				}
		   			});	
					}else{
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    			finish();
					}	
	         	break;
		         	case 1021: // dhour
	    			if(interstitialAd.isLoaded()){
	   				    interstitialAd.show(); 
					    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								super.onAdClosed();
	    						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
			   			    	finish();			
			   				}
		   			});	
					}else{
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    			finish();
					}	
	         	break;
		         case 1022: // asr
	    			if(interstitialAd.isLoaded()){
	   				    interstitialAd.show(); 
					    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								super.onAdClosed();
	    						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
			   			    	finish();			
			   				}
		   			});	
					}else{
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    			finish();
					}	
		         break;
		         case 1023: // maghrib
 			    	// The month is compared against both spellings, ignoring case. part2 may have
 			    	// been refreshed by onResume since onCreate.
 			    	if(part2.equalsIgnoreCase("رمضان")||part2.equalsIgnoreCase("Ramadan")){
		        			// val1 equal to "1" keeps the screen open for the closing sound on
		        			// mediaPlayer2. That player's completion listener then runs the exit.
		        			if(UserConfig_ahmed.getSingleton1().getval1().equalsIgnoreCase("1")){
		        				playAthan2();
		        			}else{
	 			    			if(interstitialAd.isLoaded()){
					 				interstitialAd.show(); 
							    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
									interstitialAd.setAdListener(new AdListener() {
										@Override
										public void onAdClosed() {
											super.onAdClosed();
					    					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
					    					finish();
										}
					   			});	
								}else{
									audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
					    			finish();
								}
		        			}
 			    	}else{
		    			if(interstitialAd.isLoaded()){
		   				    interstitialAd.show(); 
						    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);

							interstitialAd.setAdListener(new AdListener() {
								@Override
								public void onAdClosed() {
									super.onAdClosed();
		    						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    						finish();
				   			}
		   			});	
					}else{
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

						finish();
					}} 
		         break;
		         case 1024: // ishaa
	    			if(interstitialAd.isLoaded()){
	   				    interstitialAd.show(); 
					    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								super.onAdClosed();
	    						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
			   			    	finish();			
			   				}
		   			});	
					}else{
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    			finish();
					}	
		         break;
		         case 1025: // fajr
	    			if(interstitialAd.isLoaded()){
	   				    interstitialAd.show(); 
					    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								super.onAdClosed();
	    						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
			   			    	finish();			
			   				}
		   			});	
					}else{
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    			finish();
					}	
		         break;
		         case 1060 : // eid al fetr
		        	 if(interstitialAd.isLoaded()){
		   				    interstitialAd.show(); 
				    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
							interstitialAd.setAdListener(new AdListener() {
								@Override
								public void onAdClosed() {
									super.onAdClosed();
				    		    	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

		   			    		    finish();
		   				}
		   			});	
					}else{
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    			finish();
					}	break;
		         case 1070 : // suhoor alarm
		        	 if(interstitialAd.isLoaded()){
			    			interstitialAd.show(); 
				    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
							interstitialAd.setAdListener(new AdListener() {
								@Override
								public void onAdClosed() {
									super.onAdClosed();
				    					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

		   			    			finish();
		   				}
		   			});
				}else{
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);

					finish();
				}	
    			break;			
	          }
   	    	// Runs after the switch for any code, so for a Ramadan maghrib that went on to
   	    	// playAthan2, Azkarservice starts while the closing sound is still playing.
   	    	if(isPrayerAthan == 1 && UserConfig.getSingleton().getDuhr_athan().equals("1")){
	            	startService(new Intent(getApplication(), Azkarservice.class)); 
             }
 	    	// Moves the finished player to the stopped state, so isPlaying() reads false on later
 	    	// stop paths.
 	    	mp.stop();
   	    }});


		athan_label = (TextView)findViewById(R.id.athan_label);
		stop_athan_button = (Button) findViewById(R.id.stop_athan);
		// Stays empty for codes not handled below, and the heading is then blank.
		String actualAthanTime = "";
		// Each case highlights its time, sets volumes and m_ref, and starts a sound only when
		// athanType equals "athan", ignoring case. Any other athanType shows the screen silently.
		switch (nextPrayerCode){
        	case 1020: // shrook
        		actualAthanTime = getResources().getString(R.string.shrook1);
			  	shorouk.setTextColor(Color.WHITE);
				// Shurooq mutes music before playAthan, so the athan plays at volume 0 unless
				// something raises it. onResume also sets 0 for this code.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
				if(athanType.equalsIgnoreCase("athan")){
				   m_ref = 3;
				   playAthan();
				}			
			break;
        	case 1021: // dhour
        		actualAthanTime = getResources().getString(R.string.dhour1);
	    		duhr.setTextColor(Color.WHITE);
				isPrayerAthan = 1;
				// The dhuhr reciter key is chosen the same way on every weekday. Only the volume
				// handling differs by day.
				m_ref=2;
	    		switch(day){
		    		case Calendar.SUNDAY :
		    		    // getMaghrib_athan holds either "athan", meaning leave the volume alone,
		    		    // or a volume index parsed with Integer.parseInt. For example, "9" sets
		    		    // STREAM_MUSIC to 9. All prayer codes use it.
		    		    if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		    		    	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    		    }
		    		    // val7 is parsed as an int. Above 5, and only when sevices_running is not
		    		    // yet running, that service starts and the ring stream drops to 0. For
		    		    // example, "6" passes and "5" does not.
		    		    if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
		    		    	startService(new Intent(getApplication(), sevices_running.class)); 
		    		    	manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
	            	    }

		    		break;
		    		case Calendar.MONDAY :
		    		     if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		    		    	 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    		     }
		    		     if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
		    		    	 manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		    	 startService(new Intent(getApplication(), sevices_running.class)); 
	            	     }
		    		break;
		    		case Calendar.TUESDAY:
		    		     if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		    		    	 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    		     }
		    		     if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
		    		    	 manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		    	 startService(new Intent(getApplication(), sevices_running.class)); 
	            	     }
		    		break;
		    		case Calendar.WEDNESDAY:
		    		     if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		    		    	 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    		     }
		    		     if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
		    		    	 manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		    	 startService(new Intent(getApplication(), sevices_running.class)); 
	            	     }
		    		 break;
		    		case Calendar.THURSDAY:
		    		     if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		    		    	 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    		     }
		    		     if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
		    		    	 manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		    	 startService(new Intent(getApplication(), sevices_running.class)); 
	            	     }
		    		break;
		    		// Friday uses getAsr_athan instead of val7. "7" is greater than 5, so music
		    		// goes to 0 and sevices_running_goma starts once, guarded by its flag. "3"
		    		// falls back to the saved music level. "athan" changes nothing.
		    		case Calendar.FRIDAY :
		    			if(!UserConfig.getSingleton().getAsr_athan().equalsIgnoreCase("athan")){
		    				if(Integer.parseInt(UserConfig.getSingleton().getAsr_athan()) > 5){
			    		    	 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
		    				     if(!sevices_running_goma.running_STARTED_goma){
		    				    	 manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    				    	 startService(new Intent(getApplication(), sevices_running_goma.class)); 
		    				     }
		    				}else{
		    					if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		    		    	 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    					}
		    				}
		    			}
		    		break;
		    		case Calendar.SATURDAY :
		    		     if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		    		    	 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    		     }
		    		if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
		    		    	 manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		    	 startService(new Intent(getApplication(), sevices_running.class)); 
	            	     }
		    		break;
		    		}
	    		// Dhuhr plays after the weekday branch, so the athan starts with the volume that
	    		// branch chose.
	    		if(athanType.equalsIgnoreCase("athan")){
					playAthan();
				}			 
    		    break;	
        	case 1022: // asr
        		actualAthanTime = getResources().getString(R.string.asr1);
            	asr.setTextColor(Color.WHITE);
				isPrayerAthan=1;
	    		if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
	    		}
	    		if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
	    			manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		startService(new Intent(getApplication(), sevices_running.class)); 
     	    	}
	    		// Asr shares m_ref 3 with shurooq, so both read the getus3 key.
	    		if(athanType.equalsIgnoreCase("athan")){
				   m_ref = 3;
				   playAthan();
				}			
            	break;	
        	case 1023: // maghrib
        		actualAthanTime = getResources().getString(R.string.maghrib1);
            	isPrayerAthan=1;
            	maghrib.setTextColor(Color.WHITE);
	    		if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
	    		}	
	    		if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
	    			manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		startService(new Intent(getApplication(), sevices_running.class)); 
	    		}	
            	
		        	// In Ramadan, num9 equal to "1" plays the opening sound even when athanType is
		        	// not "athan". The athan then follows from mediaPlayer1's completion with
		        	// m_ref 104. Full trace with num9 and val1 both "1": mmee.wav, then the getus4
		        	// athan, then n7.mp3, then the ad or finish.
		        	if(part2.equalsIgnoreCase("رمضان")||part2.equalsIgnoreCase("Ramadan")){	
		        		if(UserConfig_ahmed.getSingleton1().getnum9().equalsIgnoreCase("1")){
		        			 m_ref = 104;  
		        			 playAthan1();	
		        		}else{ 
				     	    if(athanType.equalsIgnoreCase("athan")){
       		              	    m_ref = 104;  
				     	    	playAthan();
	   			     	    }			
		        		}
   			     	    
		        	}else{
		        	    if(athanType.equalsIgnoreCase("athan")){
			        	    // Outside Ramadan, maghrib uses m_ref 4, which reads getus4 without
			        	    // the 104 remapping.
			        	    m_ref = 4;  
	                  		playAthan();
		   	     	    }			
		        	}

		   	     	    
	        break;
        	case 1024: // ishaa
        		actualAthanTime = getResources().getString(R.string.isha1);
            	ishaa.setTextColor(Color.WHITE);
				isPrayerAthan = 1;
        		m_ref = 5;

	    		if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
	    		}	
	    		if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
	    			manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		startService(new Intent(getApplication(), sevices_running.class)); 
	    		}	
        	    if(athanType.equalsIgnoreCase("athan")){
				   playAthan();
				}			

        	break;
        	case 1025: // fajr
               actualAthanTime = getResources().getString(R.string.fajr1);
        		fajr.setTextColor(Color.WHITE);
				isPrayerAthan=1;
				m_ref=1;
	    		if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
	    		}	
	    		if(Integer.parseInt(UserConfig_ahmed.getSingleton1().getval7()) > 5 && !sevices_running.running_STARTED){
	    			manager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		    		startService(new Intent(getApplication(), sevices_running.class)); 
	    		}	
        	    if(athanType.equalsIgnoreCase("athan")){
				   playAthan();
				}			
			break;
        	// Eid uses the saved numeric level, or the maximum when the setting is "athan".
        	// isPrayerAthan stays 0, so no Azkarservice start follows.
        	case 1060: // eid al fetr
        		actualAthanTime = getString(R.string.eid_alfetr);
        		
        		if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
	    		}
        		else {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume,0);
        		}	
                if(athanType.equalsIgnoreCase("athan")){
				   playAthan5();
				}			
                
        		break; 
         	// The suhoor alarm changes no volume here and uses the ringtone rather than a
         	// MediaPlayer.
         	case 1070: // suhoor alarm
        		actualAthanTime =    getString(R.string.alarm_soohoor);
                if(athanType.equalsIgnoreCase("athan")){
   	       		   playAthan6();
   				}			
        		break;
        		}
        athan_label.setText(actualAthanTime);
		stop_athan_button.setText(getResources().getString(R.string.stopathan));
		// Stop button. All three players are stopped here, so the Ramadan chain cannot start the
		// athan after the screen closed. The ringtone is left to onStop.
		stop_athan_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				   // currvol is restored both before and after the stops. The stop order runs from
				   // mediaPlayer1 through the main player to the timers.
				   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    	    if(mediaPlayer1.isPlaying()){
		    	    	mediaPlayer1.stop();
		    	    }
		    	    if(mediaPlayer2.isPlaying()){
		    	    	mediaPlayer2.stop();
		    	    }
		    	    if(mediaPlayer.isPlaying()){
		    	    	mediaPlayer.stop();
		    	    }
		    	    if(vibrator != null){
			    	   	vibrator.cancel();
 		    	    }
		    	    if(timer != null){
		    	    	timer.cancel();
		    	    	timer.purge();
		    	    }
		    	    if(timerTask != null){
		    	    	timerTask.cancel();
		    	    }
    			    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
 		    	    if(isPrayerAthan == 1 && UserConfig.getSingleton().getDuhr_athan().equals("1")){
		            	startService(new Intent(getApplication(), Azkarservice.class)); 
 		             }
		    	    finish();	
			}});
	
    	// getFajr_athan holds the temperature text stored by the weather callback below, or
    	// "athan". Any other value hides the two labels and shows the temperature row instead.
    	if(!UserConfig.getSingleton().getFajr_athan().equalsIgnoreCase("athan")){
   			hiddenLabel2.setVisibility(View.GONE);
   			hiddenLabel1.setVisibility(View.GONE);
 			lin.setVisibility(View.VISIBLE);
 			currentTemperatureField.setText(UserConfig.getSingleton().getFajr_athan());
    	}

		// Today's weekday label is painted red, using the day read at creation.
		switch (day){
    	case Calendar.SUNDAY:
               weekdayLabelSunday.setTextColor(getResources().getColor(R.color.red));
    	break;
    	case Calendar.MONDAY:
       	    weekdayLabelMonday.setTextColor(getResources().getColor(R.color.red));
    	break;	
    	case Calendar.TUESDAY:
        	weekdayLabelTuesday.setTextColor(getResources().getColor(R.color.red));
    	break;	
    	case Calendar.WEDNESDAY:
        	weekdayLabelWednesday.setTextColor(getResources().getColor(R.color.red));
    	break;
    	case Calendar.THURSDAY:
        	weekdayLabelThursday.setTextColor(getResources().getColor(R.color.red));
    	break;	
    	case Calendar.FRIDAY:
        	weekdayLabelFriday.setTextColor(getResources().getColor(R.color.red));
    	break;	
    	case Calendar.SATURDAY:
        	weekdayLabelSaturday.setTextColor(getResources().getColor(R.color.red));
    	break;	
    	}    		
    	
  	    // A latitude of exactly "10" hides both location labels.
  	    if(UserConfig.getSingleton().getLatitude().equalsIgnoreCase("10")){
			location_country.setVisibility(View.INVISIBLE);
 			location_city.setVisibility(View.INVISIBLE);
  	    }
    	// Weather is fetched from the saved latitude and longitude unless the latitude equals this
    	// fixed string. In that case the location labels are hidden instead.
    	if(!UserConfig.getSingleton().getLatitude().equalsIgnoreCase("31.232128")){
	    	 Function.WeatherTask weatherTask =new Function.WeatherTask(new Function.AsyncResponse() {
	 	 		@Override
	 	 		public void processFinish(String weather_city, String weather_description, String weather_temperature, String weather_humidity, String weather_pressure, String weather_updatedOn, String weather_iconText, String sun_rise) {
	 	 			// The default locale is "en" while the temperature is stored, and is then set
	 	 			// back to the saved language. After that the settings are written with
	 	 			// setUserConfig and AthanService is restarted. The new temperature shows the
	 	 			// next time this screen is created.
	 	 			setDefaultLanguage("en");
	    	    	UserConfig.getSingleton().setFajr_athan(weather_temperature);
	  	    	    setDefaultLanguage(UserConfig.getSingleton().getLanguage());
	 	    	    setUserConfig();
	 	    	    refreshService();
	                }	 	
	 	 		});
	 	 	     weatherTask.execute(new String[]{UserConfig.getSingleton().getLatitude(), UserConfig.getSingleton().getLongitude()});
	    	}else{
		  	    location_country.setVisibility(View.INVISIBLE);
	 		    location_city.setVisibility(View.INVISIBLE);	    		
    	}
	}
	
	
	/**
	 * Plays the alarm ringtone and starts a 300000 ms timer, which is five minutes, with
	 * one-second ticks. Each finish restarts both and counts a round: 5 minutes gives ringCount 1,
	 * 10 minutes gives 2, and 15 minutes gives 3 and closes the screen.
	 */
	private void playAthan6() {
	    try {
	    	ringtone.play();
    		suhoorTimer = new CountDownTimer(300000, 1000) {
    			  public void onTick(long millisUntilFinished) {
    			  }

    			  public void onFinish() {
    				    // Stopping before play restarts the ringtone from its beginning each
    				    // round.
    				    ringtone.stop();
    	        		ringtone.play();
    		    	    // The timer restarts before the round check, so on the third round it is
    		    	    // already running again when the screen closes. onDestroy cancels it.
    		    	    suhoorTimer.start();
    		    	    ringCount++;
    		    	    if(ringCount >= 3 ){
    				    	if(mediaPlayer1.isPlaying()){
    				    		mediaPlayer1.stop();
    				    	}
    				    	if(mediaPlayer2.isPlaying()){
    				    		mediaPlayer2.stop();
    				    	}
    				    	if(mediaPlayer.isPlaying()){
    				    		mediaPlayer.stop();
    				    	}
    			     		// On the third round the players are stopped, then the interstitial is
    			     		// shown at zero volume. With no ad loaded the screen finishes without
    			     		// touching the music volume.
    			     		if(interstitialAd.isLoaded()){
    			     			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
    	    					interstitialAd.show(); 
    	   					    interstitialAd.setAdListener(new AdListener() {
    	   							@Override
    	   							public void onAdClosed() {
    	   								super.onAdClosed();
    	   			   				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
     	   	   			    			finish();


    	   			   			}
    		   				});
    				 		 }else{	    		    	    
    				 			finish();
     				 		 }
    				    }        
    			  }
    			}.start();
		 } catch (Exception e) { 
			 // Errors while starting the ringtone or timer are only printed, and the screen stays
			 // open.
			 e.printStackTrace();
		}

	}
	
	/**
	 * Plays the Eid asset n8.mp3 once on mediaPlayer. The player is replaced only if it is
	 * currently playing; otherwise the existing instance is reused.
	 */
	private void playAthan5() {
		
		 try {		
		
			 if(mediaPlayer.isPlaying()){
			    	mediaPlayer.stop();
			    	mediaPlayer.release();
		    	      mediaPlayer = new MediaPlayer();

			        }

			  // Assets sit inside the package, so the descriptor's offset and length mark the
			  // file's bytes. Android's setDataSource allows the descriptor to be closed as soon
			  // as the call returns.
			  AssetFileDescriptor descriptor = getAssets().openFd("n8.mp3");
		      mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
		      descriptor.close();

		      // prepare() is synchronous on the UI thread. Any failure here is swallowed, and the
		      // screen stays open with no sound until a stop path runs.
		      mediaPlayer.prepare();
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();

			
		 } catch (Exception e) { 
		}
	}
	/**
	 * Plays the closing asset n7.mp3 once on mediaPlayer2. Its completion listener is the final
	 * step of the Ramadan chain.
	 */
	private void playAthan2() {
		 try {		
			 
			 if(mediaPlayer2.isPlaying()){
			    	mediaPlayer2.stop();
			    	mediaPlayer2.release();
			    	mediaPlayer2 = new MediaPlayer();
			        }

		      AssetFileDescriptor descriptor = getAssets().openFd("n7.mp3");
		      mediaPlayer2.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
		      descriptor.close();

		      mediaPlayer2.prepare();
		      mediaPlayer2.setLooping(false);
		      mediaPlayer2.start();

		 } catch (Exception e) { 
		}
	}
	/**
	 * Plays the opening asset mmee.wav once on mediaPlayer1 at maximum music volume. The athan
	 * that follows starts at that level too, unless something changes the volume in between.
	 */
	private void playAthan1() {
		 try {		
			 if(mediaPlayer1.isPlaying()){
			    	mediaPlayer1.stop();
			    	mediaPlayer1.release();
			    	mediaPlayer1 = new MediaPlayer();
			    	
			        }
			 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume,0);

		      AssetFileDescriptor descriptor = getAssets().openFd("mmee.wav");
		      mediaPlayer1.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
		      descriptor.close();

		      mediaPlayer1.prepare();
		      mediaPlayer1.setLooping(false);
		      mediaPlayer1.start();

		 } catch (Exception e) { 
		}
	}
	/**
	 * Sets the JVM default locale and updates the base context's resource configuration, so later
	 * string lookups in this screen use that language.
	 */
	private void setDefaultLanguage(String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}
	/**
	 * Persists UserConfig. On failure the screen closes.
	 */
	public void setUserConfig() {
    	try {
			XmlHandler.getSingleton().addUserConfig(UserConfig.getSingleton());
		}catch (Exception e) {
			finish();
			}
	} 
	/**
	 * If AthanService reports itself running, it is stopped and started again. Otherwise it is
	 * simply started.
	 */
	public void refreshService() {
		if(AthanService.STARTED) {
			stopService(new Intent(this, AthanService.class));
			startService(new Intent(this, AthanService.class));
		}
		else {
			startService(new Intent(this, AthanService.class));
		}
	}	
	/**
	 * Turns the stored reciter key chosen by m_ref into an asset file name, plays it once on
	 * mediaPlayer, and writes a display name for that file into athan_value. Its completion
	 * listener then drives the exit path.
	 */
	public void playAthan() {
		 try {
			   // The player is replaced only while it is playing. A finished or unused player is
			   // reused as is.
			   if(mediaPlayer.isPlaying()){
			    	mediaPlayer.stop();
			    	mediaPlayer.release();
			    	mediaPlayer = new MediaPlayer();
		    	      
			        }
			 
				   // An m_ref outside 1 to 5 leaves athank at its previous value, which is null on
				   // the first call.
				   if(m_ref ==1){
	    				   athank = UserConfig_ahmed.getSingleton1().getus1();					
				   }else if (m_ref ==2){
    					 athank = UserConfig_ahmed.getSingleton1().getus2();					
				   }else if (m_ref ==3){
   					 	athank = UserConfig_ahmed.getSingleton1().getus3();					
				   }else if (m_ref ==4){
    					athank = UserConfig_ahmed.getSingleton1().getus4();
    				 
				   }else if (m_ref ==5){
    					athank = UserConfig_ahmed.getSingleton1().getus5();

    				 }
	    		// For the athan after the Ramadan opening sound, "randum5" and "silance" both
	    		// become "m12", so this athan is never random or muted. For example, "silance"
	    		// maps to m12.amr through the second mapping. Other keys set athan here and again
	    		// to the same file below.
	    		if(m_ref ==104){
	   			 athank = UserConfig_ahmed.getSingleton1().getus4();
	   			 if(athank.equalsIgnoreCase("randum5") || athank.equalsIgnoreCase("silance")){
		   			 athank = "m12";
	   			 }else if(athank.equalsIgnoreCase("ali_ben_ahmed_mala")){
	 	    			 athan = "ali_ben_ahmed_mala.mp3";
		 
	    			 }else if(athank.equalsIgnoreCase("abd_el_basset_abd_essamad")){
	    	    			 athan = "abd_el_basset_abd_essamad.mp3";

	    			 }else if(athank.equalsIgnoreCase("mohammad_ali_el_banna")){
	    		    			 athan = "mohammad_ali_el_banna.mp3";
		    			 }else if (athank.equalsIgnoreCase("m4")){
			   			    athan = "m4.amr";
			   			 }else						
			   				 if (athank.equalsIgnoreCase("m5")){
			   		   			 athan = "m5.amr";
			   			 }else
			   				 if (athank.equalsIgnoreCase("m6")){
			   		    		  athan = "m6.amr";
			   			 }else
			   				 if (athank.equalsIgnoreCase("m7")){
			   		    		  athan = "m7.amr";
			   			 }else
			   				 if (athank.equalsIgnoreCase("m8")){
			   		    		  athan = "m8.amr";
			   			 }else
			   				 if (athank.equalsIgnoreCase("m9")){
			   		    		  athan = "m9.mp3";
			   		         }else
			   				 if (athank.equalsIgnoreCase("m10")){
				   			     athan = "m10.amr";
		   					 }else						
				   				 if (athank.equalsIgnoreCase("m11")){
				   		   		    athan = "m11.amr";
				   			 }else
				   				 if (athank.equalsIgnoreCase("m12")){
				   		  		    athan = "m12.amr";
						     }else
				   				 if (athank.equalsIgnoreCase("m13")){
				   		 		    athan = "m13.amr";
				   		     }else
				   		     if (athank.equalsIgnoreCase("m14")){
				   		  		   athan = "m14.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("m15")){
				   		 		    athan = "m15.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("m16")){
				   		    		 athan = "m16.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("m17")){
				   		   		    athan = "m17.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("a")){
				   		     		athan = "m18.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("farou9_abd_errehmane_hadraoui")){
				   		    		 athan = "farou9_abd_errehmane_hadraoui.mp3";
				   		     }else
				   				 if (athank.equalsIgnoreCase("mohammad_khalil_raml")){
				   		    		 athan = "m113.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("m21")){
				   		    		 athan = "m21.amr";
				   		     }else
				   		     if (athank.equalsIgnoreCase("k11")){
				   			    athan = "n1.mp3";
				   		    }else						
				   				 if (athank.equalsIgnoreCase("k22")){
				   			    	athan = "n2.amr";
				   		    }else
				   				 if (athank.equalsIgnoreCase("k33")){
				   			    	athan = "n3.amr";
				   		     }else
				 				 if (athank.equalsIgnoreCase("k44")){
				 			    	athan = "n4.amr";
				 		     }else
				 				 if (athank.equalsIgnoreCase("n9")){
				 			    	athan = "n9.amr";
			   		     }
	   		 }
				   // "randum5" picks one of the 23 listed files uniformly, since nextInt(size)
				   // returns 0 to 22. m5.amr, m13.amr and m18.amr are left out of the list and
				   // play only when chosen directly.
				   if(athank.equalsIgnoreCase("randum5")){
 						Random randomGenerator = new Random();
 						 ArrayList<String> athanFiles = new ArrayList<String>(){{
 					 	add("ali_ben_ahmed_mala.mp3");
 					 	add("abd_el_basset_abd_essamad.mp3");
						add("mohammad_ali_el_banna.mp3");
 			   			add("m4.amr");
			   			add("m6.amr");
			   			add("m7.amr");
			   			add("m8.amr");
			   			add("m9.mp3");
			   			add("m10.amr");
		   				add("m11.amr");
				   		add("m12.amr");
					    add("m14.amr");
					    add("m15.amr");
					    add("m16.amr");
					    add("farou9_abd_errehmane_hadraoui.mp3");
					    add("m113.amr");
					    add("m17.amr");
					    add("m21.amr");
				 		add("n1.mp3");
						add("n2.amr");
						add("n3.amr");
						add("n4.amr");
				 		add("n9.amr");				    }};
					   athan=athanFiles.get(randomGenerator.nextInt(athanFiles.size()));
					 		}else		    
	 			 if (athank.equalsIgnoreCase("ali_ben_ahmed_mala")){
	 	    			 athan = "ali_ben_ahmed_mala.mp3";
		 
	    			 }else if(athank.equalsIgnoreCase("abd_el_basset_abd_essamad")){
	    	    			 athan = "abd_el_basset_abd_essamad.mp3";

	    			 }else if(athank.equalsIgnoreCase("mohammad_ali_el_banna")){
	    		    			 athan = "mohammad_ali_el_banna.mp3";
		    			 }else if (athank.equalsIgnoreCase("m4")){
			   			    athan = "m4.amr";
			   			 }else						
			   				 if (athank.equalsIgnoreCase("m5")){
			   		   			 athan = "m5.amr";
			   			 }else
			   				 if (athank.equalsIgnoreCase("m6")){
			   		    		  athan = "m6.amr";
			   			 }else
			   				 if (athank.equalsIgnoreCase("m7")){
			   		    		  athan = "m7.amr";
			   			 }else
			   				 if (athank.equalsIgnoreCase("m8")){
			   		    		  athan = "m8.amr";
			   			 }else
			   				 if (athank.equalsIgnoreCase("m9")){
			   		    		  athan = "m9.mp3";
			   		         }else
			   				 if (athank.equalsIgnoreCase("m10")){
				   			     athan = "m10.amr";
		   					 }else						
				   				 if (athank.equalsIgnoreCase("m11")){
				   		   		    athan = "m11.amr";
				   			 }else
				   				 if (athank.equalsIgnoreCase("m12")){
				   		  		    athan = "m12.amr";
						     }else
				   				 if (athank.equalsIgnoreCase("m13")){
				   		 		    athan = "m13.amr";
				   		     }else
				   		     if (athank.equalsIgnoreCase("m14")){
				   		  		   athan = "m14.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("m15")){
				   		 		    athan = "m15.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("m16")){
				   		    		 athan = "m16.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("m17")){
				   		   		    athan = "m17.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("a")){
				   		     		athan = "m18.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("farou9_abd_errehmane_hadraoui")){
				   		    		 athan = "farou9_abd_errehmane_hadraoui.mp3";
				   		     }else
				   				 if (athank.equalsIgnoreCase("mohammad_khalil_raml")){
				   		    		 athan = "m113.amr";
				   		     }else
				   				 if (athank.equalsIgnoreCase("m21")){
				   		    		 athan = "m21.amr";
				   		     }else
				   		    if (athank.equalsIgnoreCase("k11")){
				   			    athan = "n1.mp3";
				   		    }else						
				   				 if (athank.equalsIgnoreCase("k22")){
				   			    	athan = "n2.amr";
				   		    }else
				   				 if (athank.equalsIgnoreCase("k33")){
				   			    	athan = "n3.amr";
				   		     }else
				 				 if (athank.equalsIgnoreCase("k44")){
				 			    	athan = "n4.amr";
				 		     }else
				 				 if (athank.equalsIgnoreCase("n9")){
				 			    	athan = "n9.amr";
				   		     }else
						    if (athank.equalsIgnoreCase("silance")){
		 		    			 audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);

 	 						Random randomGenerator = new Random();
 	 						 ArrayList<String> athanFiles = new ArrayList<String>(){{
 	 					 	add("ali_ben_ahmed_mala.mp3");
	 					 	add("abd_el_basset_abd_essamad.mp3");
							add("mohammad_ali_el_banna.mp3");
	 			   			add("m4.amr");
				   			add("m6.amr");
				   			add("m7.amr");
				   			add("m8.amr");
				   			add("m9.mp3");
				   			add("m10.amr");
			   				add("m11.amr");
					   		add("m12.amr");
						    add("m14.amr");
						    add("m15.amr");
						    add("m16.amr");
						    add("farou9_abd_errehmane_hadraoui.mp3");
						    add("m113.amr");
						    add("m17.amr");
						    add("m21.amr");
					 		add("n1.mp3");
							add("n2.amr");
							add("n3.amr");
							add("n4.amr");
					 		add("n9.amr");				    }};
						   athan=athanFiles.get(randomGenerator.nextInt(athanFiles.size()));

					    }	 
		      // A key that matched nothing leaves athan holding its earlier value. Any error
		      // opening or preparing the file is swallowed and nothing plays.
		      AssetFileDescriptor descriptor = getAssets().openFd(athan);
		      mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
		      descriptor.close();

		      mediaPlayer.prepare();
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		       
 				// A fixed display name is chosen for each known file name. Any other name leaves
 				// the label unchanged.
 				if(athan.equalsIgnoreCase("ali_ben_ahmed_mala.mp3")){
			       athan_value.setText("علي بن أحمدالملا");
				}else if(athan.equalsIgnoreCase("abd_el_basset_abd_essamad.mp3")){
   			       athan_value.setText("عبدالباسط عبدالصمد");
   			    }else if(athan.equalsIgnoreCase("mohammad_ali_el_banna.mp3")){
		       athan_value.setText("محمدعلي البنا");
    			}else if(athan.equalsIgnoreCase("m4.amr")){
		       athan_value.setText("منصورالذاهري");
   			}else if(athan.equalsIgnoreCase("m5.amr")){
		       athan_value.setText("أحمدالعجمي");
     		}else if(athan.equalsIgnoreCase("m6.amr")){
		       athan_value.setText("سيدالنقشبندي");
     		}else if(athan.equalsIgnoreCase("m7.amr")){
		       athan_value.setText("عصام بخاري");
     		}else if(athan.equalsIgnoreCase("m8.amr")){
		       athan_value.setText("علي محمود");
     		}else if(athan.equalsIgnoreCase("m9.mp3")){
		       athan_value.setText("محمدصديق المنشاوي");
     		}else if(athan.equalsIgnoreCase("m10.amr")){
		       athan_value.setText("مشاري العفاسي");
     		}else if(athan.equalsIgnoreCase("m11.amr")){
		       athan_value.setText("مصطفي اسماعيل");
     		}else if(athan.equalsIgnoreCase("m12.amr")){
		       athan_value.setText("محمدرفعت");
     		}else if(athan.equalsIgnoreCase("m13.amr")){
		       athan_value.setText("رياض الجزائري");
     		}else if(athan.equalsIgnoreCase("m14.amr")){
		       athan_value.setText("ناصر قطامي");
     		}else if(athan.equalsIgnoreCase("m15.amr")){
		       athan_value.setText("عمر سنبل");
     		}else if(athan.equalsIgnoreCase("m16.amr")){
		       athan_value.setText("أحمد نعينع");
     		}else if(athan.equalsIgnoreCase("m17.amr")){
		       athan_value.setText("محمد ايراراباجي");
     		}else if(athan.equalsIgnoreCase("m18.amr")){
		       athan_value.setText("عبدالمجيد السريحي");
     		}else if(athan.equalsIgnoreCase("farou9_abd_errehmane_hadraoui.mp3")){
		       athan_value.setText("ناجي القزاز");
 		}else if(athan.equalsIgnoreCase("m113.amr")){
		       athan_value.setText("ماهر المعقلي");
 		}else if(athan.equalsIgnoreCase("m21.amr")){
		       athan_value.setText("وديع يمني");
		}else if(athan.equalsIgnoreCase("n1.mp3")){
			       athan_value.setText("نايف صالح");
		}else if(athan.equalsIgnoreCase("n2.amr")){
			       athan_value.setText("ياسر الدوسري");
		}else if(athan.equalsIgnoreCase("n3.amr")){
			       athan_value.setText("حمزة الحلبية");
		}else if(athan.equalsIgnoreCase("n4.amr")){
			       athan_value.setText("محمد رمضان سعد");
		}else if(athan.equalsIgnoreCase("n9.amr")){
			       athan_value.setText("حمد الدغريري");
			}
		
		 } catch (Exception e) { 
		}

	}
 	@Override
	protected void onStop() {
		super.onStop();
		
	    try {
	    // ShakerService is stopped only when its static flag says it is running.
	    if(ShakerService.STARTED_sha){
	    	stopService(new Intent(this, ShakerService.class)); 
		}
		// The ringtone and timer are stopped together, for the same reason as in the receivers.
		// Everything here sits inside a catch-all.
		if (ringtone.isPlaying()) {
	    	ringtone.stop();
	    	suhoorTimer.cancel();
	    }
		STARTED = true;
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
	} catch (Exception e) { 
	}
	}
 	/**
 	 * The receivers registered in onCreate and the three players go with the screen. The suhoor
 	 * timer is cancelled first, as its last round reads the players.
 	 */
 	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (suhoorTimer != null) {
			suhoorTimer.cancel();
		}
		unregisterReceiver(receiver2);
		unregisterReceiver(receiver3);
		mediaPlayer.release();
		mediaPlayer1.release();
		mediaPlayer2.release();
	}
	  /**
	   * Back stops the three players but leaves the vibrator, timers and ringtone to onStop. With
	   * an ad loaded, the back action is replaced by showing the ad, and the screen finishes when
	   * it closes.
	   */
	  @Override
	    public void onBackPressed() {
	  	    STARTED = true;
		 	if(mediaPlayer1.isPlaying()){
		    	mediaPlayer1.stop();
		    }
		 	if(mediaPlayer2.isPlaying()){
		    	mediaPlayer2.stop();
		    }
		    if(mediaPlayer.isPlaying()){
		    	mediaPlayer.stop();
		    }

	    	// Starts Azkarservice on the same condition used when the athan completes.
	    	if(isPrayerAthan == 1 && UserConfig.getSingleton().getDuhr_athan().equals("1")){
               startService(new Intent(getApplication(), Azkarservice.class)); 
             }
			if(interstitialAd.isLoaded()){
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
 				interstitialAd.show(); 
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
    					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
   				    	finish();			
   				}
			});
			}else{
	             super.onBackPressed();
     		 }
	    }
	@Override
	public void onRewardedVideoAdLoaded() {
		
	} 
	
	@Override
	public void onRewardedVideoAdOpened() {
		
	}
	
	@Override
	public void onRewardedVideoStarted() {
		
	}
	
	/**
	 * Restores the music volume and closes the screen when a rewarded ad is dismissed.
	 */
	@Override
	public void onRewardedVideoAdClosed() {
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		finish();
		
	}
	
	@Override
	public void onRewarded(RewardItem rewardItem) {
		
	}
	
	@Override
	public void onRewardedVideoAdLeftApplication() {
		
	}
	
	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		
	}
   /**
    * Also runs right after onCreate, so the volumes set here are the ones in force while the sound
    * plays. It undoes onPause's mute whenever the screen comes back.
    */
   @Override
    public void onResume() {
    	super.onResume();
    	switch (nextPrayerCode){
		 case 1020: // shrook
			 	// Shurooq stays muted on every resume.
			 	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);

		 break;
		 case 1021: // dhour
			 	// A "silance" dhuhr key forces volume 0. Otherwise the saved numeric level is
			 	// used, or currvol when the setting is "athan".
			 	athank = UserConfig_ahmed.getSingleton1().getus2();

		 if(athank.equalsIgnoreCase("silance")){
     		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);

		}else{
	        	if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
	     		    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
	    		}else{
				   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
	    		}
	        	if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
	     		    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
	    		}else{
				   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
	    		}
         }
		 break;
		 case 1022: // asr
			 	athank = UserConfig_ahmed.getSingleton1().getus3();

			 if(athank.equalsIgnoreCase("silance")){
	    		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
			 }
	        	else {
		        	if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		     		    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    		}else{
					   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    		}
	        	}
		 break;
		 case 1023: // maghrib
		 	// Maghrib recomputes the month each time, so a resume across the month change switches
		 	// the Ramadan check.
		 	String x = null;
			// when the date cannot be made, part2 keeps the month found in onCreate
			try {
				x = new  HijriTime(Calendar.getInstance(),getApplicationContext()).getHijriTime();
		        part2 = x.split(" ")[1];
			} catch (IOException e) {
 			}
	        
	        // during Ramadan the volume set for the Ramadan sound is left as it is
        	if(!(part2.equalsIgnoreCase("رمضان")||part2.equalsIgnoreCase("Ramadan"))){	
        		// Outside Ramadan, a non-silent maghrib key gets the saved level or currvol. A
        		// silent key gets no change here.
        		athank = UserConfig_ahmed.getSingleton1().getus4();
 
	        	if(!athank.equalsIgnoreCase("silance")){
		        	if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		        		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
				 	}else{
				   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
	    		    }

	    		      }
        	}
		 break;
		 case 1024: // ishaa
			 	// Ishaa follows the same silent-or-saved-level rule, using getus5.
			 	athank = UserConfig_ahmed.getSingleton1().getus5();

				if(athank.equalsIgnoreCase("silance")){
		    		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
				}else	{
		        	if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
		     		    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
		    		}else{
					   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
		    		}
				
		 }break;
		 case 1025: // fajr
			 	// Fajr follows the same rule, using getus1.
			 	athank = UserConfig_ahmed.getSingleton1().getus1();

			 if(athank.equalsIgnoreCase("silance")){
		    		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
			}else{
	        	if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
	     		    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
	    		}else{
				   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
	    		}
			}
		 
		 break;
    	 // Eid and suhoor have no silent option and use the saved level, or currvol when the
    	 // setting is "athan".
    	 case 1060 : // eid al fetr
    		    if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
     		    	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
     		    }else{
 				   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
 			    }
    		break;
    	 case 1070 : // suhoor alarm
  		    if(!UserConfig.getSingleton().getMaghrib_athan().equalsIgnoreCase("athan")){
     		    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(UserConfig.getSingleton().getMaghrib_athan()),0);
     		    }else{
 				   audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currvol,0);
 			    }
    		break;			
		 }
	     
    }
    
    /**
     * When us6 is "1" and any display is on, pausing mutes music. If the display is off when
     * paused, the sound carries on.
     */
    @Override
    public void onPause() {
		 	super.onPause();

    	if(UserConfig_ahmed.getSingleton1().getus6().equalsIgnoreCase("1")){
			 boolean isScreenOn = isScreenOn(Athan_Activity.this);    			 
	    	   if(isScreenOn){
	    			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,0);
	    	   }
    	}

    }
    /**
     * From API 20, returns true if any display reports a state other than STATE_OFF, so a dozing
     * display also counts as on. Older versions use PowerManager.isScreenOn().
     */
    public boolean isScreenOn(Context context) {  
        boolean screenOn = false;  
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {  
           DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);  
           for (Display display : dm.getDisplays()) {  
               if (display.getState() != Display.STATE_OFF) {  
                    screenOn = true;  
               }  
           }  
        } else {  
           PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);  
           screenOn = pm.isScreenOn();  
        }  
        return screenOn;  
    }  
}

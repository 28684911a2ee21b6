/*
 * Shows a month of daily prayer times as a list, in either miladi or hijri months, chosen by a
 * stored flag and two radio buttons. onCreate reads the flag and runs showMiladiMonth or
 * showHijriMonth. These find today's month, set the spinner position, the day-offset range and
 * miladiDayOfYear, then fill the list. The spinner listener turns a chosen month into start and
 * end offsets from today, using the miladiDayOfYear the show method stored. listMiladiMonth and
 * listHijriMonth walk those offsets and bind one row per day to grid_item, and a radio click
 * stores the new flag through setUserConfignew.
 */
package activities;

import android.app.Activity;
import android.content.ClipData;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import classes.HijriTime;
import classes.MiladiTime;
import classes.PrayersTimes;
import classes.UserConfig;
import classes.UserConfig_ahmed;
import classes.XmlHandler_ahmed;

import com.electronicmoazen.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Year;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ListMobileActivity extends Activity {
	static final String[] MOBILE_OS = {"Android", "iOS", "WindowsMobile", "Blackberry"};
	PrayersTimes prayerTimes;
	RadioButton miladiRadio;
	RadioButton hijriRadio;
	TextView pray_year;
	TextView locationText;
	ListView dayListView;
	ListView simpleList;
	String dayName;
	SimpleDateFormat dayNameFormat;
	ArrayAdapter<String> adapter;

	ArrayList<ClipData.Item> animalList=new ArrayList<ClipData.Item>();

	String hijriDate;
	String hijriDay;
	String hijriMonthName;

	int miladiMonth;
	int miladiDayOfMonth;
	/**
	 * In hijri mode this holds the day of the hijri year, since showHijriMonth writes it and the
	 * listener subtracts it in the same way.
	 */
	int miladiDayOfYear;
	int miladiYear;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_pray);
		// Adds the fullscreen window flag, which hides the status bar while this screen is shown.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		dayListView=(ListView)findViewById(R.id.simpleListView);
		pray_year=(TextView)findViewById(R.id.textView67);
		miladiRadio=(RadioButton)findViewById(R.id.radioButton);
		hijriRadio=(RadioButton)findViewById(R.id.radioButton3);
		spinner=(Spinner)findViewById(R.id.spinner);
		locationText=(TextView)findViewById(R.id.textView69);

		
		// The city and country label is set only when both settings differ from these fixed
		// strings; otherwise it keeps its text from the layout.
		if(!UserConfig.getSingleton().getLatitude().equalsIgnoreCase("31.232128")&& !UserConfig.getSingleton().getIshaa_athan().equalsIgnoreCase("10")){

					locationText.setText(UserConfig.getSingleton().getCity()+" "+UserConfig.getSingleton().getCountry());
				}

		// Each show method sets items, spinnerSelection and miladiDayOfYear before fillMonthSpinner
		// runs. fillMonthSpinner builds its adapter from items and selects spinnerSelection, so this
		// order must hold.
		if(UserConfig_ahmed.getSingleton1().getval3().equalsIgnoreCase("0")){
			// A stored flag of "0" means miladi mode; the miladi radio writes that same value.
			miladiRadio.setChecked(true);
			hijriRadio.setChecked(false);

			items = getResources().getStringArray(R.array.melad);
			showMiladiMonth();
			fillMonthSpinner();

		}

		else{
			// Any other flag value, including the "1" the hijri radio writes, selects hijri mode.
			items = getResources().getStringArray(R.array.higry);
			miladiRadio.setChecked(false);
			hijriRadio.setChecked(true);

			showHijriMonth();
			fillMonthSpinner();

		}

		//Code of spinner: each position shows one month, as day offsets from today

		


		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {



				// The mode is read again on every selection, so the listener follows the flag that
				// the radio buttons last stored.
				if(UserConfig_ahmed.getSingleton1().getval3().equalsIgnoreCase("0")){


					// -miladiDayOfYear+k is the offset of day k of the year, counted by the same
					// non-leap table that showMiladiMonth uses, where 1 March is always day 60. In
					// a leap year January and February start leapDay earlier. For example, with
					// miladiDayOfYear 40, position 0 gives -39 to -8 in a common year, which is 31
					// days starting with day 1.
					if(position == 0){
						startOffset = -miladiDayOfYear+1-leapDay;
						endOffset = -miladiDayOfYear+1+31-leapDay;
						listMiladiMonth();
					}

					if(position == 1){
						// This covers February, 28 days or 29 in a leap year, up to 1 March.
						startOffset = -miladiDayOfYear+32-leapDay;
						// The end has no leapDay term because 1 March is day 60 in both kinds of
						// year. In a leap year, 10 February gives miladiDayOfYear 40, the range is
						// -9 to 20, and it holds 29 days.
						endOffset = -miladiDayOfYear+60;
						listMiladiMonth();
					}

					// From March on, each start is the non-leap day of year of the month's first
					// day and each end is the next month's start. For example, on 5 March
					// miladiDayOfYear is 64 and the range is -4 to 27, which holds 31 days.
					if(position == 2){
						startOffset = -miladiDayOfYear+60;
						endOffset = -miladiDayOfYear+61+30;
						listMiladiMonth();
					}

					if(position == 3){
						startOffset = -miladiDayOfYear+91;
						endOffset = -miladiDayOfYear+92+29;
						listMiladiMonth();
					}
					if(position == 4){
						startOffset = -miladiDayOfYear+121;
						endOffset = -miladiDayOfYear+122+30;	
						listMiladiMonth();
					}

					if(position == 5){
						startOffset = -miladiDayOfYear+152;
						endOffset = -miladiDayOfYear+153+29;
						listMiladiMonth();
					}

					if(position == 6){
						startOffset = -miladiDayOfYear +182;
						endOffset = -miladiDayOfYear +183+30;
						listMiladiMonth();
					}

					if(position == 7){
						startOffset = -miladiDayOfYear+213;
						endOffset = -miladiDayOfYear+214+30;
						listMiladiMonth();
					}

					if(position == 8){
						startOffset = -miladiDayOfYear+244;
						endOffset = -miladiDayOfYear+245+29;	
						listMiladiMonth();
					}

					if(position == 9){
						startOffset = -miladiDayOfYear+274;
						endOffset = -miladiDayOfYear+275+30;	
						listMiladiMonth();
					}

					if(position == 10){
						startOffset = -miladiDayOfYear+305;
						endOffset = -miladiDayOfYear+306+29;
						listMiladiMonth();
					}

					if(position == 11){
						startOffset = -miladiDayOfYear+335;
						endOffset = -miladiDayOfYear+336+30;
						listMiladiMonth();
					}

				}
				else{
					// Hijri months are taken as 30 and 29 days in turn, starting with 30, the same
					// table showHijriMonth uses. For example, on 5 Safar miladiDayOfYear is 35,
					// and position 1 gives -4 to 25, which is 29 days starting with 1 Safar.
					if(position == 0){
						startOffset = -miladiDayOfYear+1;
						endOffset = -miladiDayOfYear+1+30;
						listHijriMonth();
					}

					if(position == 1){
						startOffset = -miladiDayOfYear+31;
						endOffset = -miladiDayOfYear+31+29;
						listHijriMonth();
					}

					if(position == 2){
						startOffset = -miladiDayOfYear+60;
						endOffset = -miladiDayOfYear+61+29;
						listHijriMonth();
					}

					if(position == 3){
						startOffset = -miladiDayOfYear+90;
						endOffset = -miladiDayOfYear+91+28;
						listHijriMonth();
					}
					if(position == 4){
						startOffset = -miladiDayOfYear+119;
						endOffset = -miladiDayOfYear+120+29;	
						listHijriMonth();
					}

					if(position == 5){
						startOffset = -miladiDayOfYear+149;
						endOffset = -miladiDayOfYear+150+28;
						listHijriMonth();
					}

					if(position == 6){
						startOffset = -miladiDayOfYear +178;
						endOffset = -miladiDayOfYear +179+29;
						listHijriMonth();
					}

					if(position == 7){
						startOffset = -miladiDayOfYear+208;
						endOffset = -miladiDayOfYear+209+28;
						listHijriMonth();
					}

					if(position == 8){
						startOffset = -miladiDayOfYear+237;
						endOffset = -miladiDayOfYear+238+29;	
						listHijriMonth();
					}

					if(position == 9){
						startOffset = -miladiDayOfYear+267;
						endOffset = -miladiDayOfYear+268+28;	
						listHijriMonth();
					}

					if(position == 10){
						startOffset = -miladiDayOfYear+296;
						endOffset = -miladiDayOfYear+297+29;
						listHijriMonth();
					}

					if(position == 11){
						startOffset = -miladiDayOfYear+326;
						endOffset = -miladiDayOfYear+327+28;
						listHijriMonth();
					}

				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});


		//end spinner
		miladiRadio.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// items must be set before fillMonthSpinner, and showMiladiMonth must set
				// spinnerSelection before it.
				items = getResources().getStringArray(R.array.melad);
				ListMobileActivity.this.miladiRadio.setChecked(true);
				ListMobileActivity.this.hijriRadio.setChecked(false);
				ListMobileActivity.this.showMiladiMonth();
				// Storing "0" makes onItemSelected, and onCreate the next time it runs, use miladi
				// offsets.
				UserConfig_ahmed.getSingleton1().setval3("0");
				setUserConfignew();
				fillMonthSpinner();




			}
		});
		hijriRadio.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				items = getResources().getStringArray(R.array.higry);
				ListMobileActivity.this.miladiRadio.setChecked(false);
				ListMobileActivity.this.hijriRadio.setChecked(true);
				ListMobileActivity.this.showHijriMonth();
				// Storing "1" switches onItemSelected to the hijri table.
				UserConfig_ahmed.getSingleton1().setval3("1");
				setUserConfignew();
				fillMonthSpinner();
			}
		});


	}


	// day offsets from today: first shown day and one past the last shown day
	int endOffset;
	int startOffset;
	// 1 in a leap year, when February has a 29th day, else 0
	int leapDay;
	/**
	 * Builds one row for each day from startOffset up to, but not including, endOffset. Offset 0
	 * is today. A day whose try block throws IOException is skipped, so the list can hold fewer
	 * days than the range.
	 */
	private void listMiladiMonth() {

		// "EEEE" formats the full weekday name in the default locale.
		dayNameFormat = new SimpleDateFormat("EEEE");
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		for (int nextPreviousDay = startOffset; nextPreviousDay < endOffset; nextPreviousDay++) {

			// A fresh Calendar on each pass applies each offset to the current time, so offsets do
			// not add up across days.
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DATE, nextPreviousDay);
			try {
				dayName = dayNameFormat.format(cal.getTime());
				String m =new MiladiTime(cal,getApplicationContext()).getMiladiTime();
				// Only the first space-separated part is shown, in column l7. If the string has no
				// space, reading index 1 throws an exception that the IOException catch does not
				// handle.
				String[] dateparts = m.split(" ");
				m= dateparts[0];
				String miladiMonth= dateparts[1];
				prayerTimes = new PrayersTimes(cal       ,UserConfig.getSingleton());
				HashMap<String, String> hm = new HashMap<String, String>();
				// The keys l1 to l8 match item1 to item8 in the same order in the from and to
				// arrays below.
				hm.put("l1", prayerTimes.getFajrFinalTime());
				hm.put("l2", prayerTimes.getShorou9FinalTime());
				hm.put("l3", prayerTimes.getDuhrFinalTime());
				hm.put("l4", prayerTimes.getAsrFinalTime());
				hm.put("l5", prayerTimes.getMaghribFinalTime());
				hm.put("l6", prayerTimes.getIshaaFinalTime());
				hm.put("l7", m);
				hm.put("l8", dayName);



				aList.add(hm);


			}
			catch (IOException e) {

			}


				String[] from = {"l1","l2","l3","l4","l5","l6","l7","l8"}; 
				int[] to = { R.id.item1,R.id.item2,R.id.item3,R.id.item4,R.id.item5,R.id.item6,R.id.item7,R.id.item8};
				SimpleAdapter adap=new SimpleAdapter(this, aList, R.layout.grid_item, from, to); 		
				dayListView.setAdapter(adap); 
		}
	}

    //spinner
	String[] items;
    Spinner spinner;
	int spinnerSelection;
	/**
	 * Sets the offsets for the current miladi month, and a day of year made from non-leap month
	 * totals, less leapDay in January and February, so 1 March is day 60 in every year. If
	 * MiladiTime throws, the fields keep their earlier values. If no month branch matches, the
	 * offsets stay unchanged.
	 */
	private void showMiladiMonth() {
		// Each value comes from its own MiladiTime built on a fresh Calendar.
		try {
			miladiMonth =new MiladiTime(Calendar.getInstance(),getApplicationContext()).getMonth();
			miladiDayOfMonth=new MiladiTime(Calendar.getInstance(),getApplicationContext()).getDayOfMonth();
			miladiYear=new MiladiTime(Calendar.getInstance(),getApplicationContext()).getYear();

		} catch (IOException e) {
			e.printStackTrace();
		}
		leapDay = Year.isLeap(miladiYear) ? 1 : 0;


		// Months are counted from 0, so 0 is January and 1 is February, and spinnerSelection
		// equals the month number. For example, on 20 January of a leap year miladiDayOfYear is
		// 19, and spinner position 0 then gives the range -19 to 12, starting on 1 January.
		if(miladiMonth==0){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+31;
			spinnerSelection=0;
			miladiDayOfYear=miladiDayOfMonth+0-leapDay;
		}

		if(miladiMonth==1){
			startOffset = -miladiDayOfMonth+1;
			// February has 28 days, or 29 in a leap year.
			endOffset = startOffset+28+leapDay;
			spinnerSelection=1;
			miladiDayOfYear=miladiDayOfMonth+31-leapDay;
		}

		if(miladiMonth==2){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+31;
			spinnerSelection=2;
			// From March on no leapDay is taken off, because 1 March was already made day 60 in
			// both kinds of year.
			miladiDayOfYear=miladiDayOfMonth+59;
		}

		if(miladiMonth==3){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset +30;
			spinnerSelection=3;
			miladiDayOfYear=miladiDayOfMonth+90;
		}

		if(miladiMonth==4){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+31;
			spinnerSelection=4;
			miladiDayOfYear=miladiDayOfMonth+120;
		}

		if(miladiMonth==5){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+30;
			spinnerSelection=5;
			miladiDayOfYear=miladiDayOfMonth+151;
		}

		if(miladiMonth==6){
			startOffset = -miladiDayOfMonth +1;
			endOffset = startOffset+31;
			spinnerSelection=6;
			miladiDayOfYear=miladiDayOfMonth+181;
		}

		if(miladiMonth==7){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+31;
			spinnerSelection=7;
			miladiDayOfYear=miladiDayOfMonth+212;
		}

		if(miladiMonth==8){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+30;	
			spinnerSelection=8;
			miladiDayOfYear=miladiDayOfMonth+243;
		}

		if(miladiMonth==9){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+31;	
			spinnerSelection=9;
			miladiDayOfYear=miladiDayOfMonth+273;
		}

		if(miladiMonth==10){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+30;
			spinnerSelection=10;
			miladiDayOfYear=miladiDayOfMonth+304;
		}

		if(miladiMonth==11){
			startOffset = -miladiDayOfMonth+1;
			endOffset = startOffset+31;
			spinnerSelection=11;
			miladiDayOfYear=miladiDayOfMonth+334;
		}


		pray_year.setText(getResources().getString(R.string.pray_text)+" "+miladiYear);

		// Lists the current month right away, before any spinner selection.
		listMiladiMonth();
	}

	/**
	 * Reads today's hijri date as "day month year" and matches the month name to choose the
	 * spinner position, the offset range and a day of year. If HijriTime throws on the first call,
	 * hijriDate is still null and the split throws NullPointerException.
	 */
	private void showHijriMonth() {
		try {
			hijriDate =new HijriTime(Calendar.getInstance(),getApplicationContext()).getHijriTime();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String[] parts1 = hijriDate.split(" ");
		hijriDay = parts1[0];
		hijriMonthName = parts1[1];
		String hijriYear= parts1[2];

		pray_year.setText(getResources().getString(R.string.pray_text)+" "+hijriYear);
		boolean hijriYearFlag=false;
		// Each month is matched by either of two spellings, ignoring case. Integer.parseInt throws
		// NumberFormatException if the day part is not a number.
		if (hijriMonthName.equalsIgnoreCase("محرم")||hijriMonthName.equalsIgnoreCase("Muharram")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			// endOffset is the month length minus today's day, plus 1. For example, on day 12 of a
			// 30-day month the range is -11 to 19, which is 30 days.
			endOffset = 30-Integer.parseInt(hijriDay)+1;
			spinnerSelection=0;
			miladiDayOfYear=Integer.parseInt(hijriDay)+0;
		}
		if (hijriMonthName.equalsIgnoreCase("Safar")||hijriMonthName.equalsIgnoreCase("صفر")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			endOffset = 29-Integer.parseInt(hijriDay)+1;
			spinnerSelection=1;
			miladiDayOfYear=Integer.parseInt(hijriDay)+30;
		}
		if (hijriMonthName.equalsIgnoreCase("Rabiul-I")||hijriMonthName.equalsIgnoreCase("ربيع-أول")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			endOffset = 30-Integer.parseInt(hijriDay)+1;
			spinnerSelection=2;
			miladiDayOfYear=Integer.parseInt(hijriDay)+59;
		}
		if (hijriMonthName.equalsIgnoreCase("Rabiul-II")||hijriMonthName.equalsIgnoreCase("ربيع-ثاني")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			endOffset = 29-Integer.parseInt(hijriDay)+1;
			spinnerSelection=3;
			miladiDayOfYear=Integer.parseInt(hijriDay)+89;
		}
		if (hijriMonthName.equalsIgnoreCase("جمادالاول")||hijriMonthName.equalsIgnoreCase("Jumadal-I")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			endOffset = 30-Integer.parseInt(hijriDay)+1;
			spinnerSelection=4;
			miladiDayOfYear=Integer.parseInt(hijriDay)+118;
		}
		if (hijriMonthName.equalsIgnoreCase("Jumadal-II")||hijriMonthName.equalsIgnoreCase("جمادالثاني")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			endOffset = 29-Integer.parseInt(hijriDay)+1;
			spinnerSelection=5;
			miladiDayOfYear=Integer.parseInt(hijriDay)+148;
		}
		if (hijriMonthName.equalsIgnoreCase("رجب")||hijriMonthName.equalsIgnoreCase("Rajab")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			endOffset = 30-Integer.parseInt(hijriDay)+1;
			spinnerSelection=6;
			miladiDayOfYear=Integer.parseInt(hijriDay)+177;
		}
		if (hijriMonthName.equalsIgnoreCase("شعبان")||hijriMonthName.equalsIgnoreCase("Shaaban")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			endOffset = 29-Integer.parseInt(hijriDay)+1;
			spinnerSelection=7;
			hijriYearFlag=true;
			miladiDayOfYear=Integer.parseInt(hijriDay)+207;
		}
		if (hijriMonthName.equalsIgnoreCase("Ramadan")||hijriMonthName.equalsIgnoreCase("رمضان")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			endOffset = 30-Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			spinnerSelection=8;
			miladiDayOfYear=Integer.parseInt(hijriDay)+236;
		}
		if (hijriMonthName.equalsIgnoreCase("Shawwal")||hijriMonthName.equalsIgnoreCase("شوال")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			endOffset = 29-Integer.parseInt(hijriDay)+1;
			spinnerSelection=9;
			miladiDayOfYear=Integer.parseInt(hijriDay)+266;
		}
		if (hijriMonthName.equalsIgnoreCase("Dhul-Qiada")||hijriMonthName.equalsIgnoreCase("ذي-القعدة")){
			startOffset = -Integer.parseInt(hijriDay)+1;
			hijriYearFlag=true;
			endOffset = 30-Integer.parseInt(hijriDay)+1;
			spinnerSelection=10;
			miladiDayOfYear=Integer.parseInt(hijriDay)+295;
		}
		// no earlier month matched: last month of the year
		if (!hijriYearFlag){
			// Any month name that none of the checks above match, including an unknown spelling,
			// lands here.
			startOffset = -Integer.parseInt(hijriDay)+1;
			endOffset = 29-Integer.parseInt(hijriDay)+1;
			spinnerSelection=11;
			miladiDayOfYear=Integer.parseInt(hijriDay)+325;
		}
		listHijriMonth();

	}
	/**
	 * Builds a new adapter from items each time, so the spinner shows the month names of the
	 * current mode, then selects the month chosen by the show method.
	 */
	private void fillMonthSpinner(){
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(spinnerSelection);
		
	}
	/**
	 * Same as listMiladiMonth, but the day number in l7 comes from HijriTime. The split needs at
	 * least two parts.
	 */
	private void listHijriMonth() {
		dayNameFormat = new SimpleDateFormat("EEEE");
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		for (int nextPreviousDay =startOffset; nextPreviousDay <endOffset; nextPreviousDay++) {

			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DATE, nextPreviousDay);
			try {
				dayName = dayNameFormat.format(cal.getTime());
				String m =new HijriTime(cal,getApplicationContext()).getHijriTime();
				String[] dateparts = m.split(" ");
				m= dateparts[0];
				String hijriMonth= dateparts[1];
				prayerTimes = new PrayersTimes(cal       ,UserConfig.getSingleton()	);
				HashMap<String, String> hm = new HashMap<String, String>();
				hm.put("l1", prayerTimes.getFajrFinalTime());
				hm.put("l2", prayerTimes.getShorou9FinalTime());
				hm.put("l3", prayerTimes.getDuhrFinalTime());
				hm.put("l4", prayerTimes.getAsrFinalTime());
				hm.put("l5", prayerTimes.getMaghribFinalTime());
				hm.put("l6", prayerTimes.getIshaaFinalTime());
				hm.put("l7", m);
				hm.put("l8", dayName);



				aList.add(hm);

			}
			catch (IOException e) {

			}

					String[] from = {"l1","l2","l3","l4","l5","l6","l7","l8"}; 
					int[] to = { R.id.item1,R.id.item2,R.id.item3,R.id.item4,R.id.item5,R.id.item6,R.id.item7,R.id.item8};
					SimpleAdapter adap=new SimpleAdapter(this, aList, R.layout.grid_item, from, to); 		
					dayListView.setAdapter(adap);
		}
	}
	/**
	 * Saves the in-memory UserConfig_ahmed through XmlHandler_ahmed. Any exception is ignored, so
	 * the mode change still takes effect in memory for this run even when saving fails.
	 */
	public void setUserConfignew() {
		try {
			XmlHandler_ahmed.getSingleton().addUserConfig(UserConfig_ahmed.getSingleton1());
		} catch (Exception e) {

		}
	}
}

/*
 * Keeps a set of static settings in step with a private SharedPreferences file. SaveData writes
 * the statics and then calls LoadData, which reads them back into the statics.
 */
package activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class SaveSettings {
	public SaveSettings(Context context) {
		this.context = context;
		sharedpreferences = context.getSharedPreferences(MyPREFERENCES,
		Context.MODE_PRIVATE);
	}

	SharedPreferences sharedpreferences;
	Context context;
	public static final String MyPREFERENCES = "MyPrefs7aa7";
	public static String APPURL = "com.electronicmoazen";
	/**
	 * The statics are shared by every SaveSettings instance, so whichever instance loads last sets
	 * them all.
	 */
	public static int IsRated = 0;
	public static String fajsw;
	public static int shrosw;
	public static int dohrsw;
	public static int asraw;
	public static int magrsw;
	public static int ishasw;

	public void SaveData() {
		try {
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString("fajsw1", fajsw);
			editor.putInt("shrosw", shrosw);
			editor.putInt("dohrsw", dohrsw);
			editor.putInt("asraw", asraw);
			editor.putInt("magrsw", magrsw);
			editor.putInt("ishasw", ishasw);
			editor.putInt("IsRated", IsRated);
			// commit writes at once and blocks; any exception here shows a toast instead of
			// propagating.
			editor.commit();
			LoadData();
		} catch (Exception e) {
			Toast.makeText(context, ("Unable to write to the SettingFile file."),
			Toast.LENGTH_LONG).show();
		}
	}

	public void LoadData() {

		// A missing key gives "" for fajsw and 0 for the others; fajsw is stored under the key
		// "fajsw1".
		fajsw = sharedpreferences.getString("fajsw1", "");
		shrosw = sharedpreferences.getInt("shrosw", 0);
		dohrsw = sharedpreferences.getInt("dohrsw", 0);
		asraw = sharedpreferences.getInt("asraw", 0);
		magrsw = sharedpreferences.getInt("magrsw", 0);
		ishasw = sharedpreferences.getInt("ishasw", 0);
		IsRated = sharedpreferences.getInt("IsRated", 0);
	}
	
}

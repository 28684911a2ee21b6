/*
 * Shows the athan choices as a plain list and saves the tapped choice for one prayer. onCreate
 * turns each string resource in names into a label in the same position as its key in keys. A tap
 * looks up keys at the tapped position and stores it in one of five slots of the shared
 * UserConfig_ahmed, chosen by the vv extra. It then saves the whole config through
 * XmlHandler_ahmed and closes the screen.
 */
package activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import classes.UserConfig_ahmed;
import classes.XmlHandler_ahmed;

import com.electronicmoazen.R;

/**
 * Lists the athan choices by name. A tap stores the chosen key in us1 to us5, as the "vv" extra
 * from azan_all says (1 fajr to 5 isha), saves it and closes the screen.
 */
public class athan_sound extends Activity {

    /**
     * The keys that azan_all and Athan_Activity.playAthan know, each beside the string that names
     * it.
     */
    static final String[] keys = {"ali_ben_ahmed_mala", "abd_el_basset_abd_essamad", "mohammad_ali_el_banna",
            "m4", "m5", "m6", "m7", "m8", "m9", "m10", "m11", "m12", "m13", "m14", "m15", "m16", "m17", "a",
            "farou9_abd_errehmane_hadraoui", "mohammad_khalil_raml", "m21", "k11", "k22", "k33", "k44", "n9",
            "randum5", "silance"};
    /**
     * Must keep the same length and order as keys, both 28 entries now; position 3, for example,
     * shows R.string.mansour_alzahry and stores "m4". A shorter array would throw in the label
     * loop.
     */
    static final int[] names = {R.string.ali_ben_ahmed_mala, R.string.abd_el_basset_abd_essamad, R.string.mohammad_ali_el_banna,
            R.string.mansour_alzahry, R.string.alagamy, R.string.nakshapandy, R.string.esam_Pokary, R.string.aly_mah,
            R.string.El_menshawy, R.string.elafasy, R.string.mostafa_esmaeel, R.string.mohamed_refaet, R.string.read_gazaery,
            R.string.katamy, R.string.omer_senbol, R.string.neean, R.string.m17, R.string.a,
            R.string.farou9_abd_errehmane_hadraoui, R.string.mohammad_khalil_raml, R.string.m21, R.string.nef,
            R.string.nef2, R.string.nef3, R.string.nef4, R.string.ham, R.string.randum, R.string.silan};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.athan_sound);
        // Without the extra, vv is 1, so the fajr slot is the one set.
        final int vv = getIntent().getIntExtra("vv", 1);
        // Labels are resolved once here in the current locale, in key order, so a list position is
        // also an index into keys.
        String[] labels = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            labels[i] = getString(names[i]);
        }
        ListView list = (ListView) findViewById(R.id.sound_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A vv outside 1 to 5 changes no slot, but the config is still saved and the
                // screen still closes.
                UserConfig_ahmed userConfig = UserConfig_ahmed.getSingleton1();
                if (vv == 1) {
                    userConfig.setus1(keys[position]);
                } else if (vv == 2) {
                    userConfig.setus2(keys[position]);
                } else if (vv == 3) {
                    userConfig.setus3(keys[position]);
                } else if (vv == 4) {
                    userConfig.setus4(keys[position]);
                } else if (vv == 5) {
                    userConfig.setus5(keys[position]);
                }
                // The whole config object is written again, not only the changed slot.
                try {
                    XmlHandler_ahmed.getSingleton().addUserConfig(userConfig);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_corrupt_user_file_config), Toast.LENGTH_LONG).show();
                }
                // The screen closes whether or not the save worked; after a failure, the choice
                // stays only in the in-memory singleton.
                finish();
            }
        });
    }
}

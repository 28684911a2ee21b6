/*
 * Shows the five prayer rows of one screen, each pairing a fixed prayer label with the name of the
 * athan currently chosen for that prayer, and opens a detail screen for any row. The chosen values
 * come from a shared config singleton reached through getSingleton1(), one getter per row
 * (getus1() to getus5()). Each value is matched case-insensitively against one fixed list of keys,
 * and the matching string resource is written into that row's second TextView. onCreate binds the
 * views and fills everything, onStart repeats the lookup on every start, and five click handlers
 * each start athan_sound with the row's number, 1 to 5, as the int extra "vv".
 */
package activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import classes.UserConfig_ahmed;

import com.electronicmoazen.R;

/**
 * Holds no data of its own beyond view references. The athan texts are re-read from the config
 * singleton each time showChosenAthans runs, so this screen always reflects the singleton at that
 * moment rather than a cached copy.
 */
public class azan_all extends Activity{

    /**
     * The views come in pairs by row: t1 to t5 hold the fixed prayer labels and t11 to t55 show
     * the chosen athan for the same row. Row n uses tn, tnn, getusN() and the extra value n in its
     * click handler, and that numbering must stay aligned everywhere.
     */
    TextView t1, t11, t2, t22, t3, t33, t4, t44, t5, t55;
    String athan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call, or every lookup below returns
        // null and the first setText throws.
        setContentView(R.layout.azan_all);

        //prayer labels and their selected athan texts.
        t1 = (TextView) findViewById(R.id.tm1);
        t11 = (TextView) findViewById(R.id.tm11);
        t2 = (TextView) findViewById(R.id.tm2);
        t22 = (TextView) findViewById(R.id.tm22);
        t3 = (TextView) findViewById(R.id.tm3);
        t33 = (TextView) findViewById(R.id.tm33);
        t4 = (TextView) findViewById(R.id.tm4);
        t44 = (TextView) findViewById(R.id.tm44);
        // The fifth row is bound to ids t5 and t55, not tm5 and tm55 as the tm prefix on the other
        // four rows might suggest, so a layout change must keep these two ids as they are.
        t5 = (TextView) findViewById(R.id.t5);
        t55 = (TextView) findViewById(R.id.t55);



        // The labels are read from resources, so they follow the device locale and never change
        // while the screen is open. Only the second column depends on the config.
        t1.setText(getResources().getString(R.string.azan_alfagr));
        t2.setText(getResources().getString(R.string.azan_dhr));
        t3.setText(getResources().getString(R.string.azan_asr));
        t4.setText(getResources().getString(R.string.azan_maghrib));
        t5.setText(getResources().getString(R.string.azan_ishaa));
        // Needs all ten fields already bound, which is why it comes last in onCreate.
        showChosenAthans();

    }




            /**
             * For each of the five rows it walks its own else-if chain. All five chains test the
             * same 28 keys in the same order, and each chain stops at the first match. When
             * nothing matches, the row's TextView is left untouched and keeps its layout text or
             * whatever an earlier run set. Each comparison calls getSingleton1() and the getter
             * again, so every getusN() must return a non-null string: calling equalsIgnoreCase on
             * null throws a NullPointerException and stops the remaining rows from being filled.
             */
            private void showChosenAthans() {

            // Matching ignores case. For example, if getus1() returns "M10", the tests for the
            // first three named keys and for m4 through m9 fail, "m10" matches, t11 gets
            // R.string.elafasy, and the rest of this chain is skipped. Because no key appears
            // twice, the order only decides how many comparisons run, not which text is shown.
            if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("ali_ben_ahmed_mala")) {
                t11.setText(getResources().getString(R.string.ali_ben_ahmed_mala));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("abd_el_basset_abd_essamad")) {
                t11.setText(getResources().getString(R.string.abd_el_basset_abd_essamad));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("mohammad_ali_el_banna")) {
                t11.setText(getResources().getString(R.string.mohammad_ali_el_banna));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m4")) {
                t11.setText(getResources().getString(R.string.mansour_alzahry));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m5")) {
                t11.setText(getResources().getString(R.string.alagamy));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m6")) {
                t11.setText(getResources().getString(R.string.nakshapandy));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m7")) {
                t11.setText(getResources().getString(R.string.esam_Pokary));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m8")) {
                t11.setText(getResources().getString(R.string.aly_mah));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m9")) {
                t11.setText(getResources().getString(R.string.El_menshawy));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m10")) {
                t11.setText(getResources().getString(R.string.elafasy));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m11")) {
                t11.setText(getResources().getString(R.string.mostafa_esmaeel));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m12")) {
                t11.setText(getResources().getString(R.string.mohamed_refaet));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m13")) {
                t11.setText(getResources().getString(R.string.read_gazaery));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m14")) {
                t11.setText(getResources().getString(R.string.katamy));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m15")) {
                t11.setText(getResources().getString(R.string.omer_senbol));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m16")) {
                t11.setText(getResources().getString(R.string.neean));
            }else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m17")) {
                t11.setText(getResources().getString(R.string.m17));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("a")) {
                // The key "a" is a whole-string comparison, not a prefix test, so values such as
                // "ali_ben_ahmed_mala" cannot land here. This branch needs the exact value "a", in
                // either case.
                t11.setText(getResources().getString(R.string.a));
            }
            else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("farou9_abd_errehmane_hadraoui")) {
                t11.setText(getResources().getString(R.string.farou9_abd_errehmane_hadraoui));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("mohammad_khalil_raml")) {
                t11.setText(getResources().getString(R.string.mohammad_khalil_raml));
            }
            else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("m21")) {
            t11.setText(getResources().getString(R.string.m21));
        }
            else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("randum5")) {
                // A key does not always share its resource's name. Here randum5 maps to
                // R.string.randum, the k11 to k44 keys map to nef, nef2, nef3 and nef4, n9 maps to
                // ham, and silance maps to silan. To check what a stored value shows, follow the
                // branch; don't assume from the key.
                t11.setText(getResources().getString(R.string.randum));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("k11")) {
                t11.setText(getResources().getString(R.string.nef));
            }
            else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("k22")) {
                t11.setText(getResources().getString(R.string.nef2));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("k33")) {
                t11.setText(getResources().getString(R.string.nef3));
            }
            else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("k44")) {
                t11.setText(getResources().getString(R.string.nef4));
            } else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("n9")) {
                t11.setText(getResources().getString(R.string.ham));
            }
            else if (UserConfig_ahmed.getSingleton1().getus1().equalsIgnoreCase("silance")) {
                // This is the last key tested for the first row. A value outside the 28 listed,
                // including an empty string, falls through every branch and leaves t11 showing its
                // previous text with no error.
                t11.setText(getResources().getString(R.string.silan));
            }





            // The second row repeats the first chain with getus2() as input and t22 as target. A
            // key added to only one chain would appear in that row alone and be silently ignored
            // in the other four.
            if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("ali_ben_ahmed_mala")) {
            t22.setText(getResources().getString(R.string.ali_ben_ahmed_mala));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("abd_el_basset_abd_essamad")) {
            t22.setText(getResources().getString(R.string.abd_el_basset_abd_essamad));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("mohammad_ali_el_banna")) {
            t22.setText(getResources().getString(R.string.mohammad_ali_el_banna));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m4")) {
            t22.setText(getResources().getString(R.string.mansour_alzahry));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m5")) {
            t22.setText(getResources().getString(R.string.alagamy));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m6")) {
            t22.setText(getResources().getString(R.string.nakshapandy));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m7")) {
            t22.setText(getResources().getString(R.string.esam_Pokary));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m8")) {
            t22.setText(getResources().getString(R.string.aly_mah));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m9")) {
            t22.setText(getResources().getString(R.string.El_menshawy));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m10")) {
            t22.setText(getResources().getString(R.string.elafasy));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m11")) {
            t22.setText(getResources().getString(R.string.mostafa_esmaeel));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m12")) {
            t22.setText(getResources().getString(R.string.mohamed_refaet));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m13")) {
            t22.setText(getResources().getString(R.string.read_gazaery));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m14")) {
            t22.setText(getResources().getString(R.string.katamy));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m15")) {
            t22.setText(getResources().getString(R.string.omer_senbol));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m16")) {
            t22.setText(getResources().getString(R.string.neean));
        }else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m17")) {
            t22.setText(getResources().getString(R.string.m17));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("a")) {
            t22.setText(getResources().getString(R.string.a));
        }
            else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("farou9_abd_errehmane_hadraoui")) {
            t22.setText(getResources().getString(R.string.farou9_abd_errehmane_hadraoui));
        } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("mohammad_khalil_raml")) {
            t22.setText(getResources().getString(R.string.mohammad_khalil_raml));
        }
            else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("m21")) {
            t22.setText(getResources().getString(R.string.m21));
        }
            else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("randum5")) {
                t22.setText(getResources().getString(R.string.randum));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("k11")) {
                t22.setText(getResources().getString(R.string.nef));
            }
            else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("k22")) {
                t22.setText(getResources().getString(R.string.nef2));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("k33")) {
                t22.setText(getResources().getString(R.string.nef3));
            }
            else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("k44")) {
                t22.setText(getResources().getString(R.string.nef4));
            } else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("n9")) {
                t22.setText(getResources().getString(R.string.ham));
            }
            else if (UserConfig_ahmed.getSingleton1().getus2().equalsIgnoreCase("silance")) {
                t22.setText(getResources().getString(R.string.silan));
            }






            // The third row follows the same key order, reading getus3() and writing t33. For
            // example, a stored "K22" passes the earlier tests, matches k22, and sets t33 to
            // R.string.nef2.
            if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("ali_ben_ahmed_mala")) {
            t33.setText(getResources().getString(R.string.ali_ben_ahmed_mala));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("abd_el_basset_abd_essamad")) {
            t33.setText(getResources().getString(R.string.abd_el_basset_abd_essamad));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("mohammad_ali_el_banna")) {
            t33.setText(getResources().getString(R.string.mohammad_ali_el_banna));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m4")) {
            t33.setText(getResources().getString(R.string.mansour_alzahry));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m5")) {
            t33.setText(getResources().getString(R.string.alagamy));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m6")) {
            t33.setText(getResources().getString(R.string.nakshapandy));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m7")) {
            t33.setText(getResources().getString(R.string.esam_Pokary));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m8")) {
            t33.setText(getResources().getString(R.string.aly_mah));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m9")) {
            t33.setText(getResources().getString(R.string.El_menshawy));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m10")) {
            t33.setText(getResources().getString(R.string.elafasy));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m11")) {
            t33.setText(getResources().getString(R.string.mostafa_esmaeel));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m12")) {
            t33.setText(getResources().getString(R.string.mohamed_refaet));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m13")) {
            t33.setText(getResources().getString(R.string.read_gazaery));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m14")) {
            t33.setText(getResources().getString(R.string.katamy));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m15")) {
            t33.setText(getResources().getString(R.string.omer_senbol));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m16")) {
            t33.setText(getResources().getString(R.string.neean));
        }else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m17")) {
            t33.setText(getResources().getString(R.string.m17));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("a")) {
            t33.setText(getResources().getString(R.string.a));
        }
            else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("farou9_abd_errehmane_hadraoui")) {
            t33.setText(getResources().getString(R.string.farou9_abd_errehmane_hadraoui));
        } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("mohammad_khalil_raml")) {
            t33.setText(getResources().getString(R.string.mohammad_khalil_raml));
        }
            else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("m21")) {
            t33.setText(getResources().getString(R.string.m21));
        }
            else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("randum5")) {
                t33.setText(getResources().getString(R.string.randum));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("k11")) {
                t33.setText(getResources().getString(R.string.nef));
            }
            else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("k22")) {
                t33.setText(getResources().getString(R.string.nef2));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("k33")) {
                t33.setText(getResources().getString(R.string.nef3));
            }
            else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("k44")) {
                t33.setText(getResources().getString(R.string.nef4));
            } else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("n9")) {
                t33.setText(getResources().getString(R.string.ham));
            }
            else if (UserConfig_ahmed.getSingleton1().getus3().equalsIgnoreCase("silance")) {
                t33.setText(getResources().getString(R.string.silan));
            }






            // The fourth row reads getus4() and writes t44. Its key list and its resource for each
            // key match the other rows exactly, so any key a row can show, every other row can
            // show too.
            if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("ali_ben_ahmed_mala")) {
            t44.setText(getResources().getString(R.string.ali_ben_ahmed_mala));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("abd_el_basset_abd_essamad")) {
            t44.setText(getResources().getString(R.string.abd_el_basset_abd_essamad));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("mohammad_ali_el_banna")) {
            t44.setText(getResources().getString(R.string.mohammad_ali_el_banna));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m4")) {
            t44.setText(getResources().getString(R.string.mansour_alzahry));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m5")) {
            t44.setText(getResources().getString(R.string.alagamy));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m6")) {
            t44.setText(getResources().getString(R.string.nakshapandy));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m7")) {
            t44.setText(getResources().getString(R.string.esam_Pokary));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m8")) {
            t44.setText(getResources().getString(R.string.aly_mah));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m9")) {
            t44.setText(getResources().getString(R.string.El_menshawy));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m10")) {
            t44.setText(getResources().getString(R.string.elafasy));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m11")) {
            t44.setText(getResources().getString(R.string.mostafa_esmaeel));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m12")) {
            t44.setText(getResources().getString(R.string.mohamed_refaet));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m13")) {
            t44.setText(getResources().getString(R.string.read_gazaery));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m14")) {
            t44.setText(getResources().getString(R.string.katamy));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m15")) {
            t44.setText(getResources().getString(R.string.omer_senbol));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m16")) {
            t44.setText(getResources().getString(R.string.neean));
        }
            else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m17")) {
            t44.setText(getResources().getString(R.string.m17));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("a")) {
            t44.setText(getResources().getString(R.string.a));
        }

            else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("farou9_abd_errehmane_hadraoui")) {
            t44.setText(getResources().getString(R.string.farou9_abd_errehmane_hadraoui));
        } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("mohammad_khalil_raml")) {
            t44.setText(getResources().getString(R.string.mohammad_khalil_raml));
        }
            else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("m21")) {
            t44.setText(getResources().getString(R.string.m21));
        }
            else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("randum5")) {
                t44.setText(getResources().getString(R.string.randum));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("k11")) {
                t44.setText(getResources().getString(R.string.nef));
            }
            else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("k22")) {
                t44.setText(getResources().getString(R.string.nef2));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("k33")) {
                t44.setText(getResources().getString(R.string.nef3));
            }
            else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("k44")) {
                t44.setText(getResources().getString(R.string.nef4));
            } else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("n9")) {
                t44.setText(getResources().getString(R.string.ham));
            }
            else if (UserConfig_ahmed.getSingleton1().getus4().equalsIgnoreCase("silance")) {
                t44.setText(getResources().getString(R.string.silan));
            }





            // The fifth and last row reads getus5() into t55, the view bound to id t55. After this
            // chain the method returns, and each row that matched has been refreshed from the
            // singleton's current values.
            if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("ali_ben_ahmed_mala")) {
            t55.setText(getResources().getString(R.string.ali_ben_ahmed_mala));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("abd_el_basset_abd_essamad")) {
            t55.setText(getResources().getString(R.string.abd_el_basset_abd_essamad));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("mohammad_ali_el_banna")) {
            t55.setText(getResources().getString(R.string.mohammad_ali_el_banna));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m4")) {
            t55.setText(getResources().getString(R.string.mansour_alzahry));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m5")) {
            t55.setText(getResources().getString(R.string.alagamy));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m6")) {
            t55.setText(getResources().getString(R.string.nakshapandy));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m7")) {
            t55.setText(getResources().getString(R.string.esam_Pokary));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m8")) {
            t55.setText(getResources().getString(R.string.aly_mah));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m9")) {
            t55.setText(getResources().getString(R.string.El_menshawy));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m10")) {
            t55.setText(getResources().getString(R.string.elafasy));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m11")) {
            t55.setText(getResources().getString(R.string.mostafa_esmaeel));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m12")) {
            t55.setText(getResources().getString(R.string.mohamed_refaet));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m13")) {
            t55.setText(getResources().getString(R.string.read_gazaery));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m14")) {
            t55.setText(getResources().getString(R.string.katamy));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m15")) {
            t55.setText(getResources().getString(R.string.omer_senbol));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m16")) {
            t55.setText(getResources().getString(R.string.neean));
        }else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m17")) {
            t55.setText(getResources().getString(R.string.m17));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("a")) {
            t55.setText(getResources().getString(R.string.a));
        }

            else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("farou9_abd_errehmane_hadraoui")) {
            t55.setText(getResources().getString(R.string.farou9_abd_errehmane_hadraoui));
        } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("mohammad_khalil_raml")) {
            t55.setText(getResources().getString(R.string.mohammad_khalil_raml));
        }
            else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("m21")) {
            t55.setText(getResources().getString(R.string.m21));
        }
            else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("randum5")) {
                t55.setText(getResources().getString(R.string.randum));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("k11")) {
                t55.setText(getResources().getString(R.string.nef));
            }
            else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("k22")) {
                t55.setText(getResources().getString(R.string.nef2));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("k33")) {
                t55.setText(getResources().getString(R.string.nef3));
            }
            else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("k44")) {
                t55.setText(getResources().getString(R.string.nef4));
            } else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("n9")) {
                t55.setText(getResources().getString(R.string.ham));
            }
            else if (UserConfig_ahmed.getSingleton1().getus5().equalsIgnoreCase("silance")) {
                // silance is again the last key tested. Unmatched values leave t55 unchanged, as
                // in the other rows.
                t55.setText(getResources().getString(R.string.silan));
            }


            }







    //call start any song
    public void fajr(View view){
        // Starts the detail screen for the first row. The int 1 under the key "vv" is the only
        // information passed, and it follows the same row numbering as getus1() and t1/t11.
        Intent intent = new Intent(this, athan_sound.class);
        // All five handlers use the same key "vv" with an int value. Changing the key or the type
        // in one handler would make that row differ from the others.
        intent.putExtra("vv",1);
        // Opening athan_sound moves this activity out of the foreground. When the user comes back,
        // onStart runs again and showChosenAthans reloads every row, so a choice changed on that
        // screen appears here without extra code.
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        // The Activity lifecycle requires calling the superclass onStart first; Android raises an
        // exception if it is skipped.
        super.onStart();
        // On first launch onCreate has already called showChosenAthans, so this second call repeats
        // the same work. On later starts it is the only refresh.
        showChosenAthans();
    }

    /**
     * Sends 2, matching the second row (t2/t22, getus2()). The public void signature with a single
     * View parameter is the form an android:onClick layout attribute binds to, so renaming it
     * would break such a binding.
     */
    public void dhur(View view){
        Intent intent = new Intent(this, athan_sound.class);
        intent.putExtra("vv",2);
        startActivity(intent);
    }
    //call start any song
    public void asrdd(View view){
        // Sends 3, the third row's number, matching getus3() and t3/t33.
        Intent intent = new Intent(this, athan_sound.class);
        intent.putExtra("vv",3);
        startActivity(intent);
    }
    //call start any song
    public void maghtr(View view){
        // Sends 4 for the fourth row, the one shown in t4/t44 and read from getus4().
        Intent intent = new Intent(this, athan_sound.class);
        intent.putExtra("vv",4);
        startActivity(intent);
    }
    //call start any song
    public void ishass(View view){
        // Sends 5, the last row, whose views are bound to ids t5 and t55 and whose value comes
        // from getus5().
        Intent intent = new Intent(this, athan_sound.class);
        intent.putExtra("vv",5);
        startActivity(intent);
    }







}

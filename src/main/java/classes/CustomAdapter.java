/*
 * Binds each list row with SimpleAdapter, then paints the row's LinearLayout red when the text of
 * its x8 TextView matches one of a fixed set of spellings. Each row is handled on its own in
 * getView, so no row's result depends on another row.
 */
package classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.electronicmoazen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomAdapter extends SimpleAdapter {
    ArrayList<HashMap<String, String>> arrayList;
    LayoutInflater inflater;
    Context context;
    View convertView1;
    public CustomAdapter(
            Context context,
            List<HashMap<String, String>> arrayList,
            int resource,
            String[] from,
            int[] to) {
        super(context, arrayList, resource, from, to);
        this.context = context;
        // The caller must pass an ArrayList; any other List implementation makes this cast throw
        // ClassCastException.
        this.arrayList = (ArrayList<HashMap<String, String>>) arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call instead of reusing convertView. SimpleAdapter then
        // fills it, so each row starts from the layout's own background and red never carries over
        // to another position.
        View view = super.getView(position, inflater.inflate(R.layout.activity_listview, parent, false), parent);
        // Friday rows get a red background
        TextView tx1 = (TextView) view.findViewById(R.id.x8);
        LinearLayout li = (LinearLayout) view.findViewById(R.id.list);
        // The comparison ignores case, so "FRIDAY" matches as well; any other text leaves the
        // background as the layout defines it.
        if (tx1.getText().toString().equalsIgnoreCase("جمعة")||(tx1.getText().toString().equalsIgnoreCase("Friday"))||(tx1.getText().toString().equalsIgnoreCase("الجمعة"))||(tx1.getText().toString().equalsIgnoreCase("الجمعه"))||(tx1.getText().toString().equalsIgnoreCase("viernes"))||(tx1.getText().toString().equalsIgnoreCase("пятница"))||(tx1.getText().toString().equalsIgnoreCase("Freitag"))|| (tx1.getText().toString().equalsIgnoreCase("Viernes"))||(tx1.getText().toString().equalsIgnoreCase("Vendredi"))||(tx1.getText().toString().equalsIgnoreCase("Venerdi"))) {
            li.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        return view;
    }
}

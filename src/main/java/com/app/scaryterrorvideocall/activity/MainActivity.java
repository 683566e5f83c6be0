/*
 * Shows a searchable list of celebrities and lets a tap select or unselect one. On creation it
 * loads the saved list, or builds one from a string-array resource and saves it. It then hands the
 * list to a GirlsListAdapter in a vertical RecyclerView; search edits re-run the adapter's filter,
 * and taps arrive through passData.
 */
package com.app.scaryterrorvideocall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.scaryterrorvideocall.R;
import com.app.scaryterrorvideocall.adapter.GirlsListAdapter;
import com.app.scaryterrorvideocall.constant.SharedPrefer;
import com.app.scaryterrorvideocall.helper.ItemClickInterface;
import com.app.scaryterrorvideocall.model.GirlsList;

import java.util.ArrayList;

public class MainActivity extends Activity implements ItemClickInterface {

    private SharedPrefer sharedPrefer;
    private GirlsListAdapter girlsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPrefer = new SharedPrefer(this);

        ArrayList<GirlsList> girlsListArrayList = sharedPrefer.getCelebrityList();
        // Null means nothing is stored; SharedPreferTest shows an empty saved list also reads back
        // null, so an empty list is reseeded too.
        if (girlsListArrayList == null) {
            girlsListArrayList = new ArrayList<>();
            String[] names = getResources().getStringArray(R.array.celebrity_names);
            for (int i = 0; i < names.length; i++) {
                // Ids are array indexes as text, e.g. the third name gets "2"; every avatar is the
                // placeholder drawable's resource id as text.
                girlsListArrayList.add(new GirlsList(String.valueOf(i), names[i], String.valueOf(R.drawable.user_placeholder)));
            }
            sharedPrefer.setCelebrityList(girlsListArrayList);
        }

        girlsListAdapter = new GirlsListAdapter(girlsListArrayList, this, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(girlsListAdapter);

        EditText editTextSearch = findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on each keystroke; the rows change only once the filter publishes its
                // results.
                girlsListAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void passData(int position, View view) {
        // Positions index the rows being shown, so during a search they point into the filtered
        // items.
        GirlsList girlsList = girlsListAdapter.getItem(position);
        // A selected id loses both its flag and its entry in the selected list; an unselected one
        // gains both.
        if (sharedPrefer.isAddCelebrity(girlsList.getId())) {
            sharedPrefer.deleteValues(girlsList.getId());
            sharedPrefer.removeSelectedCelebrityList(girlsList);
        } else {
            sharedPrefer.addCelebrityId(girlsList.getId());
            sharedPrefer.setSelectedCelebrityList(girlsList);
        }
    }
}

/*
 * Loads the city list once from assets, filters it live as the user types, and returns the tapped
 * city to the caller. allCities holds the full list and is not changed after onCreate. shown is
 * the filtered copy the adapter draws from, so each filter rebuilds shown and then notifies the
 * adapter.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city from the list shipped with the app (assets/city.json), narrowed by the text
 * typed; returns its cityName and cityCode.
 */
public class CCSearchHospitalCityNewActivity extends BaseActivity {
    /**
     * Gson fills cityName and cityCode by matching JSON keys to these field names. toString is the
     * text simple_list_item_1 prints in each row.
     */
    static class City {
        String cityName;
        String cityCode;

        @Override
        public String toString() {
            return cityName;
        }
    }

    private final List<City> allCities = new ArrayList<>();
    private final List<City> shown = new ArrayList<>();
    private ArrayAdapter<City> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        // Any read or parse failure shows a toast and leaves the list empty instead of closing the
        // screen; try-with-resources closes the reader either way.
        try (Reader reader = new InputStreamReader(getAssets().open("city.json"), "UTF-8")) {
            List<City> cities = new Gson().fromJson(reader, new TypeToken<List<City>>() {
            }.getType());
            allCities.addAll(cities);
        } catch (Exception e) {
            showToast("城市列表读取失败");
        }
        shown.addAll(allCities);
        ListView list = (ListView) findViewById(R.id.city_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shown);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes shown, not allCities, because the list displays the
                // filtered rows.
                City city = shown.get(position);
                Intent data = new Intent();
                data.putExtra("cityName", city.cityName);
                data.putExtra("cityCode", city.cityCode);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        ((EditText) findViewById(R.id.city_search_et)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed. An empty key matches every city, because contains("") is
                // true, so clearing the box restores the full list; typing "南" keeps only the
                // names that contain it.
                String key = s.toString().trim();
                shown.clear();
                for (City city : allCities) {
                    if (city.cityName.contains(key)) {
                        shown.add(city);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}

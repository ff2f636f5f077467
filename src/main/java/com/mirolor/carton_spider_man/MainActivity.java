/*
 * Shows the saved apps in a two-column grid and opens an app's link when its cell is tapped. The
 * list is read once in onCreate from DataStore, which only parses JSON stored earlier by saveData,
 * so with nothing saved the grid stays empty.
 */
package com.mirolor.carton_spider_man;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirolor.carton_spider_man.adapters.AppListAdapter;
import com.mirolor.carton_spider_man.adapters.MyGridLayoutManager;
import com.mirolor.carton_spider_man.data.DataStore;
import com.mirolor.carton_spider_man.models.AppItem;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements AppListAdapter.OnItemClickListener {
    private ArrayList<AppItem> apps;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        apps = new DataStore(this).getApps();

        RecyclerView appList = findViewById(R.id.rvApps);
        // The layout manager gets its own ArrayList<Object> copy of the items, not the apps list
        // itself.
        appList.setLayoutManager(new MyGridLayoutManager(this, 2, new ArrayList<Object>(apps)));
        AppListAdapter adapter = new AppListAdapter(apps, this);
        adapter.setOnItemClickListener(this);
        appList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View v) {
        // The adapter position indexes the same apps list the adapter was built from; an entry
        // without a link gives an empty URI string.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getLink())));
    }
}

package com.letv.jrspphoneclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.InterestAdapter;
import com.letv.jrspphoneclient.data.Group;
import com.letv.jrspphoneclient.data.GroupList;
import com.letv.jrspphoneclient.data.Option;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The interest choice after login or skip: the survey's groups (extra interest_data), their options
 * preselected as the server marks them. Confirm sends the chosen option ids, joined by "-", and
 * opens the main screen.
 */
public class InterestChooseActivity extends NoActionBarActivity implements View.OnClickListener {

    private InterestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_choose);
        GroupList interests = (GroupList) getIntent().getSerializableExtra("interest_data");
        if (interests == null) {
            interests = new GroupList();
        }
        adapter = new InterestAdapter(this, interests);
        adapter.setInterests(interests);
        ((ListView) findViewById(R.id.interest_list)).setAdapter(adapter);
        findViewById(R.id.interest_confirm).setOnClickListener(this);
    }

    /**
     * The ids of the options chosen now, in survey order.
     */
    String getChosenTags() {
        List<String> ids = new ArrayList<String>();
        for (Group group : adapter.getInterests().getGroups()) {
            Iterator<Option> options = group.iterator();
            while (options.hasNext()) {
                Option option = options.next();
                if (option.isSelected()) {
                    ids.add(String.valueOf(option.getId()));
                }
            }
        }
        return TextUtils.join("-", ids);
    }

    @Override
    public void onClick(View v) {
        StatsDispatcher.reportString(getChosenTags());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

/*
 * Fetches the current user's patients with four filter strings from the intent, lists them and
 * hands the tapped one back to the caller. mList is the single store: loadPatients replaces its
 * contents on each successful reply, the adapter reads it for rows and count, and finishWith and
 * onBackPressed read it to report emptiness. The add button opens the patient form for a result,
 * and a RESULT_OK from it triggers a reload.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The patient picker: lists the user's patients (asked with the extras roolCode, serviceCode,
 * serviceAcode and queryFlag), and returns the one tapped as patientName, patientSex ("男"/"女"),
 * patientAge and patientIdCard with isHasDefault true. Leaving with no patient in the list returns
 * isHasDefault false and isempty true.
 * "Add" opens the patient form and lists again when it comes back.
 */
public class MyAddressListActivity extends BaseActivity {
    /**
     * Request code that ties the patient form's result to a reload in onActivityResult.
     */
    private static final int ADD_CODE = 1;
    private final ArrayList<PatientListData.DataEntity> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private View mEmptyView;

    /**
     * Puts only an int "type" extra; the four query extras that loadPatients reads are not set
     * here, so they go out as empty strings.
     */
    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, MyAddressListActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_list);
        mEmptyView = findViewById(R.id.address_empty_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.address_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new PatientAdapter());
        findViewById(R.id.address_add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "add" with an empty id and empty fields opens a blank form;
                // onActivityResult handles what comes back.
                startActivityForResult(PatientInformationSetActivity.getPatientInfoIntent(MyAddressListActivity.this,
                        "add", "", "", "", "", "", "", "", ""), ADD_CODE);
            }
        });
        loadPatients();
    }

    /**
     * Any reply code other than "0000" only shows the server message and keeps the rows already
     * listed.
     */
    private void loadPatients() {
        bindObservable(mAppClient.getPatientList(getCurrentUserId(), extra("roolCode"), extra("serviceCode"),
                extra("serviceAcode"), extra("queryFlag")), new Action1<PatientListData>() {
            @Override
            public void call(PatientListData data) {
                if (!"0000".equals(data.getCode())) {
                    showToast(data.getMessage());
                    return;
                }
                mList.clear();
                // A null list in a successful reply counts as no patients, which shows the empty
                // view.
                if (data.getData() != null) {
                    mList.addAll(data.getData());
                }
                // Rows and the empty view are both updated from the same mList, so they always
                // agree.
                mRecyclerView.getAdapter().notifyDataSetChanged();
                mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new ErrorAction(this));
    }

    /**
     * Missing extras become empty strings so each request parameter is non-null.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved form reloads; cancelling it leaves the list as it was.
        if (requestCode == ADD_CODE && resultCode == RESULT_OK) {
            loadPatients();
        }
    }

    /** Returns the patient, or none (null) with whether the list is empty. */
    private void finishWith(PatientListData.DataEntity patient) {
        // A tapped row always reports isempty false, since the row exists in mList.
        Intent data = new Intent();
        data.putExtra("isHasDefault", patient != null);
        data.putExtra("isempty", mList.isEmpty());
        if (patient != null) {
            data.putExtra("patientName", patient.getREAL_NAME());
            // Sex "0" maps to 男; any other value, null included, maps to 女.
            data.putExtra("patientSex", "0".equals(patient.getSEX()) ? "男" : "女");
            data.putExtra("patientAge", patient.getAGE());
            data.putExtra("patientIdCard", patient.getIDCARD_NO());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** Leaving without a choice changes nothing, unless no patient is left to choose. */
    @Override
    public void onBackPressed() {
        // With patients listed, back finishes without setting a result, so the caller gets
        // RESULT_CANCELED and no extras.
        if (mList.isEmpty()) {
            finishWith(null);
        } else {
            super.onBackPressed();
        }
    }

    private class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.PatientViewHolder> {
        @Override
        public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PatientViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_address, parent, false));
        }

        @Override
        public void onBindViewHolder(PatientViewHolder holder, int position) {
            // Captured final so each row's click returns its own entry.
            final PatientListData.DataEntity patient = mList.get(position);
            // Example: sex "1" and age 30 give "<name> 女 30岁".
            holder.nameTv.setText(patient.getREAL_NAME() + " " + ("0".equals(patient.getSEX()) ? "男" : "女")
                    + " " + patient.getAGE() + "岁");
            holder.cardTv.setText(patient.getIDCARD_NO());
            // The default tag shows only when ISDEFAULT is exactly "1".
            holder.defaultTv.setVisibility("1".equals(patient.getISDEFAULT()) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(patient);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Finds the three text views once per holder, so binding a row does no lookups.
         */
        class PatientViewHolder extends RecyclerView.ViewHolder {
            final TextView nameTv;
            final TextView cardTv;
            final TextView defaultTv;

            PatientViewHolder(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.address_name_tv);
                cardTv = (TextView) itemView.findViewById(R.id.address_card_tv);
                defaultTv = (TextView) itemView.findViewById(R.id.address_default_tv);
            }
        }
    }
}

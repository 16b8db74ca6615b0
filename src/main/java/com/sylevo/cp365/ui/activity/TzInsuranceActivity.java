/*
 * Lists insurance products from one request in a RecyclerView whose adapter reads mList directly,
 * and opens TzInsuranceWriteInfoActivity for a tapped product. The list is cleared on every reply,
 * so a code other than "0000" or null data leaves it empty and shows the empty view. openForm
 * passes the product itself plus four keys, turning each null key into an empty string.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TzInsuranceData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The insurance product choice: lists the products on offer; a tap opens the application form of
 * that product, handed the product as "insuranceData" and its plan keys.
 */
public class TzInsuranceActivity extends BaseActivity {
    /**
     * Read by the adapter and refilled by the response callback; each refill is followed by
     * notifyDataSetChanged so the adapter's count matches.
     */
    private final ArrayList<TzInsuranceData.DataBean> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzinsurance);
        mEmptyView = findViewById(R.id.tzinsurance_empty_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.tzinsurance_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before the request, so the list shows zero rows until the reply
        // arrives.
        mRecyclerView.setAdapter(new ProductAdapter());
        bindObservable(mAppClient.getInsuranceProductList(), new Action1<TzInsuranceData>() {
            @Override
            public void call(TzInsuranceData data) {
                // Clearing first means a failed reply empties the list rather than keeping older
                // rows, and its message is not shown.
                mList.clear();
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    mList.addAll(data.getData());
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
                // The empty view appears only when there are zero products.
                mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new ErrorAction(this));
    }

    private void openForm(TzInsuranceData.DataBean product) {
        Intent intent = new Intent(this, TzInsuranceWriteInfoActivity.class);
        intent.putExtra("insuranceData", product);
        // A null key becomes "", so the form finds a string under each of the four names.
        intent.putExtra("gamy_key", product.getGamy_key() == null ? "" : product.getGamy_key());
        intent.putExtra("yxb_key1", product.getYxb_key1() == null ? "" : product.getYxb_key1());
        intent.putExtra("yxb_key2", product.getYxb_key2() == null ? "" : product.getYxb_key2());
        intent.putExtra("yxb_key3", product.getYxb_key3() == null ? "" : product.getYxb_key3());
        startActivity(intent);
    }

    private class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tzinsurance_product, parent, false));
        }

        @Override
        public void onBindViewHolder(ProductViewHolder holder, int position) {
            // product is captured as final, so each row's listener opens the product bound at that
            // moment; a recycled holder gets a new listener when it is rebound.
            final TzInsuranceData.DataBean product = mList.get(position);
            holder.nameTv.setText(product.getName());
            holder.descTv.setText(product.getDesc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openForm(product);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class ProductViewHolder extends RecyclerView.ViewHolder {
            final TextView nameTv;
            final TextView descTv;

            /**
             * The two text views are looked up once per holder and reused on every rebind.
             */
            ProductViewHolder(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.tzinsurance_product_name_tv);
                descTv = (TextView) itemView.findViewById(R.id.tzinsurance_product_desc_tv);
            }
        }
    }
}

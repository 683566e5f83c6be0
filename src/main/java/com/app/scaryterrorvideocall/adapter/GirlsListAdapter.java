/*
 * Shows a searchable list of GirlsList entries in a RecyclerView, each row with a name and an
 * avatar image, and passes taps on a row or its add icon to an ItemClickInterface. The adapter
 * keeps the full list and a filtered view of it. Binding, item counts, getItem and click positions
 * all index the filtered view. The Filter replaces that view on each search and then redraws every
 * row.
 */
package com.app.scaryterrorvideocall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.scaryterrorvideocall.R;
import com.app.scaryterrorvideocall.constant.SharedPrefer;
import com.app.scaryterrorvideocall.helper.ItemClickInterface;
import com.app.scaryterrorvideocall.model.GirlsList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class GirlsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full, unfiltered list; each search runs against this, never against the previous result.
     */
    private ArrayList<GirlsList> girlsListArrayList;
    /**
     * Rows currently shown; starts as the same list object as girlsListArrayList and is swapped
     * for another list by publishResults.
     */
    private ArrayList<GirlsList> girlsListArrayListFiltered;
    private Context context;
    private SharedPrefer sharedPrefer;
    private ItemClickInterface itemClickInterface;


    public GirlsListAdapter(ArrayList<GirlsList> girlsListArrayList, Context contextActivity, ItemClickInterface itemClickInterface) {
        this.girlsListArrayList = girlsListArrayList;
        this.girlsListArrayListFiltered = girlsListArrayList;
        this.context = contextActivity;
        sharedPrefer = new SharedPrefer(context);
        this.itemClickInterface = itemClickInterface;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_celb_list, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder mHolder = (ViewHolder) holder;
        // The position indexes the filtered list, not the full one.
        GirlsList girlsList = girlsListArrayListFiltered.get(position);

        try {
            mHolder.textViewName.setText(girlsList.getName());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            requestOptions.placeholder(R.drawable.user_placeholder);
            requestOptions.priority(Priority.HIGH);
            // The avatar string is parsed as an integer and given to Glide as a drawable resource
            // id; a non-numeric avatar throws NumberFormatException, caught below after the name
            // is already set, so the row shows the name without a new image load.
            Glide.with(context)
                    .load(Integer.valueOf(girlsList.getAvatar()))
                    .apply(requestOptions)
                    .thumbnail(0.9f)
                    .error(R.drawable.user_placeholder)
                    .into(mHolder.imageViewFeed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return girlsListArrayListFiltered == null ? 0 : girlsListArrayListFiltered.size();
    }

    /**
     * Indexes the filtered list, so a position received through passData returns the row actually
     * shown.
     */
    public GirlsList getItem(int position) {
        return girlsListArrayListFiltered.get(position);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; per android.widget.Filter, performFiltering runs on a
        // worker thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                ArrayList<GirlsList> resultList;

                // An empty query restores the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    resultList = girlsListArrayList;
                } else {

                    ArrayList<GirlsList> filteredList = new ArrayList<>();

                    for (GirlsList row : girlsListArrayList) {
                        // Case-insensitive substring match on the name, so the query "an" matches
                        // both "Anna" and "Diana".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Replaces the shown list and redraws all rows, so positions handed out before
                // this call no longer point at the same entries.
                girlsListArrayListFiltered = (ArrayList<GirlsList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds one row's views; the add icon and the whole row layout both report clicks through this
     * one listener.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageViewFeed, imageAdd;
        private TextView textViewName;

        private ViewHolder(final View itemView) {
            super(itemView);

            imageAdd = itemView.findViewById(R.id.imageAdd);
            imageViewFeed = itemView.findViewById(R.id.imageViewFeed);
            textViewName = itemView.findViewById(R.id.textViewName);
            LinearLayout mLinearLayout = itemView.findViewById(R.id.linearLayoutList);

            imageAdd.setOnClickListener(this);
            mLinearLayout.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.imageAdd || id == R.id.linearLayoutList) {
                // Sends the holder's current adapter position, which indexes the filtered list as
                // getItem expects, along with the tapped view so the receiver can tell the two
                // targets apart.
                itemClickInterface.passData(getAdapterPosition(), view);
            }
        }
    }

}

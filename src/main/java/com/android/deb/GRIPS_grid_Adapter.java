/*
 * Feeds a grid with one tile per name in result, paired with the drawable at the same index of
 * imageId and laid out from permit_list. getCount follows result alone, so imageId must be at
 * least as long.
 */
package com.android.deb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows each GRIPS revenue name with its image. No screen exists for these tiles yet, so a tap
 * does nothing.
 */
public class GRIPS_grid_Adapter extends BaseAdapter {

    String[] result;
    Context context;
    int[] imageId;
    private LayoutInflater inflater = null;

    /**
     * The activity serves as the Context, and the inflater is fetched from it once, before any
     * getView call.
     */
    public GRIPS_grid_Adapter(GRIPS_grid_revenue mainActivity, String[] prmtNameList, int[] prmtImages) {
        result = prmtNameList;
        context = mainActivity;
        imageId = prmtImages;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new tile is inflated on each call, and position indexes both arrays, so position 1
        // shows result[1] with imageId[1].
        View rowView = inflater.inflate(R.layout.permit_list, null);
        ((TextView) rowView.findViewById(R.id.textView2)).setText(result[position]);
        ((ImageView) rowView.findViewById(R.id.imageView2)).setImageResource(imageId[position]);
        return rowView;
    }
}

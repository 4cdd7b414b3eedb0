/*
 * Supplies grid rows for permit types, each pairing the label and image found at the same index,
 * and opens the matching permit entry screen when a row is tapped. Only the label text decides
 * which screen starts, so the strings passed in must match the literals in the click handler.
 */
package com.android.deb;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class PermitAdapter extends BaseAdapter{
    
    /**
     * Holds the labels, and its length sets the row count, so imageId must be at least as long.
     */
    String [] result;
    Context context;
    int [] imageId;
    private LayoutInflater inflater=null;
    
    
    /**
     * The inflater comes from the passed activity, which is also kept as the context that later
     * starts the permit screens.
     */
    public PermitAdapter(grid_pp mainActivity, String[] prmtNameList, int[] prmtImages) {
        result=prmtNameList;
        context=mainActivity;
        imageId=prmtImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
    }

    @Override
    public int getCount() {
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the label at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        TextView tv;
        ImageView img;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and does not use convertView, and the Holder only groups
        // this row's two views.
        Holder holder=new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.permit_list, null);
        holder.tv=(TextView) rowView.findViewById(R.id.textView2);
        holder.img=(ImageView) rowView.findViewById(R.id.imageView2);

        holder.tv.setText(result[position]);
        // The same position indexes both arrays, so a label and its image must share an index.
        holder.img.setImageResource(imageId[position]);

        // open the permit entry screen matching the tapped item's label
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            	// Labels are compared exactly and case-sensitively, so a label matching none of
            	// the seven strings makes the tap do nothing, and "Lable Registration" must be
            	// spelled as shown.
            	if(result[position].equals("IPBS")){
                    Intent intent = new Intent(context, entry_permit.class);
                    context.startActivity(intent);
            	}
            	if(result[position].equals("IPFL")){
            		Intent intent = new Intent(context, IPFL_Permit.class);
            		context.startActivity(intent);
            	}
            	if(result[position].equals("TPBS")){
            		
            		Intent intent = new Intent(context, TPBS_Permit.class);
            		context.startActivity(intent);
            	}
            	if(result[position].equals("TPFL")){
            		
            		Intent intent = new Intent(context, TPFL_Permit.class);
            		context.startActivity(intent);
            	}
            	if(result[position].equals("TPCS")){
            		
            		Intent intent = new Intent(context, TPCS_Permit.class);
            		context.startActivity(intent);
            	}
            	if(result[position].equals("Lable Registration")){
                    
            		Intent intent = new Intent(context, LR_Permit.class);
            		context.startActivity(intent);
                }

            	if(result[position].equals("Export Pass")){
                    Intent intent = new Intent(context, Export_Permit.class);
                    context.startActivity(intent);
                }

              

            }
        });
        return rowView;
    }
    
}

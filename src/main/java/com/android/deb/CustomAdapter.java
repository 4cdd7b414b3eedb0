/*
 * Feeds a grid with one row per label, each row pairing the label with the drawable at the same
 * index. Tapping a row starts the activity that matches its label. The constructor takes the two
 * parallel arrays and the grid_activity, which is used both to inflate rows and to start
 * activities. getView builds each row and its click handler.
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

public class CustomAdapter extends BaseAdapter {
	// Declare Variables
    String[] result;
    Context context;
    /**
     * Drawable IDs matched to result by index; it needs at least as many entries as result, since
     * getCount is taken from result alone.
     */
    int[] imageId;
    private LayoutInflater inflater = null;
 
    public CustomAdapter(grid_activity mainActivity, String[] prgmNameList, int[] prgmImages) {
        result = prgmNameList;
        context = mainActivity;
        imageId = prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
     
    @Override
    public int getCount() {
        return result.length;
    }
 
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the label; getItemId does the same.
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
    	// convertView is not reused: every call inflates a new row and makes a new Holder.
    	final Holder holder=new Holder();
        final View rowView;           
        rowView = inflater.inflate(R.layout.programlist, null);
        holder.tv=(TextView) rowView.findViewById(R.id.textView1);
        holder.img=(ImageView) rowView.findViewById(R.id.imageView1);                   
        holder.tv.setText(result[position]);
        holder.img.setImageResource(imageId[position]);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { 
        	
        	// Labels are matched exactly and case-sensitively, and a label that matches none of
        	// the checks does nothing on tap. Because the checked labels all differ, at most one
        	// activity starts per tap, for example grid_pp for Permit Pass.
        	if(result[position].equals("Permit Pass"))
        	{
        	Intent intent = new Intent(context,grid_pp.class);
   		 	context.startActivity(intent);	
        	}
        	
        	if (result[position].equals("Total Revenue"))
        	{
        		Intent intent = new Intent(context,Tot_Revenue.class);
       		 	context.startActivity(intent);
        	}
        	
        	if (result[position].equals("Liquor info"))
        	{
        		Intent intent = new Intent(context,liquor.class);
       		 	context.startActivity(intent);
        	}
        	
        	if (result[position].equals("Retail Shop"))
        	{
        		Intent intent = new Intent(context,Retail_Location_Selection.class);
       		 	context.startActivity(intent);
        	}
        	
        	if (result[position].equals("File Status"))
        	{
        		Intent intent = new Intent(context,entry_fileno.class);
       		 	context.startActivity(intent);
        	}
        	    		
        	if (result[position].equals("GRIPS Revenue"))
        	{
        		Intent intent = new Intent(context,GRIPS_grid_revenue.class);
       		 	context.startActivity(intent);
        	}
        	
        	if (result[position].equals("Know Price of Brand"))
        	{
        		Intent intent = new Intent(context,brand_price.class);
       		 	context.startActivity(intent);
        	}
        	if (result[position].equals("Citizen Service"))
        	{
        		Intent intent = new Intent(context,Upload_Photo.class);
       		 	context.startActivity(intent);
        	}
        	
            }  
        });
        return rowView;
    }

}

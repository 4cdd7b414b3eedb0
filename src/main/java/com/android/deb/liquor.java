/*
 * Drives four cascading spinners, each filled from one XML web service endpoint. Every fetch runs
 * as a task on the shared XMLParser.REQUESTS executor, strips a byte order mark, parses the text
 * to a DOM, and then uses runOnUiThread to rebuild one list field and set a new adapter. Choosing
 * a real entry in a spinner empties the next one and requests its options using the displayed
 * texts of all spinners above it, so the levels fill strictly top to bottom. Only after the fourth
 * list arrives do the two buttons get listeners, which pass the four chosen texts to one of two
 * report activities.
 */
package com.android.deb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*
 * Activity to provide Dynamic 4 Dropdowns and 2 buttons.
 */

public class liquor extends Activity {
    
    /**
     * Each list backs one spinner's adapter and is replaced by a new ArrayList whenever that level
     * is fetched again; index 0 always holds the placeholder.
     */
    List<String> list;
    List<String> list2;
    List<String> list3;
    List<String> list4;
    /**
     * There is one endpoint per level: URL feeds sp1, URL2 feeds sp2, URL3 feeds sp3 and URL4
     * feeds sp4. URL2, URL3 and URL4 receive the texts chosen in the one, two or three spinners
     * above.
     */
    static final String URL="https://service.example/webservice/xPERT_ESCMS.asmx/WebService13_Get_Liquor_Cat";
    static final String URL2="https://service.example/webservice/xPERT_ESCMS.asmx/WebService14_Get_Liquor_kind";
    static final String URL3="https://service.example/webservice/xPERT_ESCMS.asmx/WebService15_Get_Liquor_Type";
    static final String URL4="https://service.example/webservice/xPERT_ESCMS.asmx/WebService16_Get_Financial_Year";
    static final String URL5="https://service.example/webservice/xPERT_ESCMS.asmx/WebService0_Get_SubUnit_Details";
    
    static final String KEY_DESIG = "Desig";
    /**
     * Column read from each row into a short-lived map; only the matching KEY_NAME value reaches a
     * spinner.
     */
    static final String KEY_ID = "Liquor_cat_Code";
    static final String KEY_ID2 = "Liquor_Kind_Code";
    static final String KEY_ID3 = "Liquor_Type_Code";
    static final String KEY_ID4 = "Liquor_Product_Reg_No";
    /**
     * Every response row is a Table element; each level has its own constant naming it.
     */
    static final String KEY_ITEM = "Table";
    static final String KEY_ITEM2 = "Table";
    static final String KEY_ITEM3 = "Table";
    static final String KEY_ITEM4 = "Table";
    static final String KEY_ITEM5 = "Table";
    /**
     * Description columns whose text becomes the visible entries of levels one to four.
     */
    static final String KEY_NAME = "Liquor_Cat_Desc";
    static final String KEY_NAME2 = "Liquor_Kind_desc";
    static final String KEY_NAME3 = "Liquor_Type_Desc";
    static final String KEY_NAME4 = "Liquor_Product_Reg_No1";
    static final String KEY_NAME5 = "Name";
    static final String KEY_OFC = "Office_Name";
    static final String KEY_RANK = "Rank";
    static final String KEY_SUTYPE = "SubUnit_Type_Desc";
    static final String KEY_UNAME = "Unit_Name";
    static final String KEY_UTYPE = "Unit_Type_Desc";
    
    /**
     * sp1 to sp4 form the cascade from top to bottom. b1 and b2 stay null until the fourth list
     * loads for the first time.
     */
    Spinner sp1,sp2,sp3,sp4;
    public Button b1,b2;
    
    LinearLayout rl;
    TextView ofcrnm_lb,suname_lb,sutype_lb,uname_lb,utype_lb;
    TextView OFCRname,Uname,SUType,SUname,UType;
    
   

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The liapp layout must be set before the findViewById lookups below, or they would return
        // null.
        setContentView(R.layout.liapp);
        
        // Sent as the only request parameter of the first fetch.
        String permitno = "ABC";
        
        sp1 = (Spinner)findViewById(R.id.spnr_lcat);
        sp2 = (Spinner)findViewById(R.id.spnr_lkind);
        sp3 = (Spinner)findViewById(R.id.spnr_ltype);
        sp4 = (Spinner)findViewById(R.id.spnr_fy);
        
        /*
         * Populate spinner with value 
         * */
        
         BYParsing parser = new BYParsing();
         // The requests run off the main thread, and what they bring is set back on it.
         XMLParser.REQUESTS.execute(new Runnable() { public void run() {
         String xml= parser.getXmlFromUrl(URL, permitno);
         String noHTMLString = xml.replaceAll("\u00ef\u00bb\u00bf", "");     // strip UTF-8 byte order mark read as Latin-1
        // getting DOM element
         Document doc = parser.getDomElement(noHTMLString); 
         // Views may only be touched on the main thread, so the list and adapter are built inside
         // this callback from the doc captured on the worker.
         runOnUiThread(new Runnable() { public void run() {
         
         
        // The list is rebuilt from scratch on each load, with the placeholder first, so response
        // row i appears at position i + 1. For example, three Table rows give four entries, which
        // is why the guards below test for positions above 0.
        list = new ArrayList<String>();
        list.add("--Select--");
         // Matches Table elements at any depth, in document order. An empty result leaves only the
         // placeholder, so nothing below it can be chosen.
         NodeList nl = doc.getElementsByTagName(KEY_ITEM);
        // looping through all item nodes <Table>
        for (int i = 0; i < nl.getLength(); i++) {
         // creating new HashMap
         HashMap<String, String> map = new HashMap<String, String>();
         Element e = (Element) nl.item(i);
         // adding each child node to HashMap key => value
         map.put(KEY_ID, parser.getValue(e, KEY_ID));
         map.put( KEY_NAME, parser.getValue(e, KEY_NAME));
         // put returns the value that the line above stored under KEY_NAME, so the description
         // just read is what gets added to the list.
         list.add(map.put( KEY_NAME, parser.getValue(e, KEY_NAME)));
     }
        
         // Uses the standard single-line item for the closed spinner and the dropdown layout for
         // its open list.
         ArrayAdapter<String> adp1 = new ArrayAdapter<String>(liquor.this,android.R.layout.simple_spinner_item, list);
            adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp1.setAdapter(adp1);
        
        
        // Attached only once the first list is shown; picking an entry starts the fetch for the
        // next level.
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            
                //populate spinner 2
                
                int index = sp1.getSelectedItemPosition();
                // Position 0 is the placeholder, so selecting it fetches nothing and leaves sp2 as
                // it was.
                if(index>0)
                {
                // The displayed description, not its code, is what the next request receives.
                String lcat = String.valueOf(sp1.getSelectedItem().toString());
                
                 // Each level has its own parser class; this local shadows the outer parser inside
                 // the callbacks below.
                 XML_Liquor_kind parser = new XML_Liquor_kind();
                 // The next spinner is emptied while its list is fetched off the main thread,
                 // so nothing left from an earlier choice can be picked meanwhile.
                 sp2.setAdapter(null);
                 XMLParser.REQUESTS.execute(new Runnable() { public void run() {
                 // The category text is the only request parameter for the kinds.
                 String xml2= parser.getXmlFromUrl(URL2, lcat);
                 String noHTMLString2 = xml2.replaceAll("\u00ef\u00bb\u00bf", "");     // strip UTF-8 byte order mark read as Latin-1

                 Document doc2 = parser.getDomElement(noHTMLString2);
                 runOnUiThread(new Runnable() { public void run() {
                 
                 
                // Built the same way as list: the placeholder, then one KEY_NAME2 description per
                // Table row.
                list2 = new ArrayList<String>();
                list2.add("--Select--");
                 NodeList n2 = doc2.getElementsByTagName(KEY_ITEM2);
                // looping through all item nodes <Table>
                for (int i = 0; i < n2.getLength(); i++) {
                 // creating new HashMap
                 HashMap<String, String> map = new HashMap<String, String>();
                 Element e = (Element) n2.item(i);
                 // adding each child node to HashMap key => value
                 map.put(KEY_ID2, parser.getValue(e, KEY_ID2));
                 map.put( KEY_NAME2, parser.getValue(e, KEY_NAME2));
                 // As with list, put hands back the description stored one line earlier.
                 list2.add(map.put( KEY_NAME2, parser.getValue(e, KEY_NAME2)));
             }
                
                 ArrayAdapter<String> adp2 = new ArrayAdapter<String>(liquor.this,android.R.layout.simple_spinner_item, list2);
                    adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Installing a new adapter puts sp2 on its first entry, the placeholder, until
                    // the user picks again.
                    sp2.setAdapter(adp2);
                
                
                //END POPULATE 2
                
                
      sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // This listener is installed again on every sp2 reload and replaces the
                    // previous one.
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        //populate spinner 3
                        int index1 = sp1.getSelectedItemPosition();
                        // Positions are read from the spinners at selection time rather than taken
                        // from the enclosing callback.
                        int index2 = sp2.getSelectedItemPosition();
                        if(index1>0&&index2>0)
                        {
                        // The category is read again here, so the request uses what sp1 shows at
                        // the moment sp2 is picked.
                        String lcat = String.valueOf(sp1.getSelectedItem().toString());
                        String lkind = String.valueOf(sp2.getSelectedItem().toString());
                         XML_Liquor_Type parser = new XML_Liquor_Type();
                         // The same emptying step as for sp2, now applied to sp3 while its list is
                         // fetched.
                         sp3.setAdapter(null);
                         XMLParser.REQUESTS.execute(new Runnable() { public void run() {
                         // The category and kind texts are sent together, in that order.
                         String xml3= parser.getXmlFromUrl(URL3, lcat, lkind);
                         String noHTMLString3 = xml3.replaceAll("\u00ef\u00bb\u00bf", "");     // strip UTF-8 byte order mark read as Latin-1

                         Document doc3 = parser.getDomElement(noHTMLString3);
                         runOnUiThread(new Runnable() { public void run() {
                         
                         
                        // Placeholder first, then one KEY_NAME3 description per Table row, as in
                        // the levels above.
                        list3 = new ArrayList<String>();
                        list3.add("--Select--");
                         NodeList n3 = doc3.getElementsByTagName(KEY_ITEM3);
                        // looping through all item nodes <Table>
                        for (int i = 0; i < n3.getLength(); i++) {
                         // creating new HashMap
                         HashMap<String, String> map = new HashMap<String, String>();
                         Element e = (Element) n3.item(i);
                         // adding each child node to HashMap key => value
                         map.put(KEY_ID3, parser.getValue(e, KEY_ID3));
                         map.put( KEY_NAME3, parser.getValue(e, KEY_NAME3));
                         list3.add(map.put( KEY_NAME3, parser.getValue(e, KEY_NAME3)));
                     }
                        
                         ArrayAdapter<String> adp3 = new ArrayAdapter<String>(liquor.this,android.R.layout.simple_spinner_item, list3);
                            adp3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting the adapter puts sp3 on the placeholder, so sp4 is not
                            // requested until a real type is picked.
                            sp3.setAdapter(adp3);
                        
                        
                        //END POPULATE 3
                        
                        sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            // Fires on each sp3 pick and needs real picks in all three upper
                            // levels before it asks for the fourth list.
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                //populate spinner 4
                                int index1 = sp1.getSelectedItemPosition();
                                int index2 = sp2.getSelectedItemPosition();
                                int index3 = sp3.getSelectedItemPosition();

                                if(index1>0&&index2>0&&index3>0)
                                {
                                String lcat = String.valueOf(sp1.getSelectedItem().toString());
                                String lkind = String.valueOf(sp2.getSelectedItem().toString());
                                String ltype = String.valueOf(sp3.getSelectedItem().toString());

                                 // XML_fy parses the fourth level's response.
                                 XML_fy parser = new XML_fy();
                                 sp4.setAdapter(null);
                                 XMLParser.REQUESTS.execute(new Runnable() { public void run() {
                                 // All three chosen texts go to URL4, in category, kind, type
                                 // order.
                                 String xml4= parser.getXmlFromUrl(URL4, lcat, lkind,ltype);
                                 String noHTMLString4 = xml4.replaceAll("\u00ef\u00bb\u00bf", "");     // strip UTF-8 byte order mark read as Latin-1

                                 Document doc4 = parser.getDomElement(noHTMLString4);
                                 runOnUiThread(new Runnable() { public void run() {
                                 
                                 
                                // Placeholder first, then one KEY_NAME4 value per Table row.
                                list4 = new ArrayList<String>();
                                list4.add("--Select--");
                                 NodeList n4 = doc4.getElementsByTagName(KEY_ITEM4);
                                // looping through all item nodes <Table>
                                for (int i = 0; i < n4.getLength(); i++) {
                                 // creating new HashMap
                                 HashMap<String, String> map = new HashMap<String, String>();
                                 Element e = (Element) n4.item(i);
                                 // adding each child node to HashMap key => value
                                 map.put(KEY_ID4, parser.getValue(e, KEY_ID4));
                                 map.put( KEY_NAME4, parser.getValue(e, KEY_NAME4));
                                 list4.add(map.put( KEY_NAME4, parser.getValue(e, KEY_NAME4)));
                             }
                                
                                 ArrayAdapter<String> adp4 = new ArrayAdapter<String>(liquor.this,android.R.layout.simple_spinner_item, list4);
                                    adp4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // Only once sp4 has entries can a full selection exist, which
                                    // is why the buttons are wired inside this callback.
                                    sp4.setAdapter(adp4);
                                
                      //-----------------END POPULATE 4-------------------------------------------            
                                    //Get Dropdown value->Pass to Activity.
                                    //Key Load Data Button 
                                    b1 = (Button) findViewById(R.id.get_ld);
                                    // The buttons are looked up again on each sp4 reload. Setting
                                    // a click listener below replaces any earlier one, so each
                                    // button keeps a single handler.
                                    b2 = (Button) findViewById(R.id.get_pdf);
                                    //register listeners
                                    b1.setOnClickListener(new View.OnClickListener() {
                                        
                                        // Opens Get_LI for the current four picks.
                                        @Override
                                        public void onClick(View v) 
                                        {
                                            // Sends only while all four spinners hold a real pick, so neither a
                                            // placeholder nor a level left from an earlier choice goes on.
                                            if (sp1.getSelectedItemPosition() > 0 && sp2.getSelectedItemPosition() > 0
                                                    && sp3.getSelectedItemPosition() > 0 && sp4.getSelectedItemPosition() > 0)
                                            {
                                            // The texts are read at click time, so the latest
                                            // picks are sent even if they changed after this
                                            // listener was set.
                                            String lcat = sp1.getSelectedItem().toString();
                                            String lkind = sp2.getSelectedItem().toString();
                                            String ltype = sp3.getSelectedItem().toString();
                                            String fy = sp4.getSelectedItem().toString();
                                              
                                              // Get_LI must read the extras under these four keys:
                                              // lcat, lkind, ltype and fy.
                                              Intent in = new Intent(getApplicationContext(),Get_LI.class);
                                              // Sending selections to next activity
                                              in.putExtra("lcat", lcat);
                                              in.putExtra("lkind", lkind);
                                              in.putExtra("ltype", ltype);
                                              in.putExtra("fy", fy);
                                              startActivity(in);
                                              }
                                          }
                                      });
                                    
                                    //Key PDF Button 
                                    //register listeners
                                    b2.setOnClickListener(new View.OnClickListener() {
                                        
                                        // Uses the same checks and extras as b1, but opens
                                        // Registered_Liquor_Report.
                                        @Override
                                        public void onClick(View v) 
                                        {
                                            // Sends only while all four spinners hold a real pick, so neither a
                                            // placeholder nor a level left from an earlier choice goes on.
                                            if (sp1.getSelectedItemPosition() > 0 && sp2.getSelectedItemPosition() > 0
                                                    && sp3.getSelectedItemPosition() > 0 && sp4.getSelectedItemPosition() > 0)
                                            {
                                            String lcat = sp1.getSelectedItem().toString();
                                            String lkind = sp2.getSelectedItem().toString();
                                            String ltype = sp3.getSelectedItem().toString();
                                            String fy = sp4.getSelectedItem().toString();
                                              
                                              // Registered_Liquor_Report receives the same four
                                              // keys as Get_LI.
                                              Intent in = new Intent(getApplicationContext(),Registered_Liquor_Report.class);
                                              // Sending selections to next activity
                                              in.putExtra("lcat", lcat);
                                              in.putExtra("lkind", lkind);
                                              in.putExtra("ltype", ltype);
                                              in.putExtra("fy", fy);
                                              startActivity(in);
                                              }
                                          }
                                      });
                //-----------------Get Dropdown value------------------------------------------------   
                                    
                                    
                                    }}); }});
                                }
                              }
                            // Nothing happens when sp3 loses its selection; sp4 keeps whatever it
                            // last showed.
                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {

                            }

                        });
                        
                        
                        }}); }});
                        }
                      }
                    // Likewise for sp2: sp3 and sp4 are left as they are.
                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }

                });
                
                

            
                }}); }});
                }
            }
            // Likewise for sp1: the spinners below it keep their current lists.
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
        }}); }});
            
        
     
    }
 

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // The menu is inflated from the knowps resource; returning true lets the options menu
        // appear.
        getMenuInflater().inflate(R.layout.knowps, menu);
        return true;    
    }
    
    

}

/*
 * Shows the liapp layout, the same one liquor uses, without filling its spinners or wiring any of
 * its buttons.
 */
package com.android.deb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class liquor_info extends Activity {
    
    public Button lapp,lbtlr,lbrnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liapp);
     
    }
    
    

}

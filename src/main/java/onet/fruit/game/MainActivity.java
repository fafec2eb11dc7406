/*
 * On creation, the activity hands itself to AdManager to set up its services, then Unity Ads, then
 * the bottom banner, in that order.
 */
package onet.fruit.game;

import android.app.Activity;
import android.os.Bundle;

import com.dallevel.manager.AdManager;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.init(this);
        AdManager.initUnity(this);
        AdManager.initAdBottom(this);
    }
}

/*
 * Android activity that, once created, fills its screen from one resource identifier.
 */
package kr.co.dratelix.util;

import android.app.Activity;
import android.os.Bundle;

import com.zennedex.egloo.R;

public class UtilActivity extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android throws an exception if an activity's onCreate skips this superclass call.
		super.onCreate(savedInstanceState);
		setContentView(R.array.arr_times);
	}
	
	
	
}

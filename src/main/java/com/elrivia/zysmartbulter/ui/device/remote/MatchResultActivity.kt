/*
 * Shows the activity_match_result layout and nothing else; it reads no intent extras and has no
 * logic.
 */
package com.elrivia.zysmartbulter.ui.device.remote

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elrivia.zysmartbulter.R

class MatchResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_match_result)
    }
}

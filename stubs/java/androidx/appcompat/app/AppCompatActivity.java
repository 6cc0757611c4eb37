// Stand-in for AndroidX AppCompat's AppCompatActivity (stubs/): a FragmentActivity (no action bar or theme delegate here).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }
}

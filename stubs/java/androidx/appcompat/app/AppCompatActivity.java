// Stand-in for androidx.appcompat's AppCompatActivity: the project's activities need from it only
// what FragmentActivity gives (support fragments, lifecycle); the framework Activity does the rest.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}

package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompatActivity that every screen of the app but the splash extends.
 */
public class HostActivity extends AppCompatActivity {
}

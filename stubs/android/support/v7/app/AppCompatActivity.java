// Stand-in for the old Android support library, which grantor 2.5 still calls: hands on to androidx.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}

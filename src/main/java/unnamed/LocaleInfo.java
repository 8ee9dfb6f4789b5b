/*
 * Supplies the device's time zone offset in minutes and a lowercased language-country tag, both
 * captured at initialization, and checks whether the Google Play services package is installed.
 * The getters call checkInitialized before returning the captured values.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo
extends MeasurementComponent {
    public String localeTag;
    public long timeZoneOffsetMinutes;
    public Boolean gmsInstalled;

    public LocaleInfo(MeasurementHost host) {
        super(host);
    }

    public final boolean hasGooglePlayServices(Context context) {
        // The answer is cached after the first call; false is stored before the lookup, so a
        // missing package or a null PackageManager leaves it false.
        if (this.gmsInstalled == null) {
            this.gmsInstalled = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    packageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);
                    this.gmsInstalled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Google Play services is not installed
            }
        }
        return this.gmsInstalled;
    }

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        // Zone and daylight offsets are added in milliseconds and then converted; for example
        // UTC+5:30 with no DST gives 19800000 ms, which is 330 minutes.
        this.timeZoneOffsetMinutes = TimeUnit.MINUTES.convert(
                calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // An English US locale gives "en-us"; a locale with no country gives "en-".
        this.localeTag = language + "-" + country;
        return false;
    }

    public final long getTimeZoneOffsetMinutes() {
        this.checkInitialized();
        return this.timeZoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        this.checkInitialized();
        return this.localeTag;
    }
}

package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import app.util5.SettingsIntents;

import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * Location for the red-packet group page: the location permission, the GPS switch (location settings) and the
 * device's address. Each result (an address, or NO_PERMISSION / NO_GPS / PERMISSION_DENIED / GPS_DENIED) goes to
 * the observers a page registered, which hand it to the page's getLocationAddress.
 */
public class PermissionHelper {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private final MutableLiveData<String> address = new MutableLiveData<>();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public static PermissionHelper get() {
        return INSTANCE;
    }

    public void register(Fragment fragment, Observer<String> observer) {
        address.observe(fragment, observer);
    }

    public void unregister(Fragment fragment) {
        address.removeObservers(fragment);
    }

    public boolean hasPermission(Context context) {
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The location switch (GPS) is on. */
    public boolean hasLocationPermission(Context context) {
        return isGpsEnabled(context);
    }

    /** Asks for the location permission; the result comes back to the screen's onRequestPermissionsResult(requestCode). */
    public void requestForActivity(Activity activity, int requestCode, PermissionUtils.SimpleCallback callback) {
        if (hasPermission(activity)) {
            callback.onGranted();
            return;
        }
        activity.requestPermissions(LOCATION, requestCode);
    }

    public void requestForFragment(Fragment fragment, int requestCode, PermissionUtils.SimpleCallback callback) {
        if (hasPermission(fragment.getContext())) {
            callback.onGranted();
            return;
        }
        fragment.requestPermissions(LOCATION, requestCode);
    }

    /** Opens the location settings; the screen's onActivityResult(requestCode) checks the switch again. */
    public void requestFromActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(SettingsIntents.getLocationSettingsIntent(), requestCode);
    }

    public void requestFromFragment(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(SettingsIntents.getLocationSettingsIntent(), requestCode);
    }

    public void requestGps(Activity activity, int requestCode) {
        requestFromActivity(activity, requestCode);
    }

    public void requestGpsFromFragment(Fragment fragment, int requestCode) {
        requestFromFragment(fragment, requestCode);
    }

    /** Permission and GPS are there: locates the device and sends its address to the page. */
    public void openSettings(Context context) {
        fetchLocation(context);
    }

    /**
     * The device's address from its last known location, kept as "first_location_address", or NO_PERMISSION /
     * NO_GPS; empty when no location is known yet. The answer is also sent to the registered observers.
     */
    public String fetchLocation(Context context) {
        String result;
        if (!hasPermission(context)) {
            result = "NO_PERMISSION";
        } else if (!isGpsEnabled(context)) {
            result = "NO_GPS";
        } else {
            result = lastAddress(context);
            if (!TextUtils.isEmpty(result)) {
                QfqPreferencesUtil.putString(context, "first_location_address", result);
            }
        }
        reportResult(result);
        return result;
    }

    public void reportResult(String result) {
        address.postValue(result);
    }

    public void reportDenied(String reason) {
        reportResult(reason);
    }

    @SuppressWarnings("MissingPermission")
    private String lastAddress(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location == null) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return location.getLatitude() + "," + location.getLongitude();
    }
}

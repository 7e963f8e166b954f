/*
 * Keeps three status icons (Wi-Fi, cellular, battery), taken as the first three children of a root
 * view, up to date, but only below Lollipop; otherwise initViews, start and stop return at once.
 * start registers a PhoneStateListener for signal strength, which updates the cellular icon on
 * each callback, and then posts this Runnable. Each run reads Wi-Fi and battery state from system
 * services, then reposts itself on the root view every 300 ms. stop must be called to end both the
 * polling loop and the telephony registration.
 */
package com.zalratec.lockscreen.locker.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.GSS.LockScreenForAmongUsPro.R;

public class StatusBarIconUpdater implements Runnable {

    private static final String TAG = StatusBarIconUpdater.class.getSimpleName();

    /**
     * getWifiLevel passes this length as the level count, so levels 0 to 5 land on these six
     * entries, with index 0 being the Wi-Fi-off drawable.
     */
    private static int[] wifiIcons = {
            R.drawable.ic_signal_wifi_off_black_24dp,
            R.drawable.ic_signal_wifi_0_bar_24dp,
            R.drawable.ic_signal_wifi_1_bar_24dp,
            R.drawable.ic_signal_wifi_2_bar_24dp,
            R.drawable.ic_signal_wifi_3_bar_24dp,
            R.drawable.ic_signal_wifi_4_bar_24dp
    };

    /**
     * Five entries, one for each cellularLevel result from 0 to 4.
     */
    static int[] cellularIcons = {
            R.drawable.ic_signal_cellular_0_bar_black_24dp,
            R.drawable.ic_signal_cellular_1_bar_black_24dp,
            R.drawable.ic_signal_cellular_2_bar_black_24dp,
            R.drawable.ic_signal_cellular_3_bar_black_24dp,
            R.drawable.ic_signal_cellular_4_bar_black_24dp
    };

    /**
     * Seven levels; getBatteryState scales the charge fraction onto indices 0 to 6, and
     * chargingIcons must stay the same length because the same index is used there.
     */
    public static int[] batteryIcons = {
            R.drawable.ic_battery_20_black_24dp,
            R.drawable.ic_battery_30_black_24dp,
            R.drawable.ic_battery_50_black_24dp,
            R.drawable.ic_battery_60_black_24dp,
            R.drawable.ic_battery_80_black_24dp,
            R.drawable.ic_battery_90_black_24dp,
            R.drawable.ic_battery_full_black_24dp
    };

    public static int[] chargingIcons = {
            R.drawable.ic_battery_charging_20_black_24dp,
            R.drawable.ic_battery_charging_30_black_24dp,
            R.drawable.ic_battery_charging_50_black_24dp,
            R.drawable.ic_battery_charging_60_black_24dp,
            R.drawable.ic_battery_charging_80_black_24dp,
            R.drawable.ic_battery_charging_90_black_24dp,
            R.drawable.ic_battery_charging_full_black_24dp
    };

    private static int updateIntervalMs = 300;

    /**
     * Created lazily in start on the calling thread, which therefore needs a Looper; it is null
     * until start runs.
     */
    Handler handler;
    private Context context;
    private View rootView;
    private PhoneStateListener phoneStateListener = new SignalStrengthListener(this);
    private ImageView wifiIcon;
    /**
     * Package-private so SignalStrengthListener can update it; only initViews assigns it.
     */
    ImageView cellularIcon;
    private ImageView batteryIcon;

    public StatusBarIconUpdater(View rootView) {
        this.rootView = rootView;
        context = rootView.getContext();
        initViews();
    }

    private void initViews() {
        if (!shouldShowIcons()) {
            return;
        }

        // Relies on the layout order: child 0 is Wi-Fi, child 1 is cellular and child 2 is
        // battery, and all three are ImageViews.
        ViewGroup rootLayout = (ViewGroup) rootView;
        wifiIcon = (ImageView) rootLayout.getChildAt(0);
        cellularIcon = (ImageView) rootLayout.getChildAt(1);
        batteryIcon = (ImageView) rootLayout.getChildAt(2);
    }

    private boolean isWifiConnected() {
        // networkInfo is looked up again on each call, so a connect or drop shows.
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo.isConnected();
    }

    private void startListening() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The registration lasts until listen is called again with LISTEN_NONE, which stop does.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    private void updateBattery() {
        Object[] object = getBatteryState();
        int batteryLevelIndex = (int) object[0];
        boolean isCharging = (boolean) object[1];

        if (isCharging) {
            batteryIcon.setImageResource(chargingIcons[batteryLevelIndex]);
        } else {
            batteryIcon.setImageResource(batteryIcons[batteryLevelIndex]);
        }
    }

    private void updateWifi() {
        wifiIcon.setVisibility(View.VISIBLE);

        int level = getWifiLevel();
        wifiIcon.setImageResource(wifiIcons[level]);
    }

    // True below Lollipop or without a root view; only then are the icons drawn here
    private boolean shouldShowIcons() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || rootView == null;
    }

    private void detachSignalListener() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    public void stopSignalListening() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    // Returns the battery icon index and whether the device is charging
    public Object[] getBatteryState() {
        // Passing a null receiver returns the current sticky battery intent without registering
        // anything.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // FULL is grouped with CHARGING, so a full battery reported as FULL shows the
        // charging-full icon.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        // Missing extras fall back to the middle icon: 7 / 2 = 3, the 60 percent drawable.
        if (level == -1 || scale == -1) {
            return new Object[] { batteryIcons.length/2, isCharging };
        }

        float batteryPct = level / (float) scale;
        // The cast truncates: level 45 of scale 100 gives 0.45 * 6 = 2.7, so index 2 (the 50
        // percent icon), and only level equal to scale reaches index 6.
        int batteryLevelIndex = (int) (batteryPct * (batteryIcons.length - 1));

        // Values are boxed as Integer and Boolean; updateBattery unboxes them by casting, in this
        // order.
        return new Object[] { batteryLevelIndex, isCharging };
    }

    WifiInfo wifiInfo = null;
    NetworkInfo networkInfo;

    public int getWifiLevel() {
        // The connection info is fetched again on each call, so each refresh reads the current
        // RSSI.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();

        // calculateSignalLevel spreads the RSSI over as many levels as wifiIcons has, giving 0 to
        // 5.
        return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), wifiIcons.length);
    }

    public void stop() {
        if (!shouldShowIcons()) {
            return;
        }
        // The first run is posted through handler and later runs through rootView, so both queues
        // are cleared.
        handler.removeCallbacks(this);
        rootView.removeCallbacks(this);
        stopSignalListening();
        detachSignalListener();
    }

    public void start() {
        if (!shouldShowIcons()) {
            return;
        }
        startListening();

        if (handler == null) {
            handler = new Handler();
        }

        handler.post(this);
    }

    @Override
    public void run() {
        updateWifi();
        updateCellular();
        updateBattery();
        // Reposting on the view keeps the loop going; it ends only when stop removes this
        // callback.
        rootView.postDelayed(this, updateIntervalMs);
    }

    // The cellular icon is updated by the signal strength listener
    private void updateCellular() {
    }

    // Maps a GSM signal strength (0-31, 99 unknown) to an icon level
    public int cellularLevel(int signalStrength) {
        int level = 0;
        // Buckets: 0 to 2 or 99 give 0, 3 to 4 give 1, 5 to 7 give 2, 8 to 11 give 3, and 12 and
        // above give 4.
        if (signalStrength <= 2 || signalStrength == 99) {
            level = 0;
        } else if (signalStrength >= 12) {
            level = 4;
        } else if (signalStrength >= 8) {
            level = 3;
        } else if (signalStrength >= 5) {
            level = 2;
        } else {
            level = 1;
        }

        return level;
    }
}

/*
 * Widget provider that, on each update, sets every widget's ic_launcher view to open MainActivity
 * with SHOW_ADS_ON_BACK set to false and SHOW_MY_ADS_NOW set to true.
 */
package com.zalratec.lockscreen.locker.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.GSS.LockScreenForAmongUsPro.R;
import com.zalratec.lockscreen.locker.MainActivity;

public class MyWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("SHOW_ADS_ON_BACK", false);
            intent.putExtra("SHOW_MY_ADS_NOW", true);
            // Every widget uses request code 0 and flags 0, so an existing matching PendingIntent
            // is reused with its old extras; those extras are the same on each pass, so every
            // click gets the same values.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_provider_layout);
            views.setOnClickPendingIntent(R.id.ic_launcher, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}

/*
 * Schedules and delivers a period reminder. set registers a wake-up alarm whose broadcast comes
 * back to this receiver, and cancel removes it. onReceive then posts the notification, using the
 * lead day count carried in the intent. The message text is only built at delivery time.
 */
package com.taldatra.shengliqi.notice;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 经期提醒：NoticeActivity 用 AlarmManager 排好时间，到点后这里发通知。
 */
public class NoticeReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "notice";

    /**
     * 在 time（毫秒）提醒，day 是提前的天数。只保留一个提醒，再排会替换上一个。
     */
    public static void set(Context context, long time, int day) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; set is not an exact
        // alarm, so the system may deliver it later than time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pending(context, day));
    }

    public static void cancel(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If nothing is scheduled, cancelling has no effect.
        alarmManager.cancel(pending(context, 0));
    }

    // 提醒的 Intent 只看目标类，天数是 extra，所以排和取消拿到的是同一个 PendingIntent
    private static PendingIntent pending(Context context, int day) {
        Intent intent = new Intent(context, NoticeReceiver.class).putExtra("day", day);
        // FLAG_UPDATE_CURRENT overwrites the stored day extra with the new value; FLAG_IMMUTABLE
        // is required when targeting Android 12 or later.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the extra is absent this falls back to 0, which selects the today text.
        int day = intent.getIntExtra("day", 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing, so this needs no prior
            // check; below Android 8 channels do not exist.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "经期提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Example: day 3 gives the message with 3 placed before 天后, while day 0 uses the separate
        // today message.
        String text = day == 0 ? "姨妈预计今天到访，请做好准备哦～" : "姨妈预计" + day + "天后到访，请做好准备哦～";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle("经期提醒")
                .setContentText(text)
                .setAutoCancel(true);
        // With the fixed id 1, a new reminder replaces any one still showing instead of adding a
        // second.
        manager.notify(1, builder.build());
    }
}

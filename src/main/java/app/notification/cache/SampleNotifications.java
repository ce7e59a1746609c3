/*
 * Builds a short list of sample notifications with recent random timestamps, which loadAll uses
 * when no stored notification can be read. Six models are built, each with a fixed icon and a
 * decrypted package, title and text. Three of them are then removed at random, so each call
 * returns three in an unpredictable mix.
 */
package app.notification.cache;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.NotificationUIModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.StringCrypto;

public class SampleNotifications
{
    public static List<NotificationUIModel> create() {
        final List<NotificationUIModel> notifications = new ArrayList<>();
        final Random rand = new Random();

        // nextInt(597) yields 0 to 596, so each model is dated 3 to 599 seconds before now; a draw
        // of 0 gives 3 seconds, or 3000 ms subtracted.
        final int secondsAgo = rand.nextInt(597) + 3;

        NotificationUIModel model = new NotificationUIModel();
        model.setIcon(R.drawable.notification_adapter_ic_notification);
        model.setPkg(StringCrypto.decrypt(""));
        model.setTitle(StringCrypto.decrypt(""));
        model.setText(StringCrypto.decrypt(""));
        // secondsAgo * 1000 is int arithmetic, but at most 599000 it fits before being widened to
        // long.
        model.setTime(System.currentTimeMillis() - secondsAgo * 1000);

        notifications.add(model);

        final int secondsAgo2 = rand.nextInt(597) + 3;

        model = new NotificationUIModel();
        model.setIcon(R.drawable.ic_at);
        model.setPkg(StringCrypto.decrypt(""));
        model.setTitle(StringCrypto.decrypt(""));
        model.setText(StringCrypto.decrypt(""));
        model.setTime(System.currentTimeMillis() - secondsAgo2 * 1000);
        notifications.add(model);

        final int secondsAgo3 = rand.nextInt(597) + 3;

        model = new NotificationUIModel();
        model.setIcon(R.drawable.ic_injustice);
        model.setPkg(StringCrypto.decrypt(""));
        model.setTitle(StringCrypto.decrypt(""));
        model.setText(StringCrypto.decrypt(""));
        model.setTime(System.currentTimeMillis() - secondsAgo3 * 1000);
        notifications.add(model);

        final int secondsAgo4 = rand.nextInt(597) + 3;

        model = new NotificationUIModel();
        model.setIcon(R.drawable.notification_adapter_ic_notification);
        model.setPkg(StringCrypto.decrypt(""));
        model.setTitle(StringCrypto.decrypt(""));
        model.setText(StringCrypto.decrypt(""));
        model.setTime(System.currentTimeMillis() - secondsAgo4 * 1000);
        notifications.add(model);

        final int secondsAgo5 = rand.nextInt(597) + 3;

        model = new NotificationUIModel();
        model.setIcon(R.drawable.overhearing_top);
        model.setPkg(StringCrypto.decrypt(""));
        model.setTitle(StringCrypto.decrypt(""));
        model.setText(StringCrypto.decrypt(""));
        model.setTime(System.currentTimeMillis() - secondsAgo5 * 1000);

        notifications.add(model);

        final int secondsAgo6 = rand.nextInt(597) + 3;

        model = new NotificationUIModel();
        model.setIcon(R.drawable.ic_at);
        model.setPkg(StringCrypto.decrypt(""));
        model.setTitle(StringCrypto.decrypt(""));
        model.setText(StringCrypto.decrypt(""));
        model.setTime(System.currentTimeMillis() - secondsAgo6 * 1000);
        notifications.add(model);

        // Each removal picks an index within the current size, so three removals from six entries
        // leave three; the size checks matter only if fewer entries were built.
        if (notifications.size() > 0) {
            notifications.remove(new Random().nextInt(notifications.size()));
        }
        if (notifications.size() > 0) {
            notifications.remove(new Random().nextInt(notifications.size()));
        }
        if (notifications.size() > 0) {
            notifications.remove(new Random().nextInt(notifications.size()));
        }
        // The list keeps build order rather than time order; NotificationStore.loadAll sorts it.
        return notifications;
    }
}

package app.monitor;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

import app.core.StringCrypto;
import app.feature.pair.PairEvent;

/**
 * Runs one sampling command as a child process and averages the values found in its standard
 * output into a SampleTask. Each line is logged, appended to the task's buffer and passed to
 * parseValue, and each value is posted with its index as it arrives. The exit code sets the
 * success flag, and the finally block destroys the process and closes the reader.
 */
public class ShellSampler {

    public static final String TAG = "";

    public static SampleTask runSample(SampleTask task) {

        // Runtime.exec(String) splits this text on whitespace, so the name is passed after a space
        // as the last piece.
        String cmd = StringCrypto.decrypt("") + task.getInterval() +
                StringCrypto.decrypt("") + task.getCount() + " " + task.getName();

        Process process = null;
        BufferedReader reader = null;

        try {

            process = Runtime.getRuntime().exec(cmd);

            if (process != null) {

                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                String line;

                int count = 0;
                BigDecimal sum = new BigDecimal(0);

                while ((line = reader.readLine()) != null) {
                    Log.e(TAG, StringCrypto.decrypt("") + line);
                    appendLine(task.getLog(), line);

                    BigDecimal v = parseValue(line);
                    if (v != null) {
                        // Event 8001 pairs the zero-based index of the value with its float form.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent<>(8001, new androidx.core.util.Pair<>(count, v.floatValue())));
                        count += 1;

                        sum = sum.add(v);
                    }
                }

                String result = null;

                if (count > 0) {
                    // Rounded half up to two places: the values 1.5, 2 and 2.25 give 5.75 / 3 =
                    // 1.9166…, stored as 1.92.
                    BigDecimal avg = sum.divide(new BigDecimal(count), 2, BigDecimal.ROUND_HALF_UP);
                    task.setValue(Float.valueOf(avg.floatValue()));
                    result = avg.stripTrailingZeros().toPlainString() + StringCrypto.decrypt("");
                } else {
                    task.setValue(Float.valueOf(0.0F));
                }
                task.setResult(result);

                // Reading stdout to its end before waitFor keeps the child from blocking on a full
                // output pipe.
                int ret = process.waitFor();

                if (ret == 0) {
                    Log.v(TAG, StringCrypto.decrypt("") + cmd);
                    appendLine(task.getLog(), StringCrypto.decrypt("") + cmd);
                    task.setSuccess(true);
                } else {
                    appendLine(task.getLog(), StringCrypto.decrypt(""));
                    task.setResult(null);
                    task.setSuccess(false);
                }

                Log.v(TAG, StringCrypto.decrypt(""));
                appendLine(task.getLog(), StringCrypto.decrypt(""));
            } else {
                Log.e(TAG, StringCrypto.decrypt(""));
                appendLine(task.getLog(), StringCrypto.decrypt(""));
                task.setResult(null);
                task.setSuccess(false);
                return task;
            }
        } catch (IOException | InterruptedException e) {

            // Success is set only after waitFor returns, so on these failures the task comes back
            // with success false.
            e.printStackTrace();

        } finally {
            Log.v(TAG, StringCrypto.decrypt(""));

            if (process != null) {
                process.destroy();
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        Log.v(TAG, StringCrypto.decrypt("") + task.getLog().toString());

        return task;
    }

    public static void appendLine(StringBuffer sb, String line) {
        if (sb != null) {
            sb.append(line);
            sb.append("\n");
        }

    }

    // Extracts the numeric value between the markers of the last matching line
    public static BigDecimal parseValue(String line) {

        String sub = null;

        String[] items = line.split("\n");
        for (String item : items) {
            int idx;
            if (item.contains(StringCrypto.decrypt(""))) {

                idx = item.indexOf(StringCrypto.decrypt(""));

                // This takes the text after the first start marker; a later item without an end
                // marker resets sub to null, which drops any earlier match.
                sub = item.substring(idx + StringCrypto.decrypt("").length());

                int end = sub.indexOf(StringCrypto.decrypt(""));
                // without the end marker the line holds no value
                sub = end < 0 ? null : sub.substring(0, end);
                Log.e(TAG, StringCrypto.decrypt("") + sub);
            }
        }

        if (sub != null) {

            try {
                return new BigDecimal(sub.trim());
            } catch (NumberFormatException e) {
                // no number between the markers: no value on this line
                return null;
            }
        } else {
            return null;
        }
    }

}

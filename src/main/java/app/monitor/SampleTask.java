package app.monitor;

/**
 * Carries the inputs of one sampling run (name, interval, count) and the log buffer that
 * ShellSampler appends to, and receives the run's averaged value and success flag.
 */
public class SampleTask {
    public String name;

    public int count;
    public int interval;

    public float value;

    public StringBuffer log;

    public boolean success;

    /**
     * The parameters come as interval, then count; with a null log, appendLine skips every line.
     */
    public SampleTask(String name, int interval, int count, StringBuffer log) {
        this.name = name;

        this.count = count;
        this.interval = interval;

        this.log = log;
    }

    public String getName() {
        return name;
    }

    public int getInterval() {
        return interval;
    }

    public float getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }

    public StringBuffer getLog() {
        return log;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Unboxes the Float, so passing null throws NullPointerException.
     */
    public void setValue(Float value) {
        this.value = value;
    }

    // The result text is accepted but not stored.
    public void setResult(String result) {
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

/*
 * Lists three speed-test result kinds, each with a fixed integer code that getCode returns.
 */
package app.monitor;

/**
 * 测速结果的种类，编号与 SpeedTestService 的阶段编号（TestStage）一致
 */
public enum MetricKind {
    DOWNLOAD(1),
    UPLOAD(2),
    PING(3);

    private final int code;

    MetricKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
